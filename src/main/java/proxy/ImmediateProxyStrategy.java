/*
 * Launches a call to every candidate address at once and gives each success a completion order.
 * The first success is selected and forwarded to the manager. Once the outcome is settled,
 * updateWeights rewrites the fresh records of successful candidates from their order, cancels
 * every unselected call and saves. Errors and failures also trigger the weight update and the
 * all-failed check.
 */
package proxy;

import okhttp3.WebSocket;
import network.HttpCallback;
import okhttp3.Response;

import androidx.annotation.Nullable;

/**
 * 同时请求所有地址，首个成功的地址胜出，并按完成顺序更新各地址权重
 */
public class ImmediateProxyStrategy extends ProxyStrategy {
    @Override
    String getName() {
        return util.StringCipher.decrypt(new byte[]{}, "");
    }

    private int completedCount;
    private boolean weightsUpdated;

    private int orderCounter = 0;

    HttpCallback listener = new HttpCallback() {
        @Override
        public void onSuccess(WebSocket call, Response response) {
            for (int i = 0; i < candidates.length; ++i) {
                Candidate candidate = candidates[i];
                if (candidate == null || candidate.call == null) {
                    continue;
                }
                if (candidate.call == call) {
                    ++completedCount;
                    // order stays 0 for candidates that never succeed, which keeps them out of
                    // reweighting.
                    candidate.order = ++orderCounter;

                    if (!selectionMade) {
                        selectionMade = true;
                        selectedCandidate = candidate;

                        try {
                            ((ProxyCall) call).markSelected();
                        } catch (Exception ignored) {}
                        manager.onSuccess(ImmediateProxyStrategy.this, (ProxyCall) call, response);
                    }
                }
            }

            updateWeights();
        }

        @Override
        public void onError(WebSocket call, int code, String message) {
            updateWeights();
            checkAllFailed();
        }

        @Override
        public void onFailure(WebSocket call, Throwable t, @Nullable Response response) {
            updateWeights();
            checkAllFailed();
        }
    };

    private void updateWeights() {
        // Weights are rewritten and calls cancelled at most once per strategy instance.
        if (weightsUpdated) {
            return;
        }

        int ongoingCount = 0;
        for (Candidate candidate : candidates) {
            if (candidate.call.getState() == ProxyCall.State.RUNNING) {
                ++ongoingCount;
            }
        }

        // Settles when a winner exists and at most one call is still running, or when no call is
        // running at all.
        if ((selectionMade && ongoingCount <= 1)
                || ongoingCount == 0) {
            weightsUpdated = true;
            for (Candidate candidate : candidates) {

                if (candidate.order != 0 && candidate.order != candidates.length) {
                    // With 3 candidates and two successes, completedCount is 2, so order 1 gets
                    // 6-1-2-1 = 2 and order 2 gets 1. An order equal to the candidate count, such
                    // as the only candidate of a one-address list, is left untouched.
                    candidate.record.setWeight(2 * candidates.length - candidate.order - completedCount - 1);
                }

                if (candidate != selectedCandidate) {
                    candidate.call.cancel();
                }
            }

            manager.save();
        }
    }

    ImmediateProxyStrategy(ProxyManager manager) {
        super(manager);
    }

    @Override
    public void start() {
        super.start();

        for (Candidate candidate : candidates) {

            // All calls share one listener, and every candidate must get a call here because
            // updateWeights reads candidate.call without a null check.
            candidate.call = new ProxyCall(candidate.url, listener);
        }
    }
}
