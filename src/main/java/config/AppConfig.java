package config;

import com.android.game.BuildConfig;

/** The app's own settings: the store app id is the application id it was built with. */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        // Fixed at build time; the running package name is not read.
        return BuildConfig.APPLICATION_ID;
    }
}
