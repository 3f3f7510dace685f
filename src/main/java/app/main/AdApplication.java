package app.main;

import android.app.Application;

/**
 * Application subclass with no lifecycle overrides; it only carries the defaultState constant.
 */
public class AdApplication extends Application {
    public static final int defaultState = 0;
}
