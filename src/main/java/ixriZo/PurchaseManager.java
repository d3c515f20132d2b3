/*
 * Connects Google billing to the game server and the engine. onCreate starts BillingSdk with this
 * object as its callback and subscribes to three bus events; an account SUCCESS event reloads the
 * product config, queries SKU prices, refreshes purchases and resends pending registrations.
 * Purchases reported through onPurchaseSuccess are sent to the server over WsClient and kept in
 * pendingPurchases by order id until a server reply removes them; onPause writes that map to a
 * file and onResume reads it back. Server replies are routed by message type, and a purchase sync
 * hands unconsumed orders and subscriptions to the engine.
 */
package ixriZo;

import billing.BillingSdk;

import analytics.Analytics;

import payapi.RegisterPurchaseRequest;
import payapi.SaveOrderRequest;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkStarter;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.SdkLog;
import com.appsflyer.SkuInfo;
import com.appsflyer.AppHolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于管理google支付的类
 */
public class PurchaseManager implements billing.BillingCallback, BelreRix.EventListener {
    /**
     * Created on the first getInstance call; init does nothing, so the real setup happens in
     * onCreate.
     */
    private static PurchaseManager instance;
    /**
     * 这个是账号系统拉取的一些配置
     */
    public model.AccountConfig.ProductInfo productInfo;
    //待被验证的订单集合
    private Map<String, RegisterPurchaseRequest> pendingPurchases = new HashMap<>();
    /**
     * Subscription items found still in period, added by handlePurchaseItem and pruned by
     * cleanupExpired; removing before adding keeps a single copy of an item, as judged by its
     * equals, at the end of the list.
     */
    private final List<model.PurchaseInfo.Item> recentPurchases = new LinkedList<>();
    /**
     * One tag shared by every log call in this class.
     */
    private static String TAG = decoder.StringDecoder.decode(new byte[]{}, "");

    public static PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    public void init() {

    }


    /**
     * 消耗订单
     *
     * @param transId
     */
    public void consumeBillingIapPurchase(String transId) {
        // The consumed set lives in a file, so an id already sent survives restarts and is not
        // sent a second time.
        HashSet<String> filterSet = loadConsumedSet();
        if (filterSet.contains(transId)) {
            return;
        }
        payapi.ConsumePurchaseRequest mBillingIapPurchaseConsume = new payapi.ConsumePurchaseRequest();
        mBillingIapPurchaseConsume.data.transId = transId;
        // The id is recorded only when sendMessage returns true; a failed send leaves it out of
        // the set, so a later call tries it again.
        if (ws.WsClient.getInstance().sendMessage(mBillingIapPurchaseConsume)) {
            filterSet.add(transId);
            saveConsumedSet(filterSet);
        }
    }

    /**
     * Returns an empty set when the file is missing, cannot be parsed or holds null, so both
     * callers always get a usable set.
     */
    private HashSet<String> loadConsumedSet() {
        try {
            String txt = ixraRen.CommonUtils.loadFile(AppHolder.getContext(),
                    decoder.StringDecoder.decode(new byte[]{}, ""), true);
            HashSet<String> set = SdkStarter.getGson().fromJson(txt, new com.google.gson.reflect.TypeToken<Set<String>>() {
            }.getType());
            return set == null ? new HashSet<String>() : set;
        } catch (Exception e) {
            return new HashSet<>();
        }
    }

