/*
 * Holds one queued event: its content and parameters, the time taken when the object is built, and
 * a message id that buildPayload assigns.
 */
package report;

import model.EventParams;

class PendingEvent {
    /**
     * 0 means no id has been assigned yet; sendEvents and buildPayload both test for it.
     */
    private long msgId = 0;
    /**
     * Set once at construction, so a requeued event keeps its original time.
     */
    private int time = ixraRen.CommonUtils.getCurrentTime();
    private String content;
    private int retryCount = 0;
    private EventParams params;

    PendingEvent(String content, EventParams params) {
        this.content = content;
        this.params = params;
    }

    long getMsgId() {
        return msgId;
    }

    void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    int getTime() {
        return time;
    }

    String getContent() {
        return content;
    }

    public int getRetryCount() {
        return retryCount;
    }

    EventParams getParams() {
        return params;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
