/*
 * Holds one lazily created shared instance that routes published events to listeners registered
 * per event type, keeping one listener list per type in a map that is guarded by locking on the
 * map itself. Subscribing adds a listener at most once per type. Publishing takes a snapshot of
 * that type's list and calls each listener in subscription order.
 */
package BelreRix;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventBus {

    /**
     * Each list keeps listeners in subscription order with no duplicates; a type gets a list only
     * on its first subscribe.
     */
    final Map<EventType, List<EventListener>> handlersByType = new ArrayMap<>();
    private static EventBus instance = null;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    protected EventBus() {

    }


    public void init() {
    }

    public void subscribe(EventListener eventListener, EventType eventType) {
        synchronized (handlersByType) {
            List<EventListener> eventHandlers;
            if (!handlersByType.containsKey(eventType))
            {
                eventHandlers = new LinkedList<EventListener>();
                handlersByType.put(eventType, eventHandlers);
            }
            else {
                eventHandlers = handlersByType.get(eventType);
            }

            // The duplicate check uses equals, so subscribing the same listener twice for a type
            // still delivers each event to it once.
            if (!eventHandlers.contains(eventListener))
            {
                eventHandlers.add(eventListener);
            }
        }
    }

    public void publish(EventType eventType, Object data) {
        List<EventListener> eventHandlersCopy = null;

        // Copy under the lock so the handlers run outside of it.
        synchronized (handlersByType) {
            List<EventListener> originalEventHandlers = handlersByType.get(eventType);

            if (originalEventHandlers != null) {
                eventHandlersCopy = new LinkedList(originalEventHandlers);
            }
        }

        // No listener has ever subscribed to this type, so there is nothing to deliver.
        if (eventHandlersCopy == null) {
            return;
        }


        // Listeners that subscribe during delivery are not called for this event, because the loop
        // walks the snapshot.
        for (EventListener eventHandler : eventHandlersCopy) {
            eventHandler.onEvent(eventType, data);
        }
    }
}
