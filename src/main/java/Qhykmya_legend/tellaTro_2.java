package Qhykmya_legend;

import java.util.HashMap;
import java.util.List;

import tellaTro.Envelope;

/** Updates the state of orders on the game server; each item is the order as the game sends it. */
public class tellaTro_2 extends Envelope<tellaTro_2.NjVGPhg_legend_2> {
    public static class NjVGPhg_legend_2 {
        public List<RenvaVex_2> ZqICgAn_legend;
    }

    public static class RenvaVex_2 extends HashMap<String, Object> {
    }

    public tellaTro_2() {
        type = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
        data = new NjVGPhg_legend_2();
    }
}
