package net;

/** The steps of the game-server account that the billing managers wait for. */
public class AccountState {
    public enum Action { SUCCESS }
}
