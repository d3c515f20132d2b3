package BelreRix;

/** The events of the AppsFlyer world's bus. */
public enum EventType {
    /** A game-server message; the data is a tellaTro.IncomingMessage. */
    t78FQ7U_legend,
    /** An activity resumed. */
    gBf7r89_legend,
    /** An activity paused. */
    jWOscIu_legend,
    /** The network changed; the data is whether it is connected. */
    T5UqTkA_legend,
    /** The game-server connection opened. */
    OPEN,
    /** The game-server connection closed. */
    CLOSED,
    /** The game-server connection failed. */
    FAILURE,
    /** An account step; the data is a net.AccountState.Action. */
    ACCOUNT_ACTION,
    /** The purchases cache was filled. */
    PURCHASES_SYNC
}
