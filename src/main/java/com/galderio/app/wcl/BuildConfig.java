package com.galderio.app.wcl;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
