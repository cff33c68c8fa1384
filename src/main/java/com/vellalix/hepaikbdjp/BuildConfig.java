package com.vellalix.hepaikbdjp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.vellalix.hepaikbdjp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10400;
  public static final String VERSION_NAME = "1.0.4";
  public static final String HUA_WEI_APP_ID = "YOUR_HUAWEI_APP_ID";
}
