package com.bralevo.shop.mobile.yd;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bralevo.shop.mobile.yd";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "HW";
  public static final int VERSION_CODE = 225;
  public static final String VERSION_NAME = "1.2.1";
}
