/*
 * Lifecycle contract for an ad component: load by id, clear, reset, pause, resume, destroy,
 * enable.
 */
package CyvoMex;

public interface AdController {
    void load(String id, PoEd791_legend.LoadListener listener, boolean showLoading);

    void clear();

    void reset();

    void destroy();

    void onPause();

    void onResume();

    void setEnabled(boolean enabled);
}
