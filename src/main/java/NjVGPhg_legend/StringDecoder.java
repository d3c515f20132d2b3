package NjVGPhg_legend;

import java.nio.charset.StandardCharsets;

/** The project's string decoder: it hands back the bytes it is given as text and applies no key. */
public class StringDecoder {
    /**
     * Reads data as UTF-8 and ignores key, so every key gives the same text.
     */
    public static String decode(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
