/*
 * A process-wide publish/subscribe registry: listeners subscribe per EventType, and publish hands
 * the param to each listener of that type. The map is guarded by its own lock. publish copies the
 * list while holding the lock and calls the listeners after releasing it, so a listener that
 * subscribes during delivery is not called in the current round.
 */
package lormeDex;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventBus {

    private static EventBus instance = null;

    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    // 事件监听器集合，Key:event  Value: listeners
    final Map<EventType, List<EventListener>> listeners = new ArrayMap<>();

    public void subscribe(EventListener listener, EventType event) {
        List<EventListener> list;
        synchronized (listeners) {
            if (!listeners.containsKey(event)) {
                list = new LinkedList<>();
                listeners.put(event, list);
            } else {
                list = listeners.get(event);
            }

            // Listeners that are already present (by equals) are skipped, so each one is called
            // once per publish, in the order they subscribed.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public void init() {

    }

    protected EventBus() {
    }

    public void publish(EventType event, Object param) {
        List<EventListener> eventListeners = null;
        synchronized (listeners) {
            List<EventListener> list = listeners.get(event);
            if (list != null) {
                eventListeners = new LinkedList<>(list);
            }
        }
        if (eventListeners == null) {
            return;
        }
        for (EventListener listener : eventListeners) {
            listener.onEvent(event, param);
        }
    }
}
