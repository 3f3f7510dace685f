/*
 * Full-screen preview of the edge-lighting border. A SurfaceView is redrawn in a loop; each frame
 * strokes a rounded screen outline with a rotating four-colour sweep gradient, paints everything
 * outside the outline black, and can show a stored background image underneath. Settings come from
 * the "screenwallpaper" preferences: they are read once in onCreate, and afterwards
 * PreferenceChangeListener rebuilds the path or the gradient, or updates single values. The
 * geometry depends on the width and height set in surfaceChanged, which rebuilds the path and the
 * shader. The stroke grows in after start and widens from the lock-screen thickness to the normal
 * thickness once the keyguard is gone.
 */
package com.dralebex.lightning;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.SweepGradient;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import c.b.c.j;

import ads.host.AdManager;
import ads.host.OfflineFragment;

import java.io.File;

public class anjsoft_SampleActivity extends j implements SurfaceHolder.Callback {

    public SharedPreferences prefs;
    public SharedPreferences.OnSharedPreferenceChangeListener prefsListener;

    public SurfaceHolder holder;
    public SurfaceView surfaceView;

    public Bitmap background;

    public Paint fillPaint, strokePaint, bitmapPaint;
    public Path curvePath, maskPath;

    /**
     * Gradient angle in degrees, recomputed every frame from the elapsed time.
     */
    public float rotation;

    public SweepGradient sweepGradient;
    /**
     * surfaceChanged stores the surface size with its sides swapped in landscape, so everything is
     * drawn in portrait coordinates and drawTask rotates it onto the surface.
     */
    public int height;
    /**
     * The four gradient colours. No positions are passed to SweepGradient, so they are spread
     * evenly around the turn.
     */
    public int color1;
    public int color2;
    public int color3;
    public int color4;

    public static final int ZERO = 0;

    public ColorMatrix colorMatrix, tintMatrix;
    public ColorMatrixColorFilter colorFilter;

    public int width;

    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * thickness is the stroke width once unlocked and lockScreenThickness the width while the
     * keyguard shows. animationSpeed sets the rotation rate; a higher value turns faster.
     */
    public float thickness;
    public float lockScreenThickness;
    public float animationSpeed;
    /**
     * running gates the draw loop. locked mirrors the keyguard as of the last refreshLockState.
     * unlocked records whether the screen was already unlocked when onCreate ran, which skips the
     * widening ramp.
     */
    public boolean running, locked, unlocked;
    /**
     * System.nanoTime stamps: startTime from onCreate, and unlockTime from the last change from
     * locked to unlocked, set to 0 when the activity starts unlocked.
     */
    public long startTime, unlockTime;
    public Canvas canvas;
    /**
     * Created in onCreate; the draw loop and the background load both run as posts to it.
     */
    public Handler handler;

    public boolean landscape;

    public String adEnabled, backAdType;

