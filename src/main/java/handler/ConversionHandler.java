package handler;

import com.appsflyer.DralaRen_2;

import aspect.JoinPoint;
import conversion.ConversionManager;
import decoder.StringDecoder;
import event.EventBus;
import event.EventListener;
import event.EventType;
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
        EventBus.getInstance().register(this, EventType.ATTRIBUTION);
    }

    @Override
    public void onEvent(EventType event, Object o) {
        try {
            switch (event) {
                case ATTRIBUTION: {
                    JoinPoint joinPoint = (JoinPoint) o;
                    String name = joinPoint.name;
                    if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
                        handleConversionData(joinPoint.data);
                    } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
                        forward(joinPoint.data);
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
            ConversionInfo.Data bean = DralaRen_2.tellaTro().fromJson(data , ConversionInfo.Data.class);
            ConversionManager.getInstance().onConversionData(bean , new JSONObject(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void forward(String deepLink) {
        DeepLinkHandler.getInstance().handleDeepLink(deepLink);
    }

}
