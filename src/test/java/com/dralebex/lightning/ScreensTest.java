/*
 * Drives the home, preview, edge-settings and background screens under Robolectric and checks what
 * each one starts, saves or draws. Every test starts from TestSettings.reset(), so ads stay off
 * unless a test turns them on. Each test reads the same "screenwallpaper" preferences file that
 * the screens write to, which is how a change made on one screen is observed. Clicks go through
 * click(), which idles the main looper before reading the next started activity, so that starts
 * posted to the looper are seen too.
 */
package com.dralebex.lightning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.SeekBar;

import com.dralebex.lightning.allmain.PrivacyActivity;
import com.dralebex.lightning.service.CornerWallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import ads.host.OfflineFragment;
import ads.host.TestSettings;
import app.webrow.e_2;

/**
 * Native graphics mode gives real values for the SweepGradient, Path bounds and bitmap decode and
 * scaling that the later checks measure.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    SharedPreferences prefs;

    @Before
    public void setUp() {
        TestSettings.reset();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("screenwallpaper", Context.MODE_PRIVATE);
    }

    /**
     * Clicks, runs the main looper's ready tasks, then pops the next started activity. That is
     * null if nothing started, so a caller reading its component fails on a missing start with a
     * NullPointerException.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeRowsStartTheirTargetsAndBackFinishes() {
        anjsoft_HomeActivity home = Robolectric.buildActivity(anjsoft_HomeActivity.class).setup().get();
        assertEquals(anjsoft_SampleActivity.class.getName(), click(home, R.id.layout_setpreview).getComponent().getClassName());
        assertEquals(anjsoft_SettingActivity.class.getName(), click(home, R.id.layout_edgesetting).getComponent().getClassName());
        assertEquals(anjsoft_SetBackgroundActivity.class.getName(), click(home, R.id.layout_bgsetting).getComponent().getClassName());
        assertEquals(PrivacyActivity.class.getName(), click(home, R.id.privacy).getComponent().getClassName());
        // Set-wallpaper starts the system live-wallpaper chooser preset to this app's
        // CornerWallpaperService, so the action and extra are checked rather than a component.
        Intent wallpaper = click(home, R.id.layout_setwallpaper);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, wallpaper.getAction());
        assertEquals(new ComponentName(home, CornerWallpaperService.class),
                wallpaper.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeWithAdsOnReachesItsTargetThroughAdManager() {
        // With home ads on, the click first shows a dialog and holds the start back until the
        // looper runs. After idling, the start arrives and the dialog is gone, so the target is
        // still reached when neither network fills.
        OfflineFragment.homeAdsEnabled = "1";
        anjsoft_HomeActivity home = Robolectric.buildActivity(anjsoft_HomeActivity.class).setup().get();
        home.findViewById(R.id.layout_setpreview).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // peek leaves the queue as it is, so the later getNextStartedActivity still sees the start
        // that idling produces.
        assertEquals(null, shadowOf(home).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(anjsoft_SampleActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void previewReadsTheSavedSettingsAndFollowsTheirChanges() {
        // Saved before the activity is built, so these values are read at creation rather than
        // through a change listener.
        prefs.edit().putInt("color.1", Color.RED).putInt("thiknesssize", 33).commit();
        anjsoft_SampleActivity preview = Robolectric.buildActivity(anjsoft_SampleActivity.class).setup().get();
        assertEquals(Color.RED, preview.color1);
        assertEquals(33f, preview.thickness, 0f);

        SweepGradient shader = preview.sweepGradient;
        // No looper step follows the commit, so the preview's preference listener must update
        // color2 and build a new sweepGradient during the commit itself.
        prefs.edit().putInt("color.2", Color.BLUE).commit();
        assertEquals(Color.BLUE, preview.color2);
        assertNotSame(shader, preview.sweepGradient);

        shader = preview.sweepGradient;
        Path outline = preview.curvePath;
        // A curvetop change rebuilds only the outline, and the shader object stays the same, so
        // geometry and colour are rebuilt apart.
        prefs.edit().putInt("curvetop", 20).commit();
        assertNotSame(outline, preview.curvePath);
        assertSame(shader, preview.sweepGradient);
        // Gives the preview a 320x470 surface, so the notch outline is built against a known width
        // of 320.
        preview.surfaceChanged(preview.holder, 0, 320, 470);
        outline = preview.curvePath;
        prefs.edit().putBoolean("enablenotch", true).commit();
        assertNotSame(outline, preview.curvePath);
        // The notched outline alone, its right edge 1 px past the screen's
        RectF bounds = new RectF();
        // exact=true measures the curve itself rather than its control points, so the 321 check is
        // not thrown off by them.
        preview.curvePath.computeBounds(bounds, true);
        assertEquals(321f, bounds.right, 0f);
    }

    /**
     * Depth-first search that returns the first view of the given type, the starting view
     * included, or null when none matches. It is used to reach the picker's preset grid by type.
     */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void edgeSettingsSaveSeekbarsNotchAndPickedColours() {
        anjsoft_SettingActivity setting = Robolectric.buildActivity(anjsoft_SettingActivity.class).setup().get();
        ((SeekBar) setting.findViewById(R.id.ThicknessSize)).setProgress(25);
        assertEquals(25, prefs.getInt("thiknesssize", 0));

        // The notch controls start GONE while no enablenotch flag is saved. The switch must save
        // the flag and toggle their visibility in both directions.
        View notchControls = setting.findViewById(R.id.notchsetting_layout);
        assertEquals(View.GONE, notchControls.getVisibility());
        ((CompoundButton) setting.findViewById(R.id.switchNotch)).setChecked(true);
        assertTrue(prefs.getBoolean("enablenotch", false));
        assertEquals(View.VISIBLE, notchControls.getVisibility());
        ((CompoundButton) setting.findViewById(R.id.switchNotch)).setChecked(false);
        assertFalse(prefs.getBoolean("enablenotch", true));
        assertEquals(View.GONE, notchControls.getVisibility());

        View swatch = setting.findViewById(R.id.txt_color2);
        swatch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets the picker's fragment transaction commit, so the fragment can be found by
        // its "default_color" tag on the framework FragmentManager.
        e_2 picker = (e_2) setting.getFragmentManager().findFragmentByTag("default_color");
        GridLayout presets = (GridLayout) find(picker.getDialog().getWindow().getDecorView(), GridLayout.class);
        // Clicks the fourth preset (index 3). Its colour e_2.a[3] must be saved under color.3 for
        // the txt_color2 swatch, and it must also repaint that swatch's GradientDrawable.
        presets.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(e_2.a[3], prefs.getInt("color.3", 0));
        assertEquals(e_2.a[3], ((GradientDrawable) swatch.getBackground()).getColor().getDefaultColor());
        // Passes whether the fragment dropped its dialog or only hid it.
        assertFalse(picker.getDialog() != null && picker.getDialog().isShowing());
    }

    @Test
    public void backgroundSavesTheSwitchAndAPickedImageScaledToTheScreen() throws Exception {
        anjsoft_SetBackgroundActivity background = Robolectric.buildActivity(anjsoft_SetBackgroundActivity.class).setup().get();
        ((CompoundButton) background.findViewById(R.id.switchImage)).setChecked(true);
        assertTrue(prefs.getBoolean("enableimage", false));

        File saved = new File(background.getFilesDir(), "bg.png");
        // A result pointing at a file that does not exist must write nothing: there is no bg.png,
        // and newimage stays false.
        background.onActivityResult(101, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("/no/such/image.png"))));
        assertFalse(saved.exists());
        assertFalse(prefs.getBoolean("newimage", false));

        // A 1000x1000 PNG is picked next. The saved bg.png must come out at the display's real
        // width and height, whatever the picture's own shape.
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        background.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Bitmap bg = BitmapFactory.decodeFile(saved.getPath());
        android.graphics.Point screen = new android.graphics.Point();
        background.getWindowManager().getDefaultDisplay().getRealSize(screen);
        assertEquals(screen.x, bg.getWidth());
        assertEquals(screen.y, bg.getHeight());
        assertTrue(prefs.getBoolean("newimage", false));
    }
}
