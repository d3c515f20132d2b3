/*
 * Hands out one shared AppConfig that is created empty when the class loads; the field is final,
 * so any change is made on that same object.
 */
package cache;

import model.AccountConfig;

/** The app's configuration from the game server. */
public class AppConfigCache {
    private static final AppConfigCache INSTANCE = new AppConfigCache();
    private final AccountConfig.AppConfig appConfig = new AccountConfig.AppConfig();

    public static AppConfigCache getInstance() {
        return INSTANCE;
    }

    public AccountConfig.AppConfig getAppConfig() {
        return appConfig;
    }
}
