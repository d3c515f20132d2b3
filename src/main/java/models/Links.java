package models;

/** Reply links; no caller reads their fields. */
public class Links {
    /**
     * An empty holder: callers need only the type, not any content.
     */
    public static class Link {
    }
}
