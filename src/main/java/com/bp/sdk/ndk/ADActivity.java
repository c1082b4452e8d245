package com.bp.sdk.ndk;

public interface ADActivity {

    public abstract void load();
    public abstract void show();
    public abstract void hide();
    public abstract boolean isReady();
}
