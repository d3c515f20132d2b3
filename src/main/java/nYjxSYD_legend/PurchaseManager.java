/*
 * Connects an in-app billing SDK, the game server and the game engine for purchases and
 * subscriptions. A QUERY_PRODUCTS payment action fetches the product list from the server and
 * caches it. It then asks BillingSdk for SKU details, refreshes purchases and resends reports
 * still pending, and onQueryCompleted passes the priced SKUs to the engine. launchBillingFlow
 * needs that cache, because the server must create an order for the cached product id before the
 * SDK flow starts. Purchase reports stay in pendingRequests until a code-0 reply or a status-3
 * push removes them, are saved to a file on pause and are loaded back on resume. Subscription
 * pushes feed purchaseMap and pendingPurchases, and each EXPIRY_CHECK event drops expired entries.
 */
package nYjxSYD_legend;

import billing.BillingSdk;

import analytics.Analytics;

import request.ConsumeRequest;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkStarter;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.SdkLog;
import com.appsflyer.OrderInfo;
import com.appsflyer.AnalyticsHelper;
import com.appsflyer.SkuInfo;
import com.appsflyer.AppHolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class PurchaseManager implements billing.BillingCallback,
        lormeDex.EventListener {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static PurchaseManager instance;

    private final boolean isInitialized;
    /**
     * Purchase reports keyed by a field read from the purchase JSON. reportPurchase adds an entry
     * before sending, and the entry is removed by a code-0 reply, a status-3 order push or
     * retryPending. savePending and loadPending move the entries to and from a file.
     */
    private final Map<String, request.PurchaseReportRequest.Purchase> pendingRequests;
    /**
     * The last product list whose reply had code 0 and non-null data. While it is null,
     * findProductId returns -1 and onQueryCompleted does nothing.
     */
    private response.ProductListResponse.Products cachedData;
    private static String TAG = decoder.StringDecoder.decode(new byte[]{}, "");
    /**
     * Subscriptions whose expireTime was not below the tracker's elapsed value when trackPurchase
     * saw them. cleanExpired later removes those that have expired.
     */
    private final List<push.SubscriptionList.Subscription> pendingPurchases;
    /**
     * The latest pushed subscription for each productId, looked up by handleReceipt. Entries are
     * overwritten by later pushes and never removed here.
     */
    private final Map<String, push.SubscriptionList.Subscription> purchaseMap;


    // 单例模式
    public static PurchaseManager getInstance() {
        if (null == instance) {
            instance = new PurchaseManager();
        }

        return instance;
    }

    public PurchaseManager() {
        isInitialized = false;
        pendingRequests = new HashMap<>();
        pendingPurchases = new LinkedList<>();
        this.purchaseMap = new HashMap<>();
    }

    /**
     * Must run before any events or billing callbacks are expected. It registers this object with
     * the billing SDK and subscribes it to the three event types that onEvent handles.
     */
    public void onCreate(Activity activity) {
        BillingSdk.initialize(activity, this);
        lormeDex.EventBus.getInstance().subscribe(this, lormeDex.EventType.EXPIRY_CHECK);
        lormeDex.EventBus.getInstance().subscribe(this, lormeDex.EventType.SERVER_PUSH);
        lormeDex.EventBus.getInstance().subscribe(this, lormeDex.EventType.PAYMENT_ACTION);
    }

    /**
     * 判断初始化是否成功
     */
    public boolean isBillingInitSuccess() {
        return BillingSdk.isBillingInitSuccess();
    }

    /**
     * 从本地加载未完成的支付
     */
    public void onResume(Activity activity) {
        // Merges the saved reports into memory, so reports still held in memory are kept.
        loadPending();
    }

    /**
     * 将未完成的支付保存到本地
     */
    public void onPause(Activity activity) {
        // Writes pendingRequests to the file and clears the in-memory map once the write succeeds.
        savePending();
    }

    /**
     * 发起支付
     */
    public void launchBillingFlow(final String sku) {
        // isSub chooses both the server command and which cached product list is searched.
        boolean isSub = BillingSdk.isSubscription(sku);
        String payType = decoder.StringDecoder.decode(new byte[]{}, "");
        if (isSub) payType = decoder.StringDecoder.decode(new byte[]{}, "");

        // This is the server's product id, not the SKU string. It is -1 when the cache or list is
        // missing or has no matching SKU, and then no request is sent.
        long productId = findProductId(sku, isSub);
        if (productId < 0) {
            Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        request.PayRequest data = new request.PayRequest();
        data.productId = productId;

        // The billing SDK flow starts only after a reply with non-empty raw text, code 0 and
        // non-null data. An error code is logged and nothing else happens.
        network.ApiClient.getInstance().send(
                payType,
                data,
                new callback.ResponseCallback() {
                    @Override
                    public void onResult(tellaTro.IncomingMessage rsp) {
                        if (!TextUtils.isEmpty(rsp.raw)) {
                            String json = rsp.raw;
                            response.PayResponse pay = SdkStarter
.getGson()
                                    .fromJson(json, response.PayResponse.class);
                            if (pay.code != 0) {
                                Log.e(decoder.StringDecoder.decode(new byte[]{}, ""), pay.message);
                                return;
                            }

                            if (pay.data == null) {
                                return;
                            }

                            BillingSdk.launchBillingFlow(sku);
                        }
                    }
                }
        );
    }

    /**
     * 消费内购
     */
    public void consumeBillingIapPurchase(String orderId) {
        // Passing true makes an order id already in the consumed set return without a request.
        consumePurchase(orderId, true);
    }


    @Override
    public void onEvent(lormeDex.EventType event, Object value) {
        switch (event) {
            case EXPIRY_CHECK:
                cleanExpired();
                break;
            case SERVER_PUSH:
                // The push's type string chooses between the order-status and subscription-list
                // handlers. Any exception, such as a null type or JSON that does not parse, is
                // printed and reported instead of leaving this method.
                tellaTro.IncomingMessage evt = (tellaTro.IncomingMessage) value;

                try {
                    String command = evt.type;
                    if (command.equals(decoder.StringDecoder.decode(new byte[]{}, ""))) {
                        handleOrderStatus(evt.raw);
                    } else if (command.equals(decoder.StringDecoder.decode(new byte[]{}, ""))) {
                        handlePurchaseList(evt.raw);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AnalyticsHelper.reportError(decoder.StringDecoder.decode(new byte[]{}, "") + e.getMessage());
                }
                break;
            case PAYMENT_ACTION:
                // Only QUERY_PRODUCTS payment actions do anything downstream.
                handleAction((action.PaymentAction.Type) value);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPaymentFailed(int status) {
    }


    /**
     * Builds one SkuInfo for each cached product that has a sku and a non-empty SDK price; other
     * products are skipped. Each list is sent to the engine whenever it is non-null, even if every
     * product was skipped and the list is empty.
     */
    @Override
    public void onQueryCompleted() {
        if (null != cachedData) {
            if (cachedData.inAppProducts != null) {
                List<SkuInfo> items = new LinkedList<>();

                for (response.ProductListResponse.Product product : cachedData.inAppProducts) {
                    String price = null;

                    if (product.sku != null) {
                        price = BillingSdk.getPrice(product.sku.productId);
                    }

                    if (TextUtils.isEmpty(price)) {
                        continue;
                    }

                    SkuInfo item = new SkuInfo();
                    item.id = product.sku.productId;
                    item.brileTia = price;
                    item.Cp22n35_legend = BillingSdk.getCurrencyCode(product.sku.productId);
                    // In-app SKUs get this type tag, and subscriptions get the one set in the
                    // second loop.
                    item.type = decoder.StringDecoder.decode(new byte[]{}, "");

                    items.add(item);
                }

                velleTix.EngineDispatcher.getInstance().onInAppSkus(items);
            }

            if (cachedData.subscriptions != null) {
                List<SkuInfo> items = new LinkedList<>();

                for (response.ProductListResponse.Product product : cachedData.subscriptions) {
                    String price = null;

                    if (product.sku != null) {
                        price = BillingSdk.getPrice(product.sku.productId);
                    }
                    if (TextUtils.isEmpty(price)) {
                        continue;
                    }

                    SkuInfo item = new SkuInfo();
                    item.id = product.sku.productId;
                    item.brileTia = price;
                    item.Cp22n35_legend = BillingSdk.getCurrencyCode(product.sku.productId);
                    // Type tag that marks these entries as subscriptions, unlike the in-app tag
                    // above.
                    item.type = decoder.StringDecoder.decode(new byte[]{}, "");

                    items.add(item);
                }

                velleTix.EngineDispatcher.getInstance().onSubscriptionSkus(items);
            }
        }
    }

    @Override
    public void onSubscriptionSuccess(String receipt) {
        Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        try {
            handleReceipt(receipt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchaseSuccess(String data, String signature) {
        Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        reportPurchase(data, signature);
    }


    /**
     * 查找产品
     */
    private long findProductId(String sku, boolean isSub) {
        if (cachedData == null) {
            return -1;
        }

        List<response.ProductListResponse.Product> products = null;
        products = cachedData.inAppProducts;
        // Subscriptions are searched instead of in-app products when isSub is true.
        if (isSub) products = cachedData.subscriptions;

        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                response.ProductListResponse.Product entry = products.get(i);
                // The first matching entry wins. TextUtils.equals also accepts a null productId
                // without throwing.
                if (entry.sku != null && TextUtils.equals(entry.sku.productId, sku)) {
                    return entry.id;
                }
            }
        }

        return -1;
    }

    /**
     * 消费内购
     */
    private void consumePurchase(String orderId, boolean reportConsume) {
        // The consumed set is read from the file on every call. Only when reportConsume is true
        // does a recorded order id stop the request.
        HashSet<String> consumedSet = loadConsumedSet();
        // 本地已记录消费过的订单不再重复上报
        if (reportConsume && consumedSet.contains(orderId)) {
            return;
        }

        long purchaseId = -1;

        try {
            // orderId must parse to a non-negative long. For example, "123" becomes 123, while
            // "abc" leaves -1 and "-5" gives -5, and both of those are logged and dropped.
            purchaseId = Long.parseLong(orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (purchaseId < 0) {
            Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // The order is recorded and saved before the request goes out, so a later call for the
        // same order returns early even if this request fails.
        consumedSet.add(orderId);
        saveConsumedSet(consumedSet);

        ConsumeRequest data = new ConsumeRequest();
        data.id = purchaseId;

        network.ApiClient.getInstance().send(
                decoder.StringDecoder.decode(new byte[]{}, ""),
                data,
                new callback.ResponseCallback() {
                    @Override
                    public void onResult(tellaTro.IncomingMessage rsp) {
                        if (!TextUtils.isEmpty(rsp.raw)) {
                            String json = rsp.raw;
                            response.ConsumeResponse result = SdkStarter
.getGson()
                                    .fromJson(json, response.ConsumeResponse.class);
                            // An error code is only logged, and the order stays in the consumed
                            // set.
                            if (result.code != 0) {
                                Log.e(decoder.StringDecoder.decode(new byte[]{}, ""), result.message);
                            }
                        }
                    }
                }
        );
    }

    /**
     * 从本地加载去除重复消费的数据
     */
    private HashSet<String> loadConsumedSet() {
        // Parses the file as a set of order ids. A null parse result or any exception gives an
        // empty set, so a missing or damaged file means no orders count as consumed.
        try {
            String json = ixraRen.CommonUtils.loadFile(AppHolder.getContext(), decoder.StringDecoder.decode(new byte[]{}, ""), true);
            HashSet<String> consumedSet = SdkStarter
.getGson()
                    .fromJson(json, new com.google.gson.reflect.TypeToken<Set<String>>() {
                    }.getType());
            if (consumedSet == null) {
                consumedSet = new HashSet<>();
            }

            return consumedSet;
        } catch (Exception e) {
            // nothing to do
        }

        return new HashSet<>();
    }

    /**
     * 保存已消费的订单
     */
    private void saveConsumedSet(HashSet<String> set) {
        // Overwrites the file with the whole set. Failures are ignored, so the next load may lack
        // these entries.
        try {
            //noinspection ConstantConditions
            ixraRen.CommonUtils.saveFile(AppHolder.getContext(), decoder.StringDecoder.decode(new byte[]{}, ""), SdkStarter.getGson().toJson(set), true);
        } catch (Exception e) {
            // nothing to do
        }
    }


    /**
     * 处理请求查询套餐的事件
     */
    private void handleAction(action.PaymentAction.Type evt) {
        if (evt == action.PaymentAction.Type.QUERY_PRODUCTS) {
            queryProducts();
        }
    }

    /**
     * 查询产品列表
     */
    private void queryProducts() {
        // The request always names two platforms.
        request.ProductListRequest data = new request.ProductListRequest();
        List<String> platform = new LinkedList<>();
        platform.add(decoder.StringDecoder.decode(new byte[]{}, ""));
        platform.add(decoder.StringDecoder.decode(new byte[]{}, ""));
        data.platforms = platform;

        network.ApiClient.getInstance().send(
                decoder.StringDecoder.decode(new byte[]{}, ""),
                data,
                new callback.ResponseCallback() {
                    @Override
                    public void onResult(tellaTro.IncomingMessage rsp) {
                        // Replies with empty raw text are ignored, and the cache stays as it was.
                        if (!TextUtils.isEmpty(rsp.raw)) {
                            handleProductsResponse(rsp.raw);
                        }
                    }
                }
        );
    }

    /**
     * 处理请求支付查询商品列表的数据
     */
    private void handleProductsResponse(String json) {
        response.ProductListResponse productList = SdkStarter
.getGson()
                .fromJson(json, response.ProductListResponse.class);
        // A non-zero code leaves the previous cache in place.
        if (productList.code != 0) {
            Log.e(TAG, productList.message);
            return;
        }

        if (productList.data == null) {
            return;
        }

        // The cache is replaced before the SDK query, so onQueryCompleted and findProductId see
        // this list.
        cachedData = productList.data;


        List<response.ProductListResponse.Product> iapProducts = cachedData.inAppProducts;
        List<response.ProductListResponse.Product> subProducts = cachedData.subscriptions;
        String[] ids = null;
        String[] subIds = null;

        if (iapProducts != null && iapProducts.size() > 0) {
            // The array is sized to the whole list, and products without a sku leave null at their
            // index. For example, three products whose second has no sku give [a, null, c].
            ids = new String[iapProducts.size()];

            for (int i = 0; i < iapProducts.size(); i++) {
                if (iapProducts.get(i).sku != null) {
                    ids[i] = iapProducts.get(i).sku.productId;
                }
            }
        }

        if (subProducts != null && subProducts.size() > 0) {
            subIds = new String[subProducts.size()];

            for (int i = 0; i < subProducts.size(); i++) {
                if (subProducts.get(i).sku != null) {
                    subIds[i] = subProducts.get(i).sku.productId;
                }
            }
        }

        // The user id is set and SKUs are queried only if at least one list is non-empty; the
        // empty side is passed as null.
        if (ids != null || subIds != null) {
            BillingSdk.setUserId("" + JalmeTor.SessionStore.getInstance().getUid());
            BillingSdk.querySkus(ids, subIds);
        }

        // Purchases are refreshed and pending reports resent even when both lists are empty.
        BillingSdk.refreshPurchases();

        retryPending();
    }

    /**
     * 处理 Google 支付成功后数据
     */
    private void handleReceipt(String receipt) {
        // The receipt field read here is used as a key into purchaseMap, which is keyed by
        // productId. An unexpired subscription found there is tracked again and returns without a
        // server report.
        Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));

        SdkLog.v(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + receipt);
        try {
            JSONObject obj = new JSONObject(receipt);
            String dataSign = obj.getString(decoder.StringDecoder.decode(new byte[]{}, ""));
            if (purchaseMap != null && !purchaseMap.isEmpty()) {
                push.SubscriptionList.Subscription purchase = purchaseMap.get(dataSign);
                // A subscription counts as active while expireTime is greater than or equal to the
                // tracker's elapsed value.
                if (purchase != null && purchase.expireTime >= handler.DurationTracker.getInstance().getElapsed()) {
                    Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
                    trackPurchase(purchase);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Parse failures and subscriptions not found or expired fall through to the server report.
        Analytics.trackEvent(decoder.StringDecoder.decode(new byte[]{}, ""), 1, true);

        request.ReceiptRequest iap = new request.ReceiptRequest();
        iap.receipt = new request.ReceiptRequest.Receipt();
        iap.receipt.purchaseData = receipt;

        // send returns whether the request was handed off. The event after the call is tracked
        // only when that is true, and the one inside the callback only on a code-0 reply.
        boolean success = network.ApiClient.getInstance().send(
                decoder.StringDecoder.decode(new byte[]{}, ""),
                iap,
                new callback.ResponseCallback() {
                    @Override
                    public void onResult(tellaTro.IncomingMessage rsp) {
                        if (!TextUtils.isEmpty(rsp.raw)) {
                            String json = rsp.raw;
                            response.ReceiptResponse i = SdkStarter
.getGson()
                                    .fromJson(json, response.ReceiptResponse.class);
                            if (i.code != 0) {
                                Log.e(decoder.StringDecoder.decode(new byte[]{}, ""), i.message);
                                return;
                            }

                            Analytics.trackEvent(decoder.StringDecoder.decode(new byte[]{}, ""), 1, true);
                        }
                    }
                }
        );

        if (success) {
            Analytics.trackEvent(decoder.StringDecoder.decode(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * Builds a report from the purchase data, signature and package name. If a non-empty key can
     * be read from the data, the report is stored in pendingRequests before sending, so a lost
     * reply leaves it for retryPending or savePending.
     */
    private void reportPurchase(String data, String signature) {
        Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        Analytics.trackEvent(decoder.StringDecoder.decode(new byte[]{}, ""), 1, true);

        try {
            final request.PurchaseReportRequest.Purchase iap = new request.PurchaseReportRequest.Purchase();
            iap.purchaseData = data;
            iap.signature = signature;
            iap.packageName = AppHolder.getContext().getPackageName();

            String key = null;

            try {
                JSONObject obj = new JSONObject(data);
                // A missing field or JSON that does not parse leaves the key empty, so the report
                // is sent once and never kept for a retry.
                key = obj.optString(decoder.StringDecoder.decode(new byte[]{}, ""), "");
                obj.optString(decoder.StringDecoder.decode(new byte[]{}, ""), "");
                if (!TextUtils.isEmpty(key)) {
                    pendingRequests.put(key, iap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            request.PurchaseReportRequest req = new request.PurchaseReportRequest();
            req.purchase = iap;

            // The callback needs a final copy of the key to remove the right entry.
            final String orderKey = key;

            boolean success = network.ApiClient.getInstance().send(
                    decoder.StringDecoder.decode(new byte[]{}, ""),
                    req,
                    new callback.ResponseCallback() {
                        @Override
                        public void onResult(tellaTro.IncomingMessage rsp) {
                            if (!TextUtils.isEmpty(rsp.raw)) {
                                String json = rsp.raw;
                                response.PurchaseReportResponse p = SdkStarter
.getGson()
                                        .fromJson(json, response.PurchaseReportResponse.class);
                                if (p.code != 0) {
                                    Log.e(decoder.StringDecoder.decode(new byte[]{}, ""), p.message);
                                    return;
                                }
                                Analytics.trackEvent(decoder.StringDecoder.decode(new byte[]{}, ""), 1, true);

                                // The entry is removed only after a code-0 reply, so failed or
                                // error replies keep it pending.
                                if (!TextUtils.isEmpty(orderKey)) {
                                    pendingRequests.remove(orderKey);
                                }
                            }
                        }
                    }
            );

            if (success) {
                Analytics.trackEvent(decoder.StringDecoder.decode(new byte[]{}, ""), 1, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 1 sends one OrderInfo to the engine for consumption unless the order id is already in
     * the consumed set; in that case the id is logged and reported. Status 3 removes the matching
     * pending report, and any other status is only logged.
     */
    private void handleOrderStatus(String json) {
        push.OrderStatus status = SdkStarter
                .getGson()
                .fromJson(json, push.OrderStatus.class);
        if (status.status == 1) {
            Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));

            List<OrderInfo> consume = new LinkedList<>();

            HashSet<String> consumedSet = loadConsumedSet();
            //noinspection ConstantConditions
            if (consumedSet.contains(status.id + "")) {
                Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + status.id);
                AnalyticsHelper.reportError(decoder.StringDecoder.decode(new byte[]{}, "") + status.id);
                return;
            }

            OrderInfo order = new OrderInfo();
            order.id = status.order.productId;
            order.orderId = status.id + "";

            consume.add(order);

            Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
            velleTix.EngineDispatcher.getInstance().onOrdersToConsume(consume);
        } else if (status.status == 3) {
            Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
            try {
                // purchaseData is turned back into JSON text, so the same key field that
                // reportPurchase used can be read. Any failure is printed and nothing is removed.
                String token = SdkStarter
                        .getGson()
                        .toJson(status.order.purchase.purchaseData);

                token = new JSONObject(token).optString(decoder.StringDecoder.decode(new byte[]{}, ""));

                if (pendingRequests != null) {
                    pendingRequests.remove(token);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + status.status);
        }
    }

    /**
     * 处理订阅列表
     */
    private void handlePurchaseList(final String json) {
        // Each subscription goes into purchaseMap, overwriting an earlier entry with the same
        // productId, and is passed to trackPurchase. The whole converted list then goes to the
        // engine.
        push.SubscriptionList products = SdkStarter
                .getGson()
                .fromJson(json, push.SubscriptionList.class);

        if (products == null || products.subscriptions == null) {
            return;
        }

        List<SubscriptionInfo> purchases = new LinkedList<>();
        for (push.SubscriptionList.Subscription purchase : products.subscriptions) {
            SubscriptionInfo p = new SubscriptionInfo();
            p.id = purchase.productId;
            p.expireTime = purchase.expireTime;
            purchases.add(p);

            purchaseMap.put(purchase.productId, purchase);

            // Pushing the same subscription again adds it to pendingPurchases again, because
            // duplicates are not filtered.
            trackPurchase(purchase);
        }

        Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        //noinspection ConstantConditions
        velleTix.EngineDispatcher.getInstance().onSubscriptions(purchases);
    }

    /**
     * Null input is ignored, and a subscription is added only while unexpired. For example,
     * expireTime 100 is added at elapsed 90 and only logged at elapsed 120.
     */
    private void trackPurchase(push.SubscriptionList.Subscription purchase) {
        if (purchase != null) {
            synchronized (pendingPurchases) {
                if (purchase.expireTime >= handler.DurationTracker.getInstance().getElapsed()) {
                    pendingPurchases.add(purchase);

                    SdkLog.d(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + purchase.productId);
                } else {
                    SdkLog.d(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + purchase.productId);
                }
            }
        }
    }

    /**
     * Removes each subscription whose expireTime is below the elapsed value and refreshes
     * purchases once if any was removed. An empty list returns at once, and exceptions are
     * printed.
     */
    private void cleanExpired() {
        try {
            if (pendingPurchases.size() <= 0) {
                return;
            }

            boolean refreshed = false;

            Iterator<push.SubscriptionList.Subscription> iter = pendingPurchases.iterator();

            while (iter.hasNext()) {
                push.SubscriptionList.Subscription purchase = iter.next();
                // 订阅过期
                if (purchase.expireTime < handler.DurationTracker.getInstance().getElapsed()) {
                    refreshed = true;

                    iter.remove();
                }
            }

            if (refreshed) {
                BillingSdk.refreshPurchases();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 处理支付过程中的未处理的订单
     */
    private void retryPending() {
        // The loop runs over a copy because reportPurchase puts entries back into pendingRequests
        // while the loop is running.
        if (pendingRequests == null || pendingRequests.isEmpty()) {
            return;
        }

        HashMap<String, request.PurchaseReportRequest.Purchase> copy = new HashMap<>(pendingRequests);
        Iterator<Map.Entry<String, request.PurchaseReportRequest.Purchase>> iter = copy.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry<String, request.PurchaseReportRequest.Purchase> entry = iter.next();
            // Removing the entry before resending lets reportPurchase re-add it under its key, so
            // it stays pending only until a code-0 reply.
            pendingRequests.remove(entry.getKey());

            request.PurchaseReportRequest.Purchase data = entry.getValue();

            Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));

            reportPurchase(data.purchaseData, data.signature);

            iter.remove();
        }

    }

    /**
     * 从本地加载未完成支付
     */
    private void loadPending() {
        // Saved entries replace in-memory ones with the same key. An empty file, a null or empty
        // parse result and any exception leave memory unchanged.
        try {
            String json = ixraRen.CommonUtils.loadFile(AppHolder.getContext(), decoder.StringDecoder.decode(new byte[]{}, ""), true);
            if (!TextUtils.isEmpty(json)) {
                HashMap<String, request.PurchaseReportRequest.Purchase> obj = SdkStarter
                        .getGson().fromJson(json, new com.google.gson.reflect.TypeToken<HashMap<String, request.PurchaseReportRequest.Purchase>>() {
                        }.getType());

                if (obj != null && !obj.isEmpty()) {
                    pendingRequests.putAll(obj);
                }
            }
        } catch (Exception e) {
            // nothing to do
        }
    }

    /**
     * 将未完成的支付保存到本地
     */
    private void savePending() {
        // An empty map still serializes to "{}", which replaces the reports saved earlier. If
        // saveFile throws, the clear is skipped and the entries stay in memory.
        try {
            // 把未上报成功的购买请求保存本地
            if (pendingRequests != null) {
                String json = SdkStarter
                        .getGson()
                        .toJson(pendingRequests);

                if (!TextUtils.isEmpty(json)) {
                    ixraRen.CommonUtils.saveFile(AppHolder.getContext(), decoder.StringDecoder.decode(new byte[]{}, ""), json, true);
                    // 清理掉
                    pendingRequests.clear();
                }
            }
        } catch (Exception e) {
            // nothing to do
        }
    }

    public void init() {
    }
}
