package renraVio;

/**
 * Callback invoked with one Result from iaEovdq_legend.NjVGPhg_legend_2.
 */
public interface ResultHandler {
    void handle(iaEovdq_legend.NjVGPhg_legend_2.Result res);
}
