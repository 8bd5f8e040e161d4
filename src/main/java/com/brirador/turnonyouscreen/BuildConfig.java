package com.brirador.turnonyouscreen;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
