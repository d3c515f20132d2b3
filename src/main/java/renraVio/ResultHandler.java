package renraVio;

public interface ResultHandler {
    void handle(iaEovdq_legend.NjVGPhg_legend_2.NjVGPhg_legend_3 res);
}
