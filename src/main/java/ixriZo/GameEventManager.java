package ixriZo;

import Qhykmya_legend.UpdateOrderStateRequest;

import WU9mdzA_legend.EntryResponse;

import android.util.Log;

import com.appsflyer.SdkStarter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Singleton bridge between the event bus and the engine. It turns four server message types into
 * Gson models and forwards them as JSON. It also builds the outgoing order and config requests for
 * the ws client.
 */
public class GameEventManager implements BelreRix.EventListener {

    private final String TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

    private static GameEventManager INSTANCE;
    /**
     * Creates the instance lazily with no synchronization, so the first call has to come from a
     * single thread.
     */
    public static GameEventManager getInstance(){
        if(INSTANCE==null){
            INSTANCE = new GameEventManager();
        }
        return INSTANCE;
    }
    private GameEventManager(){}

    public void init(){
        // Only t78FQ7U_legend is subscribed, so onEvent handles no other event type.
        BelreRix.EventBus.getInstance().subscribe(this,BelreRix.EventType.t78FQ7U_legend);
    }

    @Override
    public void onEvent(BelreRix.EventType eventname, Object obj) {
        // A failed cast or a malformed payload is printed and swallowed, so one bad message cannot
        // escape into the event bus.
        try {
            switch (eventname) {
                case t78FQ7U_legend:
                    dispatch((tellaTro.IncomingMessage) obj);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The type is matched against each decoded name in turn, and a type matching none of them is
     * dropped. A null type throws, and onEvent catches it.
     */
    private void dispatch(tellaTro.IncomingMessage et) {
        String type = et.type;
        if (type.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
            handleItemList(et);
        } else if (type.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
            handleSimpleData(et);
        } else if (type.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
            handleListAndStore(et);
        } else if (type.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
            handleObjectData(et);
        }
    }

    private void ignoreEvent(tellaTro.IncomingMessage et) {
    }

    /**
     * 按 id 用本地配置补全列表项的 ATIfc4B_legend 后转交
     * @param et
     */
    private void handleItemList(tellaTro.IncomingMessage et){
        // A non-null NDMsx00_legend marks an error response: it is logged and nothing reaches the
        // engine.
        WU9mdzA_legend.PMaxConfigResponse response = SdkStarter.getGson().fromJson(et.raw, WU9mdzA_legend.PMaxConfigResponse.class);
        if (response.NDMsx00_legend != null) {
            Log.e(TAG, response.NDMsx00_legend);
            return;
        }
        // A missing or empty item list forwards nothing, so the engine keeps whatever config it
        // already had.
        if (response.data != null
                && response.data.I1nWPsT_legend != null
                && response.data.I1nWPsT_legend.size()>0){
            List<WU9mdzA_legend.PMaxConfigResponse.Item> list = new ArrayList<>();
            WU9mdzA_legend.ServerSettings.Settings gameSettings = TalnoRia.ConfigManager.getInstance().getSettings();
            for (int i = 0; i < response.data.I1nWPsT_legend.size(); i++) {
                WU9mdzA_legend.PMaxConfigResponse.Item item = response.data.I1nWPsT_legend.get(i);
                // The override applies only when the whole settings chain exists and holds a value
                // for this id. The map is keyed by the id as a string, so id 12 looks up "12".
                // Every item is forwarded, overridden or not.
                if(gameSettings!=null
                        && gameSettings.MpDzp7O_legend !=null
                        && gameSettings.MpDzp7O_legend.QFEXjfC_legend!=null
                        && gameSettings.MpDzp7O_legend.QFEXjfC_legend.get(""+item.id)!=null){
                    item.ATIfc4B_legend = gameSettings.MpDzp7O_legend.QFEXjfC_legend.get(""+item.id);
                }
                list.add(item);
            }
            velleTix.EngineDispatcher.getInstance().onPMaxConfig(SdkStarter.getGson().toJson(list));
        }
    }

    private void handleSimpleData(tellaTro.IncomingMessage et){
        WU9mdzA_legend.OrderResponse response = SdkStarter.getGson().fromJson(et.raw, WU9mdzA_legend.OrderResponse.class);
        if (response.NDMsx00_legend != null) {
            Log.e(TAG, response.NDMsx00_legend);
            return;
        }
        if (response.data != null) {
            velleTix.EngineDispatcher.getInstance().onOrderCreated(SdkStarter.getGson().toJson(response.data));
        }
    }

    // 最近一次收到的列表
    private List<WU9mdzA_legend.OrderListResponse.Order> cachedItems;
    private void handleListAndStore(tellaTro.IncomingMessage et){
        WU9mdzA_legend.OrderListResponse response = SdkStarter.getGson().fromJson(et.raw, WU9mdzA_legend.OrderListResponse.class);
        if (response.NDMsx00_legend != null) {
            Log.e(TAG, response.NDMsx00_legend);
            return;
        }
        // The cache is replaced only by a non-empty list, so an empty response leaves the previous
        // list in place.
        if (response.data != null
                && response.data.htyo3G6_legend != null
                && response.data.htyo3G6_legend.size() > 0) {
            velleTix.EngineDispatcher.getInstance().onOrderList(SdkStarter.getGson().toJson(response.data.htyo3G6_legend));
            cachedItems = response.data.htyo3G6_legend;
        }
    }

    /**
     * 如果操作返回结果直接是对象的，会走这里
     * @param et
     */
    private void handleObjectData(tellaTro.IncomingMessage et){
        EntryResponse response = SdkStarter.getGson().fromJson(et.raw, EntryResponse.class);
        if(response.NDMsx00_legend!=null){
            Log.e(TAG, response.NDMsx00_legend);
            return;
        }
        if (response.data != null) {
            velleTix.EngineDispatcher.getInstance().onOrderStateUpdated(SdkStarter.getGson().toJson(response.data));
        }
    }

    /**
     * Returns the field itself, or null before any non-empty list has arrived.
     */
    public List<WU9mdzA_legend.OrderListResponse.Order> getCachedItems(){
        return cachedItems;
    }

    public void requestPMaxConfig(List<Integer> ids){
        // A null or empty id list sends nothing.
        if (ids != null && ids.size() > 0) {
            Qhykmya_legend.GetPMaxConfigRequest req = new Qhykmya_legend.GetPMaxConfigRequest();
            Qhykmya_legend.GetPMaxConfigRequest.Data jsonData = req.data;
            jsonData.HfdZDJO_legend = ids;
            ws.WsClient.getInstance().sendMessage(req);
        }
    }

    /**
     * Email and type come from decoded constants here, and params carries the extra fields.
     * gOnrC14_legend is 0 in both overloads.
     */
    public void createOrder(int eventId, Map<String,String> params){
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + eventId);
        Qhykmya_legend.CreateOrderRequest req = new Qhykmya_legend.CreateOrderRequest();
        Qhykmya_legend.CreateOrderRequest.Data jsonData = req.data;
        jsonData.email = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        jsonData.type = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        jsonData.a9KmSov_legend = eventId;
        jsonData.mYg6yzV_legend = params;
        jsonData.gOnrC14_legend = 0;
        jsonData.jfoQqLV_legend = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        ws.WsClient.getInstance().sendMessage(req);
    }

    /**
     * Builds the same request as the other overload, but takes the email from the caller and
     * leaves params unset.
     */
    public void createOrder(int eventId,String email){
        Qhykmya_legend.CreateOrderRequest req = new Qhykmya_legend.CreateOrderRequest();
        Qhykmya_legend.CreateOrderRequest.Data jsonData = req.data;
        jsonData.email = email;
        jsonData.type = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        jsonData.a9KmSov_legend = eventId;
        jsonData.gOnrC14_legend = 0;
        jsonData.jfoQqLV_legend = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        ws.WsClient.getInstance().sendMessage(req);
    }

    public void updateOrderState(String json) {
        try {
            // The TypeToken keeps the generic element type, so Gson builds Order objects instead
            // of maps.
            Type type = new com.google.gson.reflect.TypeToken<ArrayList<UpdateOrderStateRequest.Order>>() {
            }.getType();
            ArrayList<UpdateOrderStateRequest.Order> items = SdkStarter.getGson().fromJson(json, type);
            // Null or empty input sends nothing, and parse errors are printed and swallowed.
            if (items == null || items.size() <= 0) {
                return;
            }
            //发消息
            updateOrderState(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateOrderState( List<UpdateOrderStateRequest.Order> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        UpdateOrderStateRequest req = new UpdateOrderStateRequest();
        UpdateOrderStateRequest.Data jsonData = req.data;
        jsonData.ZqICgAn_legend = items;
        ws.WsClient.getInstance().sendMessage(req);
    }

    public void requestAllOrders(){
        Qhykmya_legend.GetOrderRequest req = new Qhykmya_legend.GetOrderRequest();
        Qhykmya_legend.GetOrderRequest.Data jsonData = req.data;
        // all = 1 asks for every order. Use requestOrders to choose the fields instead.
        jsonData.all = 1;
        ws.WsClient.getInstance().sendMessage(req);
    }

    public void requestOrders(String json) {
        try {
            Qhykmya_legend.GetOrderRequest.Data data = SdkStarter.getGson().fromJson(json, Qhykmya_legend.GetOrderRequest.Data.class);
            if (data == null) {
                return;
            }

            Qhykmya_legend.GetOrderRequest req = new Qhykmya_legend.GetOrderRequest();
            // The caller's JSON replaces req.data as a whole, so anything the request constructor
            // put there is dropped.
            req.data = data;
            ws.WsClient.getInstance().sendMessage(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
