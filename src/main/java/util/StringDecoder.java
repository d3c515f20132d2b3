package util;

/** Another name of the project's decoder, NjVGPhg_legend.StringDecoder. */
public class StringDecoder {
    /**
     * Passes its arguments through unchanged and returns the decoder's result.
     */
    public static String decode(byte[] data, String key) {
        return NjVGPhg_legend.StringDecoder.decode(data, key);
    }
}
