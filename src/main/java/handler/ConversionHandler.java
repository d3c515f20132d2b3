package handler;

import com.appsflyer.SdkStarter;

import tellaTro.calbeRia_2;
import conversion.ConversionManager;
import decoder.StringDecoder;
import lormeDex.EventBus;
import lormeDex.EventListener;
import lormeDex.RenvaVex_2;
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
        EventBus.getInstance().subscribe(this, RenvaVex_2.SERVER_PUSH);
    }

    @Override
    public void onEvent(RenvaVex_2 event, Object o) {
        try {
            switch (event) {
                case SERVER_PUSH: {
                    calbeRia_2 joinPoint = (calbeRia_2) o;
                    String name = joinPoint.type;
                    if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
                        handleConversionData(joinPoint.c6qQeUk_legend);
                    } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
                        forward(joinPoint.c6qQeUk_legend);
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
