package com.android.game;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.android.game";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String FLAVOR_SUFFIX = "";
  public static final String CHANNEL_PREFIX = "legend-max-";
  public static final String CHANNEL = "legend";
  public static final String FLAVOR_EXTRA = "";
  public static final int REVISION = 1;
  public static final String DEFAULT_CHANNEL = "default";
  public static final String TRACKING_MODE = "off";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.93";
  public static final String VERSION_LABEL = "1.0.93";
  public static final String PUSH_MODE = "off";
}
