package iaEovdq_legend;

/** The result type that renraVio.ResultHandler takes; no caller reads its fields. */
public class NjVGPhg_legend_2 {
    public static class Result {
    }
}
