package BelreRix;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NjVGPhg_legend_2 {

    final Map<RenvaVex_2, List<calbeRia_2>> handlersByType = new ArrayMap<>();
    private static NjVGPhg_legend_2 instance = null;

    public static synchronized NjVGPhg_legend_2 qdCt9Gj_legend() {
        if (instance == null) {
            instance = new NjVGPhg_legend_2();
        }
        return instance;
    }

    protected NjVGPhg_legend_2() {

    }


    public void init() {
    }

    public void NjVGPhg_legend(calbeRia_2 eventListener, RenvaVex_2 eventType) {
        synchronized (handlersByType) {
            List<calbeRia_2> eventHandlers;
            if (!handlersByType.containsKey(eventType))
            {
                eventHandlers = new LinkedList<calbeRia_2>();
                handlersByType.put(eventType, eventHandlers);
            }
            else {
                eventHandlers = handlersByType.get(eventType);
            }

            if (!eventHandlers.contains(eventListener))
            {
                eventHandlers.add(eventListener);
            }
        }
    }

    public void NjVGPhg_legend(RenvaVex_2 eventType, Object data) {
        List<calbeRia_2> eventHandlersCopy = null;

        // Copy under the lock so the handlers run outside of it.
        synchronized (handlersByType) {
            List<calbeRia_2> originalEventHandlers = handlersByType.get(eventType);

            if (originalEventHandlers != null) {
                eventHandlersCopy = new LinkedList(originalEventHandlers);
            }
        }

        if (eventHandlersCopy == null) {
            return;
        }


        for (calbeRia_2 eventHandler : eventHandlersCopy) {
            eventHandler.RenvaVex(eventType, data);
        }
    }
}
