package WU9mdzA_legend;

import api.BaseResponse;

public class RenvaVex_2 extends BaseResponse<RenvaVex_2.Offer> {

    public static class Offer extends ElneFen_2.Order {
    }

}
