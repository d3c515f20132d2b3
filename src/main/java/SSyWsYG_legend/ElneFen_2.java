package SSyWsYG_legend;

/** The owner type of obdaVio.Record.Details; no caller reads its fields. */
public class ElneFen_2 {
    public static class Owner {
    }
}
