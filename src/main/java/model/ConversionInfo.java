package model;

/** Conversion data from the game server; no caller reads its fields. */
public class ConversionInfo {
    /**
     * An empty holder: callers need only the type, not any content.
     */
    public static class Data {
    }
}
