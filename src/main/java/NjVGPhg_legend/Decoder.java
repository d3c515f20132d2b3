package NjVGPhg_legend;

/** Another name of the project's decoder, NjVGPhg_legend.StringDecoder. */
public class Decoder {
    /**
     * Forwards to StringDecoder unchanged, key included.
     */
    public static String decode(byte[] data, String key) {
        return NjVGPhg_legend.StringDecoder.decode(data, key);
    }
}
