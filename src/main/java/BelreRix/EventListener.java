package BelreRix;

/**
 * Handler for dispatched events.
 */
public interface EventListener {

    /**
     * Called when eventType is fired.
     *
     * @param eventType
     * @param data
     */
    void onEvent(EventType eventType, Object data);

}
