package BelreRix;

/**
 * Handler for dispatched events.
 */
public interface calbeRia_2 {

    /**
     * Called when eventType is fired.
     *
     * @param eventType
     * @param data
     */
    void RenvaVex(RenvaVex_2 eventType, Object data);

}
