/*
 * RequestQueue that forwards queued events to report.EventReporter. Every flush request becomes a
 * FLUSH_MESSAGE scheduled on the reporter, and setEnabled(false) drops both new events and
 * flushes.
 */
package analytics;

import events.RequestQueue;
import model.EventParams;
import report.Constants;
import report.EventReporter;

/** The uploader used when the app key is not the expected one: report.EventReporter, which posts events with message ids. */
class FallbackTracker implements RequestQueue {
    private final EventReporter reporter = new EventReporter();
    private boolean enabled = true;

    FallbackTracker() {
        reporter.init();
    }

    @Override
    public void addRequest(String eventName, EventParams params, boolean immediately) {
        if (enabled) {
            reporter.addEvent(eventName, params);
        }
    }

    @Override
    public void resetRetryAndSend() {
        sendNow();
    }

    @Override
    public void sendNow() {
        if (enabled) {
            reporter.scheduleMessage(Constants.FLUSH_MESSAGE);
        }
    }

    @Override
    public void onResume() {
    }

    /**
     * Pausing asks for a flush; resuming does nothing.
     */
    @Override
    public void onPause() {
        sendNow();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void startPeriodicSend() {
        sendNow();
    }
}
