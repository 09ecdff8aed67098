package com.sollevan.zap.zapdriver;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sollevan.zap.zapdriver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "LiveVersion";
  public static final int VERSION_CODE = 236;
  public static final String VERSION_NAME = "2.0.36";
}
