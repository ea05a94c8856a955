package com.renvanex.ymntest.huawei;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bf.TTShuangKou.huawei";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 90725;
  public static final String VERSION_NAME = "991.7.25";
}
