package strings;

/** Another name of the project's decoder, NjVGPhg_legend.NjVGPhg_legend_2. */
public class StringDecoder {
    public static String decode(byte[] data, String key) {
        return NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(data, key);
    }
}