    /**
     * Same choice as on the home screen, using this screen's back ad type.
     */
    @Override
    public void onBackPressed() {
        AdManager adManager = new AdManager();
        if (adEnabled.equals("1")) {
            if (backAdType.equals("1")) {
                adManager.showLoadingFinishInterstitial(this);
            } else if (backAdType.equals("2")) {
                adManager.loadPlacementAdFinishWithDialog(this);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.anjsoft_activity_sample);



        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT){
            if (currentapiVersion < Build.VERSION_CODES.LOLLIPOP){
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
        }

        if(currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Of the ad settings, only the banner type is acted on in onCreate; the back type is kept
        // for onBackPressed.
        adEnabled = OfflineFragment.sampleAdsEnabled;
        String launchAdType = OfflineFragment.sampleLaunchAdType;
        String bannerAdType = OfflineFragment.sampleBannerAdType;
        String nativeAdType = OfflineFragment.sampleNativeAdType;
        backAdType = OfflineFragment.sampleBackAdType;

        if (adEnabled.equals("1")) {
            AdManager adManager = new AdManager();
            if (bannerAdType.equals("1")) {
                adManager.loadFbBannerAd(this, this.getWindow().getDecorView().findViewById(
                        android.R.id.content),
                        R.id.banner_container,
                        R.id.ad_view_container,
                        R.id.admobad,
                        R.id.startappbannerlayout);
            } else if (bannerAdType.equals("2")) {
                adManager.loadSecondBannerAd(this,
                        this.getWindow().getDecorView().findViewById(android.R.id.content),
                        R.id.banner_container,
                        R.id.ad_view_container,
                        R.id.admobad,
                        R.id.startappbannerlayout);
            }
        }

        // Any failure during setup is printed and swallowed, so the activity stays open even if
        // the preview never starts.
        try {


            surfaceView = findViewById(R.id.surfaceView);
            holder = surfaceView.getHolder();
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);




            prefs = getSharedPreferences("screenwallpaper", MODE_PRIVATE);

            prefsListener = new PreferenceChangeListener(this);

            prefs.registerOnSharedPreferenceChangeListener(prefsListener);

            // Stored as ints and widened to float; each defaults to 20.
            thickness = prefs.getInt("thiknesssize", 20);
            lockScreenThickness = prefs.getInt("thiknesssizelockscreen", 20);
            animationSpeed = prefs.getInt("animationspeed", 20);

            color1 = prefs.getInt("color.1",
                    Color.argb(255, 236, 243, 27));
            color2 = prefs.getInt("color.2",
                    Color.argb(255, 42, 146, 65));
            color3 = prefs.getInt("color.3",
                    Color.argb(255, 180, 6, 183));
            color4 = prefs.getInt("color.4",
                    Color.argb(255, 38, 36, 122));

            strokePaint = new Paint();
            handler = new Handler();

            // startTime anchors both the delay before the border grows in and the rotation angle.
            running = true;
            startTime = System.nanoTime();
            // locked must reflect the current keyguard state before unlocked is derived from it.
            // If the activity starts unlocked, progress stays at 1 for its whole life.
            refreshLockState();
            unlocked = !locked;

            if (unlocked) {
                unlockTime = 0;
            }

            handler.post(drawTask);
            // surfaceChanged builds the path and the shader again once the real surface size is
            // known.
            rebuildCurvePath();
            updateShader();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, so the border
        // can reach the physical edges.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Restarts the loop after surfaceDestroyed removed the pending frame.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        handler.post(drawTask);
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Example: a landscape surface of 2340x1080 is stored as width 1080 and height 2340.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.width = height;
            this.height = width;
            this.landscape = true;
        } else {
            this.width = width;
            this.height = height;
            this.landscape = false;
        }

        // The paints are recreated on every size change. The black fill is used for the mask, and
        // the white stroke colour is overridden by the gradient shader.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(getResources().getColor(R.color.black));

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(getResources().getColor(R.color.white));
        bitmapPaint = new Paint();
        bitmapPaint.setColor(getResources().getColor(R.color.white));

        colorMatrix = new ColorMatrix();
        tintMatrix = new ColorMatrix();
        colorMatrix.postConcat(tintMatrix);
        colorFilter = new ColorMatrixColorFilter(colorMatrix);
        bitmapPaint.setColorFilter(colorFilter);

        // Must run after strokePaint is recreated, because updateShader attaches the gradient to
        // the current strokePaint. It also runs after width and height are set, so the gradient
        // centre and the outline match the new size.
        updateShader();
        rebuildCurvePath();

        handler.post(loadBackgroundTask);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        handler.removeCallbacks(drawTask);
    }

    /**
     * Only the change from locked to unlocked stamps unlockTime, so repeated calls while unlocked
     * keep that stamp. Becoming locked again sets progress back to 0 in drawTask.
     */
    public void refreshLockState() {
        KeyguardManager keyguardManager = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);

        if (keyguardManager.inKeyguardRestrictedInputMode()) {
            locked = true;
        } else if (locked) {
            locked = false;
            unlockTime = System.nanoTime();
        }
    }

    /**
     * Decodes bg.png from the app's files directory. If the file is missing, background is cleared
     * and no image is drawn.
     */
    public Runnable loadBackgroundTask = new Runnable() {
        @Override
        public void run() {
            if (new File(getApplicationContext().getFilesDir() + File.separator + "bg.png").exists()) {
                background = BitmapFactory.decodeFile(getApplicationContext().getFilesDir() + File.separator + "bg.png");
            } else {
                background = null;
            }
        }
    };

    /**
     * Draws one frame per run and reposts itself after posting the canvas. The loop continues
     * until running is false or the callbacks are removed; an exception also stops it, because the
     * repost is then skipped.
     */
    public Runnable drawTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (!running)
                    return;

                refreshLockState();

                canvas = holder.getSurface().lockHardwareCanvas();
                float progress = 0;

                // preRotate(-90) maps (x, y) to (y, -x), and the translation by width turns that
                // into (y, width - x). With width 1080 and height 2340, the portrait drawing fills
                // a 2340x1080 surface.
                if (landscape) {
                    Matrix matrix = new Matrix();
                    matrix.preRotate(-90);
                    matrix.postTranslate(0, width);
                    canvas.setMatrix(matrix);
                }

