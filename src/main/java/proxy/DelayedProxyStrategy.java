/*
 * Tries the manager's candidate addresses one after another, highest stored weight first, starting
 * each later one after a growing delay on a main-thread handler. The first call to report success
 * stops further launches and cancels every other launched call. It then rewards the winner's new
 * record by its launch position, saves the weights and hands the response to the manager. Failures
 * only matter once every candidate has a failed call, which checkAllFailed decides.
 */
package proxy;

import okhttp3.WebSocket;
import network.HttpCallback;
import okhttp3.Response;

import android.os.Handler;
import android.os.Looper;

/**
 * 按权重顺序逐个延迟发起请求，首个成功的地址胜出，其余请求被取消
 */
public class DelayedProxyStrategy extends ProxyStrategy {
    private Handler mHandler;

    DelayedProxyStrategy(ProxyManager manager) {
        super(manager);

        // Posts go to the main looper, so every delayed launch after the first runs on the main
        // thread.
        mHandler = new Handler(Looper.getMainLooper());
    }
    @Override
    String getName() {
        return util.StringCipher.decrypt(new byte[]{}, "");
    }

    private int nextIndex = 0;
    HttpCallback listener = new HttpCallback() {
        @Override
        public void onSuccess(WebSocket call, Response response) {

            if (selectionMade) {
                return;
            }
            // From here on, later successes return early, so at most one response is ever
            // forwarded to the manager.
            selectionMade = true;

            // Removing the pending runnable stops candidates that have not been launched yet from
            // ever starting.
            mHandler.removeCallbacks(mRunnable);

            for (int i = 0; i < candidates.length; ++i) {
                Candidate candidate = candidates[i];
                if (candidate == null || candidate.call == null) {
                    continue;
                }

                if (candidate.call == call) {
                    selectedCandidate = candidate;

                    if (candidate.index != 0) {
                        // A winner at launch position 1 gets weight 2 and one at position 2 gets
                        // 5, while a first-launched winner keeps its fresh record's default weight
                        // of 0.
                        candidate.record.setWeight(3 * candidate.index - 1);
                    }
                } else {
                    candidate.call.cancel();

                    candidates[i] = null;
                }
            }

            manager.save();

            try {
                if (call instanceof ProxyCall) {
                    ((ProxyCall) call).markSelected();
                }
            } catch (Exception ignored) {}

            manager.onSuccess(DelayedProxyStrategy.this, (ProxyCall) call, response);
        }

        @Override
        public void onError(WebSocket call, int code, String message) {
            checkAllFailed();
        }

        @Override
        public void onFailure(WebSocket call, Throwable t, Response response) {
            checkAllFailed();
        }
    };

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Guards an empty candidate list, where candidates.length - 1 is -1.
            if (nextIndex > candidates.length - 1) {
                return;
            }
            Candidate candidate = candidates[nextIndex];
            candidate.index = nextIndex;

            candidate.call = new ProxyCall(candidate.url, listener);

            // The last candidate schedules nothing further.
            if (nextIndex >= candidates.length - 1) {
                return;
            }
            ++nextIndex;
            // The delay before the next launch is (new index + 1) seconds: candidate 1 starts 2 s
            // after candidate 0, candidate 2 another 3 s later, candidate 3 another 4 s after
            // that.
            mHandler.postDelayed(mRunnable, (nextIndex + 1) * 1000L);
        }
    };

    @Override
    public void start() {
        super.start();

        // Candidate 0 is launched synchronously inside start; the rest follow through the handler.
        mRunnable.run();
    }
}
