package com.obraren.xmaili.business;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obraren.xmaili.business";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.5.3";
  public static final Integer BUILD_NUMBER = 40001;
  public static final String BASE_URL = "https://app.shopapp.example/";
  public static final String CHANNEL_ID = "14500";
  public static final Integer REVISION = 12;
  public static final String APP_NAME = "xmaili";
  public static final String TEST_BASE_URL = "http://test.shopapp.example/";
}
