package br.com.dalvelio.congasandbongosfree;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "br.com.dalvelio.congasandbongosfree";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "8.33.20";
    public static final int VERSION_CODE = 1074;
    public final static Boolean IS_TEST = false;
}
