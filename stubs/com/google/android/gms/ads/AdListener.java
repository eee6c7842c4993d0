/*
 * Stand-in for Google's ads library, which no registry serves: the ad callbacks under the names the app
 * overrides. With no ad service none of them is ever called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
