package xyz.zenrino.welretra;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "xyz.zenrino.welretra";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "envWelretra";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.20210908.2";
  public static final String app_icon = "logo";
  public static final int build_level = 2;
  public static final String start_img = "";
}
