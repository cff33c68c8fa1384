package com.ixrivio.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixrivio.base";
  public static final String BUILD_TYPE = "release";
  // Whether the network layer logs its requests.
  public static final boolean HTTP_DEBUG = false;
}
