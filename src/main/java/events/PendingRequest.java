/*
 * Holds one event waiting to be uploaded: the name and params are fixed at construction, while the
 * sequence number and send count are assigned later through the setters.
 */
package events;

import model.EventParams;

/** One queued event of EventRequestQueue, with its sequence number and send count. */
class PendingRequest {
    private final String eventName;
    private final EventParams params;
    /**
     * Set when the object is built, so it records when the event was queued, not when it was sent.
     */
    private final long eventTime = System.currentTimeMillis();
    private long seqNum;
    private int sendCount;

    PendingRequest(String eventName, EventParams params) {
        this.eventName = eventName;
        this.params = params;
    }

    String getEventName() {
        return eventName;
    }

    EventParams getParams() {
        return params;
    }

    long getEventTime() {
        return eventTime;
    }

    long getSeqNum() {
        return seqNum;
    }

    void setSeqNum(long seqNum) {
        this.seqNum = seqNum;
    }

    int getSendCount() {
        return sendCount;
    }

    void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }
}
