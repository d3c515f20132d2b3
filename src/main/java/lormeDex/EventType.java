package lormeDex;

/** The events of the other world's bus. */
public enum EventType {
    /** An activity resumed. */
    VnphsDD_legend,
    /** An activity paused. */
    L8FaQZK_legend,
    /** The network changed; the data is whether it is connected. */
    eUqQ5aE_legend,
    /** A game-server message; the data is a tellaTro.IncomingMessage. */
    SERVER_PUSH,
    /** Time to drop expired subscriptions. */
    EXPIRY_CHECK,
    /** A payment step; the data is an action.PaymentAction.Type. */
    PAYMENT_ACTION
}