                // Milliseconds since 300 ms after start; the value is negative before then. diff
                // clamps it to 0..1000, so the overshoot interpolation stays 0 for the first 300
                // ms, swings past 1 and settles at 1 by 1.3 s.
                int elapsed = (int) ((System.nanoTime() - (startTime + 300000000L)) / 1000000L);
                int diff = Math.max(Math.min(elapsed, 1000), 0);
                float margin = lockScreenThickness;
                float interpolation = new OvershootInterpolator().getInterpolation(diff / 1000f);

                // While unlocked the border grows from the lock screen width to the full width
                if (!locked) {
                    // If the unlock came within 200 ms of start, the ramp takes 120 ms; otherwise
                    // it takes 500 ms. Example: 250 ms into a 500 ms ramp gives progress 0.5.
                    // While locked, progress stays 0, which leaves the lock-screen width.
                    if (unlocked) {
                        progress = 1f;
                    } else if (unlockTime - startTime < 200000000) {
                        progress = Math.min(1f, (System.nanoTime() - unlockTime) / 1000000L / 120f);
                    } else {
                        progress = Math.min(1f, (System.nanoTime() - unlockTime) / 1000000L / 500f);
                    }
                }

                // Example: thickness 20, margin 10, progress 0.5 and interpolation 1 give
                // (10*0.5+10)*1 = 15.
                float strokeWidth = ((thickness - margin) * progress + margin) * interpolation;

                // Wipes the previous frame, so the surface shows only what is drawn below.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                // enableimage is read every frame. The offsets use integer division: width 1080
                // and a 1000-wide bitmap give x 40, and a wider bitmap gives a negative offset
                // that crops both sides.
                if (background != null && prefs.getBoolean("enableimage", false)) {
                    float xCenter = (width - background.getWidth()) / 2;
                    float yCenter = (height - background.getHeight()) / 2;

                    colorMatrix.postConcat(new ColorMatrix(tintMatrix));
                    bitmapPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                    canvas.drawBitmap(background, xCenter, yCenter, bitmapPaint);
                }

                // Uses the unclamped elapsed time, so the gradient keeps turning. Speed 20 gives a
                // divisor of 1, i.e. 1° per ms; speed 11 gives 10^1.3 ≈ 19.95, i.e. about 50° per
                // second.
                rotation = (float) (elapsed / Math.pow(21 - animationSpeed, 1.3));

                Matrix matrix = new Matrix();
                // The pivot matches the gradient centre set in updateShader, so the colours spin
                // in place.
                matrix.preRotate(rotation, width / 2, height / 2);
                sweepGradient.setLocalMatrix(matrix);
                strokePaint.setStrokeWidth(strokeWidth);

                // Skips the stroke while the width is effectively zero, e.g. during the first 300
                // ms.
                if (strokeWidth > 0.001f)
                    canvas.drawPath(curvePath, strokePaint);

                // The inverse even-odd fill paints black everywhere outside the outline, covering
                // the rounded corners and the notch.
                canvas.drawPath(maskPath, fillPaint);

                holder.getSurface().unlockCanvasAndPost(canvas);
                handler.post(drawTask);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public class PreferenceChangeListener implements
            SharedPreferences.OnSharedPreferenceChangeListener {
        private final anjsoft_SampleActivity activity;

        public PreferenceChangeListener(anjsoft_SampleActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                                    String key) {

            // Geometry keys rebuild the path and return without touching the shader.
            if (key.equals("enablenotch") ||
                    key.equals("curvetop") ||
                    key.equals("curvebottom") ||
                    key.equals("notchwidth") ||
                    key.equals("notchheight") ||
                    key.equals("notchradiustop") ||
                    key.equals("notchradiusbottom") ||
                    key.equals("notchfullnessbottom")) {
                synchronized (this) {
                    rebuildCurvePath();
                }
                return;
            } else if (key.equals("newimage") && activity.prefs.getBoolean("newimage", false)) {
                activity.prefs.edit().putBoolean("newimage", false).apply();

                // Removing before posting keeps at most one reload pending.
                handler.removeCallbacks(loadBackgroundTask);
                handler.post(loadBackgroundTask);
                return;


            } else if (key.equals("thiknesssize")) {
                thickness = sharedPreferences.getInt("thiknesssize", 20);
                return;
            } else if (key.equals("thiknesssizelockscreen")) {
                lockScreenThickness = sharedPreferences.getInt("thiknesssizelockscreen", 20);
                return;
            } else if (key.equals("animationspeed")) {
                animationSpeed = sharedPreferences.getInt("animationspeed", 10);
                return;
            } else if (key.equals("color.1")) {
                color1 = sharedPreferences.getInt("color.1",
                        Color.argb(255, 236, 243, 27));
            } else if (key.equals("color.2")) {
                color2 = sharedPreferences.getInt("color.2",
                        Color.argb(255, 42, 146, 65));
            } else if (key.equals("color.3")) {
                color3 = sharedPreferences.getInt("color.3",
                        Color.argb(255, 180, 6, 183));
            } else if (key.equals("color.4")) {
                color4 = sharedPreferences.getInt("color.4",
                        Color.argb(255, 38, 36, 122));
            }

            // Reached for the colour keys and for any key not handled above.
            updateShader();
        }
    }


