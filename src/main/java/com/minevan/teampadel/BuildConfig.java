package com.minevan.teampadel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.minevan.teampadel";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 365;
  public static final String VERSION_NAME = "3.6.5";
}
