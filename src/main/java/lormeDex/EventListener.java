/*
 * Callback that EventBus.publish invokes with the event type and its param.
 */
package lormeDex;

public interface EventListener {

    void onEvent(EventType event, Object param);
}
