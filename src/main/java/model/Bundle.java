package model;

import api.BaseResponse;

public class Bundle extends BaseResponse<Bundle.Offer> {

    public static class Offer extends Config.Offer {
    }

}
