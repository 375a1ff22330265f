package com.renvavio.javavpn;

/** Automatic generated BuildConfig. Do not modify by hand. */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renvavio.javavpn";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "11";
  public static final int VERSION_CODE = 11;
}