    public final void updateShader() {
        // Four colours with no positions sit at 0, 1/3, 2/3 and 1 of the turn, centred on the
        // surface.
        sweepGradient = new SweepGradient(width / 2, height / 2, new int[]{color1, color2, color3, color4}, null);
        strokePaint.setShader(sweepGradient);
    }


    /**
     * Traces a rounded rectangle lying one pixel outside the surface: top-right corner, top edge,
     * top-left corner, left edge, bottom corners, then the right edge back to the start. The curve
     * radii are curveTop and curveBottom.
     */
    public final void rebuildCurvePath() {
        float curveTop = prefs.getInt("curvetop", 70);
        float curveBottom = prefs.getInt("curvebottom", 70);
        float notchHeight = prefs.getInt("notchheight", 50);
        float notchWidth = prefs.getInt("notchwidth", 100) * 2;
        float notchRadiusTop = prefs.getInt("notchradiustop", 40);
        float notchRadiusBottom = prefs.getInt("notchradiusbottom", 0);

        // The +2, together with the start at xStart - 1, puts the vertical edges at x = -1 and x =
        // width + 1.
        float xStart = width + 2;
        float yStart = height + 2;
        // Straight part of the top edge between the corners. Example: width 1080 and curveTop 70
        // give 1082 - 140 = 942.
        float topLineLength = xStart - (curveTop + curveTop);
        // Centres the notch. With the default notchWidth of 200, each side gets (942 - 200) / 2 =
        // 371.
        float notchSideWidth = (topLineLength - notchWidth) / 2;
        prefs.getInt("notchfullnessbottom", 25);

        curvePath = new Path();

        curvePath.moveTo(xStart - 1, curveTop - 1);
        curvePath.rQuadTo(0, -curveTop, -curveTop, -curveTop);

        // The notch is drawn only in portrait with enablenotch set. It is cut notchHeight deep
        // into the top edge and closed as the whole outline, in place of the lines below.
        if (!landscape && prefs.getBoolean("enablenotch", false)) {
            // With the defaults, the horizontal runs are 331 + 40 + 200 + 40 + 331 = 942, so the
            // top edge ends exactly where the plain edge would; the notch is 40 + 10 = 50 deep.
            curvePath.rLineTo(-notchSideWidth + notchRadiusTop, 0);
            curvePath.rQuadTo(-notchRadiusTop, 0, -notchRadiusTop, notchRadiusTop);
            curvePath.rLineTo(0, notchHeight - notchRadiusTop - notchRadiusBottom);
            curvePath.rLineTo(-notchWidth + notchRadiusBottom + notchRadiusBottom, 0);
            curvePath.rLineTo(0, -notchHeight + notchRadiusTop + notchRadiusBottom);
            curvePath.rQuadTo(0, -notchRadiusTop, -notchRadiusTop, -notchRadiusTop);
            curvePath.rLineTo(-notchSideWidth + notchRadiusTop, 0);
            curvePath.rQuadTo(-curveTop, 0, -curveTop, curveTop);
            // yStart becomes the straight length of the side edges, e.g. 2342 - 140 = 2202 for
            // height 2340.
            yStart -= curveTop + curveBottom;
            curvePath.rLineTo(0, yStart);
            curvePath.rQuadTo(0, curveBottom, curveBottom, curveBottom);
            curvePath.rLineTo(xStart - (curveBottom + curveBottom), 0);
            curvePath.rQuadTo(curveBottom, 0, curveBottom, -curveBottom);
            curvePath.rLineTo(0, -yStart);
            curvePath.close();
            maskPath = new Path(curvePath);
            maskPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            // The notched outline is the whole outline
            return;
        }

        // The plain outline uses the same edges without the notch, and close joins it back to the
        // start.
        curvePath.rLineTo(-topLineLength, 0);
        curvePath.rQuadTo(-curveTop, 0, -curveTop, curveTop);
        curvePath.rLineTo(0, yStart - (curveTop + curveBottom));
        curvePath.rQuadTo(0, curveBottom, curveBottom, curveBottom);
        curvePath.rLineTo(xStart - (curveBottom + curveBottom), 0);
        curvePath.rQuadTo(curveBottom, 0, curveBottom, -curveBottom);
        curvePath.rLineTo(0, -yStart + (curveTop + curveBottom));
        curvePath.close();
        maskPath = new Path(curvePath);
        maskPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
    }


}
