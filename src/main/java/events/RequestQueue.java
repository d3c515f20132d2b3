package events;

import model.EventParams;

/** An analytics uploader: queues events and sends them in batches. */
public interface RequestQueue {
    void addRequest(String eventName, EventParams params, boolean immediately);

    void resetRetryAndSend();

    void sendNow();

    void onResume();

    void onPause();

    void setEnabled(boolean enabled);

    void startPeriodicSend();
}
