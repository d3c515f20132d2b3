package models;

/** Shared reply parts whose fields no caller reads. */
public class Common {
    /**
     * Empty holders: callers need only the types, not any content.
     */
    public static class Info {
    }

    public static class Session {
    }
}
