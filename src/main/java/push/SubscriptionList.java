package push;

import java.util.List;

/** The game server's list of the account's subscriptions. */
public class SubscriptionList {
    public List<Subscription> subscriptions;

    /**
     * One entry per subscription product, with its expiry.
     */
    public static class Subscription {
        public String productId;
        public long expireTime;
    }
}
