/*
 * Follows the launch path end to end. The MAIN/LAUNCHER activity from the manifest must start the
 * home screen and finish itself. The home screen, built from that same intent, is then drawn into
 * a bitmap that is written out as a PNG. The test sets no ad flags itself and doesn't call
 * TestSettings.reset().
 */
package com.dralebex.lightning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a launcher would, lets the main looper run until the home screen is up and
 * saves target/home.png. Run with mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The activity that the manifest marks MAIN/LAUNCHER
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest, so the test follows whichever activity is the launcher
        // instead of naming one.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Activity launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // Runs whatever the launcher posted to the main looper before its started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(anjsoft_HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Home receives the very intent the launcher sent, extras included.
        anjsoft_HomeActivity home = Robolectric.buildActivity(anjsoft_HomeActivity.class, next)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_setwallpaper).getVisibility());

        View screen = home.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this also proves that setup() laid the
        // decor view out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory, which under Maven is the module
        // root.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved to " + png.getAbsolutePath());
    }
}
