package request;

import ixraRen.DeviceInfo;
import tellaTro.Envelope;

/** The login request the session sends when the game-server connection opens. */
public class AuthRequest extends Envelope<AuthRequest.Data> {
    public static class Data {
        /**
         * Read each time a Data is built, so every login sends the id as it is at that moment.
         */
        public String deviceId = DeviceInfo.getSettingsSecureId();
    }

    public AuthRequest() {
        type = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        data = new Data();
    }
}
