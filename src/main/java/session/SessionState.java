package session;

/** Where the game-server session stands in this process: connected once yet, logged in once yet. */
public class SessionState {
    /**
     * Both flags only ever go from false to true. They describe this process, not the current
     * connection.
     */
    private static final SessionState INSTANCE = new SessionState();
    private boolean connected;
    private boolean loggedIn;

    public static SessionState getInstance() {
        return INSTANCE;
    }

    public boolean hasToken() {
        return loggedIn;
    }

    public boolean isFirstConnect() {
        return !connected;
    }

    public void setConnected() {
        connected = true;
    }

    public void setLoggedIn() {
        loggedIn = true;
    }
}
