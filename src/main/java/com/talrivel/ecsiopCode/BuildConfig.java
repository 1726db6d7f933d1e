package com.talrivel.ecsiopCode;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.talrivel.ecsiopCode";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "dev_waiwang";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.0.13";
  public static final Boolean isOnline = false;
  public static final String HOST_URL = "http://203.0.113.10:18090/";
  public static final String OUT_URL = "http://172.17.2.78:18090/";
  public static final String buglyAppId = "BUGLY_APP_ID";
}
