/*
 * Common contract for the ad wrappers: load, show, hide and report readiness.
 */
package com.bp.sdk.ndk;

public interface ADActivity {

    void load();
    void show();
    void hide();
    boolean isReady();
}
