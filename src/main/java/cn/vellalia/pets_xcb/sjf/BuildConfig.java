package cn.vellalia.pets_xcb.sjf;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
