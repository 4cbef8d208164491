/*
 * Holds the running Application in a static field, set in the constructor, so code without a
 * Context can reach one.
 */
package com.yc.liaolive;

import android.app.Application;

public class LiveApp extends Application {
    private static LiveApp application;

    public LiveApp() {
        application = this;
    }

    public static LiveApp getApplication() {
        return application;
    }
}
