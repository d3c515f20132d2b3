package PoEd791_legend;

/** The load listener that CyvoMex.AdController takes; no caller uses a member. */
public interface LoadListener {
}
