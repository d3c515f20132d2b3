/*
 * Implements RequestQueue by adding one text line per call to the public calls list, so a test can
 * compare what the uploader was handed, in order. addRequest records the params class name, its
 * JSON and the immediately flag, separated by spaces. resetRetryAndSend, sendNow and onPause
 * record their names; the other three methods do nothing.
 */
package testsupport;

import java.util.ArrayList;
import java.util.List;

import events.RequestQueue;
import model.EventParams;

/** Records what the analytics facade hands its uploader. */
public class RecordingQueue implements RequestQueue {
    public final List<String> calls = new ArrayList<>();

    @Override
    public void addRequest(String url, EventParams params, boolean immediately) {
        calls.add(params.getClass().getSimpleName() + " " + params.toJSONObject() + " " + immediately);
    }

    @Override
    public void resetRetryAndSend() {
        calls.add("resetRetryAndSend");
    }

    @Override
    public void sendNow() {
        calls.add("sendNow");
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        calls.add("onPause");
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void startPeriodicSend() {
    }
}