    /**
     * A failed write is swallowed and shows only in the return value, which neither caller checks.
     */
    private boolean saveConsumedSet(HashSet<String> transIds) {
        try {
            ixraRen.CommonUtils.saveFile(AppHolder.getContext(), decoder.StringDecoder.decode(new byte[]{}, ""), SdkStarter.getGson().toJson(transIds), true);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 注册计费回调和事件监听
     *
     * @param act
     */
    public void onCreate(Activity act) {
        // BillingSdk reports back through this object's BillingCallback methods, and the three
        // subscriptions route bus events to onEvent.
        BillingSdk.initialize(act, this);
        BelreRix.EventBus.getInstance().subscribe(this, BelreRix.EventType.t78FQ7U_legend);
        BelreRix.EventBus.getInstance().subscribe(this, BelreRix.EventType.ACCOUNT_ACTION);
        BelreRix.EventBus.getInstance().subscribe(this, BelreRix.EventType.PURCHASES_SYNC);
    }

    /**
     * 授权和订阅模式通用
     *
     * @param item
     */
    private void handlePurchaseItem(model.PurchaseInfo.Item item) {
        // Multiplying by the 1000L literal makes the product a long; an item counts as in period
        // while that product is at least the value from
        // calbeRia_2.ahhP6yQ_legend().xPHFnYc_legend(), e.g. expireTime 5 gives 5000.
        if (item.expireTime * 1000L >= calbeRia_2.ahhP6yQ_legend().xPHFnYc_legend()) {
            //订阅期内
            recentPurchases.remove(item);
            recentPurchases.add(item);
            SdkLog.d(TAG, decoder.StringDecoder.decode(new byte[]{}, "") +
                    item.id);
        } else {
            //订阅过期
            SdkLog.d(TAG, decoder.StringDecoder.decode(new byte[]{}, "") +
                    item.id);
        }
    }

    @Override
    public void onSubscriptionSuccess(String json) {
        Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws JSONException when the key is absent; the catch below swallows it,
            // so such a reply saves nothing.
            String orderId = jsonObject.getString(decoder.StringDecoder.decode(new byte[]{69, 74, 87, 81, 77, 80, 65, 113, 92}, ""));
            List<model.PurchaseInfo.Item> purchase = null;
            // Three paths save the order to the server: no synced items, no synced item whose id
            // matches, or a match whose expiry has passed; only a match still in period goes to
            // handlePurchaseItem instead.
            if (cache.PurchaseCache.getInstance().purchaseInfo != null && cache.PurchaseCache.getInstance().purchaseInfo.items != null) {
                purchase = cache.PurchaseCache.getInstance().purchaseInfo.items;
            }
            if (purchase == null || purchase.size() == 0) {
                Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
                saveOrderFromJson(jsonObject);
            } else {
                model.PurchaseInfo.Item item = findItemById(orderId);
                if (item == null) {
                    Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
                    saveOrderFromJson(jsonObject);
                } else if (item.expireTime * 1000L < calbeRia_2.ahhP6yQ_legend().xPHFnYc_legend()) {
                    Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
                    saveOrderFromJson(jsonObject);
                } else {
                    Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
                    handlePurchaseItem(item);
                }
            }


            SdkLog.d(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + (purchase == null || purchase.size() == 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchaseSuccess(String s, String s1) {
        Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        // Unlike subscriptions, these go straight to registration with no check against the synced
        // items.
        registerPurchaseData(s, s1);
    }

    /**
     * Nothing was parked before the purchase succeeded, so a failure leaves no state to undo here.
     */
    @Override
    public void onPaymentFailed(int code) {

    }

    /**
     * Builds one list per SKU kind from productInfo, which refreshSkuState sets before asking
     * BillingSdk to query. A SKU with no price from billing is skipped, so the engine only sees
     * SKUs that have one; a list that ends up empty is still delivered, but a null SKU list in the
     * config sends nothing for that kind.
     */
    @Override
    public void onQueryCompleted() {
        //这里是实际sku信息查询到了
        if (productInfo != null) {
            if (productInfo.inAppSkus != null) {
                List<SkuInfo> skuDetails = new LinkedList<>();
                for (model.AccountConfig.Sku sku : productInfo.inAppSkus) {
                    String price = BillingSdk.getPrice(sku.skuId);
                    //sku 下载失败了，或者当前商品已经下架
                    if (TextUtils.isEmpty(price)) {
                        continue;
                    }
                    SkuInfo info = new SkuInfo();
                    info.id = sku.skuId;
                    info.brileTia = price;
                    info.Cp22n35_legend = BillingSdk.getCurrencyCode(sku.skuId);
                    info.type = decoder.StringDecoder.decode(new byte[]{}, "");
                    skuDetails.add(info);
                }
                velleTix.EngineDispatcher.getInstance().onInAppSkus(skuDetails);
            }
            if (productInfo.subsSkus != null) {
                List<SkuInfo> skuDetails = new LinkedList<>();
                for (model.AccountConfig.Sku sku : productInfo.subsSkus) {
                    String price = BillingSdk.getPrice(sku.skuId);
                    //和前面的类似
                    if (TextUtils.isEmpty(price)) {
                        continue;
                    }
                    SkuInfo info = new SkuInfo();
                    info.id = sku.skuId;
                    info.brileTia = price;
                    info.Cp22n35_legend = BillingSdk.getCurrencyCode(sku.skuId);
                    info.type = decoder.StringDecoder.decode(new byte[]{}, "");
                    skuDetails.add(info);
                }
                velleTix.EngineDispatcher.getInstance().onSubscriptionSkus(skuDetails);
            }
        }
    }


    /**
     * Only SUCCESS triggers work; any other action passes through without effect.
     */
    private void handleAction(net.AccountState.Action action) {
        switch (action) {
            case SUCCESS:
                //需要重新拉取一次sku的信息，和调一次玩家补单的接口
                refreshSkuState();
                break;
        }
    }

    /**
     * 刷新商品配置，查询sku信息并补单
     */
    private void refreshSkuState() {
        model.AccountConfig.ConfigInfo info2 = cache.ConfigCache.getInstance().getConfig();

        // The assignment inside the condition updates productInfo only when the whole config chain
        // is present; otherwise productInfo keeps its earlier value and mgrInfo is null.
        model.AccountConfig.ProductInfo mgrInfo = (info2 != null && info2.payConfig != null && info2.payConfig.productInfo != null) ? (productInfo = info2.payConfig.productInfo) : null;

        // When mgrInfo is null the SKU query is skipped, but the purchase refresh and the pending
        // resend after this block still run on every account success.
        if (mgrInfo != null) {
            // A kind with no list in the config is passed to querySkus as null rather than as an
            // empty array.
            String[] subIds = mgrInfo.subsSkus != null ? new String[mgrInfo.subsSkus.size()] : null;
            if (mgrInfo.subsSkus != null) {
                for (int i = 0; i < mgrInfo.subsSkus.size(); i++) {
                    subIds[i] = mgrInfo.subsSkus.get(i).skuId;
                }
            }
            String[] inAppIds = mgrInfo.inAppSkus != null ? new String[mgrInfo.inAppSkus.size()] : null;
            if (mgrInfo.inAppSkus != null) {
                for (int i = 0; i < mgrInfo.inAppSkus.size(); i++) {
                    inAppIds[i] = mgrInfo.inAppSkus.get(i).skuId;
                }
            }
            // The billing key comes from the app config cache and is set before each SKU query.
            BillingSdk.setBillingKey(cache.AppConfigCache.getInstance().getAppConfig().billingKey);
            //需要让billing 库去查询当前的sku价格和订阅信息
            BillingSdk.querySkus(inAppIds, subIds);
        }

        //进行一次补单
        BillingSdk.refreshPurchases();
        //如果有待保存服务器的订单，一并保存一下吧
        retryPendingPurchases();
    }


    /**
     * 保存用户的内购信息，包括订阅和一次性信息
     *
     * @param jsonObject
     */
    private void saveOrderFromJson(JSONObject jsonObject) {
        // Missing JSON keys become empty strings rather than failing, so a SaveOrderRequest is
        // sent even when the purchase JSON is partial.
        Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        Analytics.trackEvent(decoder.StringDecoder.decode(new byte[]{}, ""), 1, true);
        SaveOrderRequest api = new SaveOrderRequest();
        api.data.orderId = jsonObject.optString(decoder.StringDecoder.decode(new byte[]{}, ""), "");
        api.data.packageName = jsonObject.optString(decoder.StringDecoder.decode(new byte[]{}, ""), "");
        api.data.productId = jsonObject.optString(decoder.StringDecoder.decode(new byte[]{}, ""), "");
        api.data.purchaseToken = jsonObject.optString(decoder.StringDecoder.decode(new byte[]{}, ""), "");
        if (ws.WsClient.getInstance().sendMessage(api)) {
            // This tracking call fires only when sendMessage returns true, while the one above
            // fires on every attempt, so the two counts differ by the failed sends.
            Analytics.trackEvent(decoder.StringDecoder.decode(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * 保存用户的内购信息，包括订阅和一次性信息
     *
     * @param data      订单数据
     * @param signature 订单签名
     */
    private void registerPurchaseData(String data, String signature) {
        // The request is parked in pendingPurchases under its order id before sending, so
        // retryPendingPurchases resends it until a reply with code 200 or -1 removes it. Purchase
        // data that is not JSON or has no order id is sent once and not parked, and a second
        // registration of the same order id replaces the earlier entry.
        Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        Analytics.trackEvent(decoder.StringDecoder.decode(new byte[]{}, ""), 1, true);
        RegisterPurchaseRequest api = new RegisterPurchaseRequest();
        api.data.purchaseData = data;
        api.data.signature = signature;
        api.data.packageName = AppHolder.getContext().getPackageName();
        try {
            JSONObject jsonObject = new JSONObject(api.data.purchaseData);
            String orderId = jsonObject.optString(decoder.StringDecoder.decode(new byte[]{}, ""), "");
            if (!TextUtils.isEmpty(orderId)) {//保存起来
                pendingPurchases.put(orderId, api);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The send happens whether or not parsing succeeded above.
        if (ws.WsClient.getInstance().sendMessage(api)) {
            Analytics.trackEvent(decoder.StringDecoder.decode(new byte[]{}, ""), 1, true);
        }
    }

    public boolean isBillingInitSuccess() {
        return BillingSdk.isBillingInitSuccess();
    }

    /**
     * Linear search on item.id: returns null for a null or empty cache or for no match, and the
     * first match when ids repeat.
     */
    model.PurchaseInfo.Item findItemById(String id) {
        List<model.PurchaseInfo.Item> purchase;
        if (cache.PurchaseCache.getInstance().purchaseInfo == null || cache.PurchaseCache.getInstance().purchaseInfo.items == null) {
            purchase = null;
        } else {
            purchase = cache.PurchaseCache.getInstance().purchaseInfo.items;
        }
        if (purchase == null || purchase.size() == 0) {
            return null;
        }
        for (model.PurchaseInfo.Item item : purchase) {
            if (TextUtils.equals(item.id, id)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onEvent(BelreRix.EventType event, Object data) {
        // Each event type must carry the matching payload type, or the cast throws here.
        switch (event) {
            case t78FQ7U_legend:
                dispatchResponse((tellaTro.IncomingMessage) data);
                break;
            case ACCOUNT_ACTION:
                handleAction((net.AccountState.Action) data);
                break;
            case PURCHASES_SYNC:
                syncItems();
                break;
        }
    }

    private void syncItems() {

        List<model.PurchaseInfo.Item> purchase = null;
        if (cache.PurchaseCache.getInstance().purchaseInfo != null && cache.PurchaseCache.getInstance().purchaseInfo.items != null) {
            purchase = cache.PurchaseCache.getInstance().purchaseInfo.items;
        }
        // A null cache skips everything, including both engine callbacks; an empty list instead
        // sends two empty lists and clears the whole consumed set during the pruning below.
        if (purchase != null) {
            if (SdkLog.getDebug()) {
                Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + SdkStarter.getGson().toJson(purchase));
            }
            List<SubscriptionInfo> subs = new LinkedList<>();
            List<com.appsflyer.OrderInfo> orders = new LinkedList<>();
            HashSet<String> filterSet = loadConsumedSet();
            //本次同步到的全部订单号
            HashSet<String> totalOrderSet = new HashSet<>();
            for (model.PurchaseInfo.Item item : purchase) {
                // Items that BillingSdk reports as subscriptions go to the engine with their
                // expiry in milliseconds and also pass through handlePurchaseItem; every other
                // item is an order to consume unless its orderId is already in the consumed set.
                if (BillingSdk.isSubscription(item.id)) {
                    //订阅的sku
                    SubscriptionInfo sub = new SubscriptionInfo();
                    sub.id = item.id;
                    sub.expireTime = item.expireTime * 1000L;
                    subs.add(sub);
                    handlePurchaseItem(item);
                } else {
                    // The orderId is counted as present before the consumed check, so an order
                    // skipped here still keeps its place in the consumed set.
                    totalOrderSet.add(item.orderId);
                    if (filterSet.contains(item.orderId)) {
                        continue;
                    }
                    com.appsflyer.OrderInfo order = new com.appsflyer.OrderInfo();
                    order.id = item.id;
                    order.orderId = item.orderId;
                    orders.add(order);
                }
            }
            // Pruning keeps the consumed set to orders still present in this sync, e.g. a consumed
            // set {A, B} and synced orders {B, C} leave {B}, and only C goes to the engine.
            Iterator<String> iterator = filterSet.iterator();
            while (iterator.hasNext()) {
                String transId = iterator.next();
                if (!totalOrderSet.contains(transId)) {
                    // 移除不在 totalOrderSet 中的 transId
                    iterator.remove();
                }
            }
            saveConsumedSet(filterSet);
            Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
            velleTix.EngineDispatcher.getInstance().onOrdersToConsume(orders);
            velleTix.EngineDispatcher.getInstance().onSubscriptions(subs);

        }
    }


    /**
     * 按响应类型分发
     */
    private void dispatchResponse(tellaTro.IncomingMessage request) {
        // request.type must be non-null because hashCode is called on it; the hash picks a
        // candidate case and equals confirms it, so a different type sharing a hash still maps to
        // -1 and is ignored.
        String type = request.type;
        int action;
        switch (type.hashCode()) {
            case -2143118239:
                action = type.equals(decoder.StringDecoder.decode(new byte[]{}, "")) ? 2 : -1;
                break;
            case -181021032:
                action = type.equals(decoder.StringDecoder.decode(new byte[]{}, "")) ? 0 : -1;
                break;
            case 1055950126:
                action = type.equals(decoder.StringDecoder.decode(new byte[]{}, "")) ? 1 : -1;
                break;
            case 2058727989:
                action = type.equals(decoder.StringDecoder.decode(new byte[]{}, "")) ? 3 : -1;
                break;
            default:
                action = -1;
                break;
        }
        switch (action) {
            case 0:
                checkResponseHasKey(request);
                break;
            case 1:
                handleSuccessResponse(request);
                break;
            case 2:
                cleanupExpired(request.raw);
                break;
            case 3:
                handleRemoveResponse(request);
                break;
            default:
                break;
        }
    }

    /**
     * Only parses the reply and tests for a key; it changes no state either way.
     */
    private void checkResponseHasKey(tellaTro.IncomingMessage request) {
        try {
            JSONObject obj = new JSONObject(request.raw);
            if (obj.has(decoder.StringDecoder.decode(new byte[]{}, ""))) {

            }
        } catch (JSONException e) {

        }
    }

    /**
     * 订单保存的回调
     *
     * @param response
     */
    private void handleSuccessResponse(tellaTro.IncomingMessage response) {
        // Reads an integer code from a nested header object: code 0 tracks an event and any other
        // value is only logged; a reply carrying the other key instead only has that string
        // logged, and parse errors are swallowed.
        Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject obj = new JSONObject(response.raw);
            if (obj.has(decoder.StringDecoder.decode(new byte[]{}, ""))) {
                JSONObject header = obj.getJSONObject(decoder.StringDecoder.decode(new byte[]{}, ""));
                if (header.has(decoder.StringDecoder.decode(new byte[]{}, ""))) {
                    int code = header.getInt(decoder.StringDecoder.decode(new byte[]{}, ""));
                    Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + code);
                    if (code == 0) {
                        Analytics.trackEvent(decoder.StringDecoder.decode(new byte[]{}, ""), 1, true);
                    }
                }
            } else if (obj.has(decoder.StringDecoder.decode(new byte[]{}, ""))) {
                Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + obj.getString(decoder.StringDecoder.decode(new byte[]{}, "")));
            }

        } catch (Exception e) {

        }
    }


    /**
     * 订单注册结果的回调，成功后从待验证集合中移除
     *
     * @param response
     */
    private void handleRemoveResponse(tellaTro.IncomingMessage response) {
        // Codes 200 and -1 both remove the parked registration whose key equals the header's
        // string, so it is not resent, and only 200 tracks an event; the string must match the
        // order id used in registerPurchaseData. Any other code leaves the entry for the next
        // retry.
        Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject obj = new JSONObject(response.raw);
            if (obj.has(decoder.StringDecoder.decode(new byte[]{}, ""))) {
                JSONObject header = obj.getJSONObject(decoder.StringDecoder.decode(new byte[]{}, ""));
                if (header.has(decoder.StringDecoder.decode(new byte[]{}, ""))) {
                    int code = header.getInt(decoder.StringDecoder.decode(new byte[]{}, ""));
                    if (code == 200) {
                        Analytics.trackEvent(decoder.StringDecoder.decode(new byte[]{}, ""), 1, true);
                        String orderIdOrToken = header.optString(decoder.StringDecoder.decode(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(orderIdOrToken)) {
                            Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + code);
                            pendingPurchases.remove(orderIdOrToken);
                        }
                    } else if (code == -1) {
                        String orderIdOrToken = header.optString(decoder.StringDecoder.decode(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(orderIdOrToken)) {
                            Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + code);
                            pendingPurchases.remove(orderIdOrToken);
                        }
                    } else {
                        Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + code);
                    }
                }
            } else if (obj.has(decoder.StringDecoder.decode(new byte[]{}, ""))) {
                Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + obj.getString(decoder.StringDecoder.decode(new byte[]{}, "")));
            }

        } catch (Exception e) {

        }
    }

    /**
     * 重新发送待验证的订单
     */
    private void retryPendingPurchases() {
        if (pendingPurchases == null || pendingPurchases.isEmpty()) {
            return;
        }
        // Iterates over a copy because registerPurchaseData puts entries back into
        // pendingPurchases during this loop; removing from the live map first and then
        // re-registering leaves each resent request parked again under the same order id.
        Iterator<Map.Entry<String, RegisterPurchaseRequest>> iterator = new HashMap<>(pendingPurchases).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, RegisterPurchaseRequest> entry = iterator.next();
            pendingPurchases.remove(entry.getKey());
            RegisterPurchaseRequest api = entry.getValue();
            Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
            registerPurchaseData(api.data.purchaseData, api.data.signature);
            iterator.remove();
        }
    }

    /**
     * 读取没被发送给服务器的订单
     */
    private void loadPendingPurchases() {
        // putAll merges the file into the live map, with file entries replacing live ones of the
        // same order id; the file is not cleared here, so it is reread on every resume until
        // savePendingPurchases overwrites it.
        try {
            String json = ixraRen.CommonUtils.loadFile(AppHolder.getContext(), decoder.StringDecoder.decode(new byte[]{}, ""), true);
            if (!TextUtils.isEmpty(json)) {
                HashMap<String, RegisterPurchaseRequest> orders = SdkStarter.getGson().fromJson(json, new com.google.gson.reflect.TypeToken<HashMap<String, RegisterPurchaseRequest>>() {
                }.getType());
                if (orders != null && !orders.isEmpty()) {
                    pendingPurchases.putAll(orders);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Writes the map and then empties it, so between onPause and the next onResume the file is the
     * only copy; an exception from the write skips clear and keeps the map in memory. An empty map
     * still writes "{}", replacing older file contents.
     */
    private void savePendingPurchases() {
        try {
            if (pendingPurchases != null) {
                String json = SdkStarter.getGson().toJson(pendingPurchases);
                if (!TextUtils.isEmpty(json)) {
                    ixraRen.CommonUtils.saveFile(AppHolder.getContext(), decoder.StringDecoder.decode(new byte[]{}, ""), json, true);
                    pendingPurchases.clear();
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 重新缓存,去掉过期的
     */
    private void cleanupExpired(String response) {
        // A parsed reply carrying the checked key ends here without pruning, while an unparsable
        // reply still prunes; the purchase refresh runs only when at least one expired item was
        // removed.
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.has(decoder.StringDecoder.decode(new byte[]{}, ""))) {
                return;
            }
        } catch (JSONException e) {

        }
        Iterator<model.PurchaseInfo.Item> iter = recentPurchases.iterator();
        boolean need = false;
        while (iter.hasNext()) {
            model.PurchaseInfo.Item item = iter.next();
            if (item.expireTime * 1000L < calbeRia_2.ahhP6yQ_legend().xPHFnYc_legend()) {//过期了，删掉
                iter.remove();
                need = true;
            }
        }
        if (need) {
            BillingSdk.refreshPurchases();
        }
    }

    /**
     * Restores the registrations that onPause wrote out, so they are in memory again before the
     * next account success resends them.
     */
    public void onResume(Activity act) {
        loadPendingPurchases();
    }

    public void onPause(Activity act) {
        savePendingPurchases();
    }
}
