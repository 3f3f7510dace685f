package app.main;

import android.app.Application;

/**
 * Application subclass with no lifecycle overrides; App builds on it.
 */
public class AdApplication extends Application {
}
