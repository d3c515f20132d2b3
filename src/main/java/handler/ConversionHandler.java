/*
 * Listens for server-push messages on the shared event bus and routes each by its type string: one
 * type is parsed as conversion data for the conversion manager, another is passed to the deep-link
 * handler as a link. Nothing arrives until init has subscribed the singleton.
 */
package handler;

import com.appsflyer.SdkStarter;

import tellaTro.IncomingMessage;
import conversion.ConversionManager;
import decoder.StringDecoder;
import lormeDex.EventBus;
import lormeDex.EventListener;
import lormeDex.EventType;
import model.ConversionInfo;

import org.json.JSONObject;

public class ConversionHandler implements EventListener {

    private static ConversionHandler instance;

    public static ConversionHandler getInstance() {
        if (instance == null) {
            instance = new ConversionHandler();
        }
        return instance;
    }

    public void init() {
        EventBus.getInstance().subscribe(this, EventType.SERVER_PUSH);
    }

    @Override
    public void onEvent(EventType event, Object o) {
        try {
            switch (event) {
                case SERVER_PUSH: {
                    // The payload is cast without a check, so a non-IncomingMessage argument
                    // throws a ClassCastException, which the outer catch prints and swallows.
                    IncomingMessage message = (IncomingMessage) o;
                    String name = message.type;
                    if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
                        handleConversionData(message.raw);
                    } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
                        forward(message.raw);
                    }
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleConversionData(String data) {
        try {
            // The raw JSON is parsed twice, into a Gson bean and into a JSONObject, and both go to
            // the manager; malformed input fails here, is printed, and the manager is not called.
            ConversionInfo.Data bean = SdkStarter.getGson().fromJson(data , ConversionInfo.Data.class);
            ConversionManager.getInstance().onConversionData(bean , new JSONObject(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void forward(String deepLink) {
        DeepLinkHandler.getInstance().handleDeepLink(deepLink);
    }

}
