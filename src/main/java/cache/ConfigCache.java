package cache;

import model.AccountConfig;

/** The account's configuration, as the account layer last received it. */
public class ConfigCache {
    private static final ConfigCache INSTANCE = new ConfigCache();
    /**
     * Public and null until a caller assigns it, so getConfig() can return null.
     */
    public AccountConfig.ConfigInfo config;

    public static ConfigCache getInstance() {
        return INSTANCE;
    }

    public AccountConfig.ConfigInfo getConfig() {
        return config;
    }
}
