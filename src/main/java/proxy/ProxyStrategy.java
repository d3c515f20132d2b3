/*
 * Shared base for the racing strategies. start turns the manager's address list into candidates
 * sorted by stored weight. Subclasses then launch calls, mark the winner through selectedCandidate
 * and selectionMade, and report total failure through checkAllFailed.
 */
package proxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class ProxyStrategy {
    protected final ProxyManager manager;

    abstract String getName();

    ProxyStrategy(ProxyManager manager) {
        this.manager = manager;
    }

    Candidate selectedCandidate;

    /**
     * order and index are filled in by subclasses, and record is this run's fresh history entry
     * for the address.
     */
    class Candidate {
        public ProxyManager.Record record;
        public int order;

        public int weight;

        public int index;
        String url;
        ProxyCall call;
    }

    protected boolean selectionMade = false;
    protected Candidate[] candidates;

    public void start() {
        String urls[] = manager.urls;

        List<Candidate> candidates = new ArrayList<>();
        for (String url : urls) {
            Candidate candidate = new Candidate();
            candidate.url = url;
            candidate.weight = manager.getWeight(url);
            // Each start adds a record for every address, so repeated starts push older history
            // out even when a record's weight is never set.
            candidate.record = manager.newRecord(url);
            candidates.add(candidate);
        }

        // Sorted highest weight first; Collections.sort is stable, so equal weights keep the
        // manager's order.
        Collections.sort(candidates, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByWeight((Candidate)o1, (Candidate)o2);
            }

            public int compareByWeight(Candidate a, Candidate b) {
                int diff = a.weight - b.weight;
                if (diff > 0) {
                    return -1;
                } else if (diff < 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        this.candidates = new Candidate[urls.length];
        candidates.toArray(this.candidates);
    }

    protected void checkAllFailed() {

        int failCount = 0;
        for (int i = 0; i < candidates.length; ++i) {
            Candidate candidate = candidates[i];
            if (candidate == null || candidate.call == null) {
                continue;
            }
            if (candidate.call.getState() == ProxyCall.State.FAILED
                    || candidate.call.getState() == ProxyCall.State.ERROR) {
                ++failCount;
            }
        }
        // Candidates without a call, because they were never launched or were removed after a win,
        // are skipped but still count toward the length. Failure is therefore reported only when
        // every candidate has a call in FAILED or ERROR state.
        if (failCount == candidates.length) {
            manager.onFailure(this);
        }
    }
}
