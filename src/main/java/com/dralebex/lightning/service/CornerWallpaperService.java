/*
 * Provides a wallpaper engine that redraws in a self-reposting loop on its handler while visible.
 * Each frame clears the surface, optionally draws bg.png centred, strokes the outline path with a
 * rotating four-colour sweep gradient, then paints everything outside the outline black. Settings
 * come from the "screenwallpaper" preferences; the engine listens for changes and rebuilds the
 * path or the shader, or stores a single number, as the key requires. All geometry is kept in
 * portrait coordinates, and the canvas is rotated for landscape.
 */
package com.dralebex.lightning.service;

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
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.animation.OvershootInterpolator;

import com.dralebex.lightning.R;

import java.io.File;

/**
 * The live wallpaper: draws what anjsoft_SampleActivity previews, a rotating sweep-gradient
 * stroke along the screen outline, from the same "screenwallpaper" preferences.
 */
public class CornerWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new CornerEngine();
    }

    /**
     * Its fields are state shared by the engine callbacks, the preference listener and the two
     * Runnables.
     */
    public class CornerEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        public SharedPreferences prefs;
        public SurfaceHolder holder;
        public Bitmap background;
        public Paint fillPaint, strokePaint, bitmapPaint;
        public Path curvePath, maskPath;
        public float rotation;
        public SweepGradient sweepGradient;
        /**
         * Portrait-oriented sizes: in landscape they hold the surface's height and width swapped.
         */
        public int width, height;
        public int color1, color2, color3, color4;
        public ColorMatrix colorMatrix, tintMatrix;
        /**
         * thickness is the stroke width when unlocked and lockScreenThickness the width while
         * locked; animationSpeed sets how fast the gradient turns.
         */
        public float thickness, lockScreenThickness, animationSpeed;
        /**
         * locked mirrors the keyguard as of the last refreshLockState; unlocked is set only in
         * onCreate and is true only if the engine was created outside the keyguard.
         */
        public boolean running, locked, unlocked, landscape;
        /**
         * Both are in System.nanoTime units; unlockTime stays 0 until a change from locked to
         * unlocked is seen.
         */
        public long startTime, unlockTime;
        public Handler handler;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            holder = surfaceHolder;
            prefs = getSharedPreferences("screenwallpaper", MODE_PRIVATE);
            prefs.registerOnSharedPreferenceChangeListener(this);

            // Values stored as ints are widened to float for the width arithmetic in drawTask.
            thickness = prefs.getInt("thiknesssize", 20);
            lockScreenThickness = prefs.getInt("thiknesssizelockscreen", 20);
            animationSpeed = prefs.getInt("animationspeed", 20);
            color1 = prefs.getInt("color.1", Color.argb(255, 236, 243, 27));
            color2 = prefs.getInt("color.2", Color.argb(255, 42, 146, 65));
            color3 = prefs.getInt("color.3", Color.argb(255, 180, 6, 183));
            color4 = prefs.getInt("color.4", Color.argb(255, 38, 36, 122));

            // A bare paint exists this early so that updateShader below has a paint to set the
            // shader on; onSurfaceChanged replaces it.
            strokePaint = new Paint();
            handler = new Handler();
            running = true;
            startTime = System.nanoTime();
            // locked is still false at this point, so this call can only set it to true and never
            // records an unlock time.
            refreshLockState();
            // An engine created unlocked draws full width whenever it is unlocked; one created
            // locked ramps up after each unlock.
            unlocked = !locked;
            if (unlocked) {
                unlockTime = 0;
            }
            // width and height are still 0 here, so the path and shader are rebuilt in
            // onSurfaceChanged once the size is known.
            rebuildCurvePath();
            updateShader();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            this.holder = holder;
            // Paths are built in portrait coordinates; drawTask rotates the canvas in landscape
            landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // For example, a 1920x1080 landscape surface gives width 1080 and height 1920, the
            // same as the portrait surface.
            this.width = landscape ? height : width;
            this.height = landscape ? width : height;

            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(getResources().getColor(R.color.black));

            // A new stroke paint has no shader, so updateShader must run after this, as it does
            // below.
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(getResources().getColor(R.color.white));
            bitmapPaint = new Paint();
            bitmapPaint.setColor(getResources().getColor(R.color.white));

            // A new ColorMatrix is the identity, so the initial filter leaves the bitmap's colours
            // unchanged.
            colorMatrix = new ColorMatrix();
            tintMatrix = new ColorMatrix();
            colorMatrix.postConcat(tintMatrix);
            bitmapPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

            updateShader();
            rebuildCurvePath();
            // Loading is posted to the handler rather than run inline, and it runs again on every
            // size change.
            handler.post(loadBackgroundTask);
        }

        // Frames are drawn only while the wallpaper is visible
        @Override
        public void onVisibilityChanged(boolean visible) {
            // Removing first guarantees at most one pending drawTask, since each run reposts
            // itself.
            handler.removeCallbacks(drawTask);
            if (visible) {
                handler.post(drawTask);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Stops the loop before the surface goes, since drawTask locks the canvas of holder.
            handler.removeCallbacks(drawTask);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // With running false, any drawTask that still runs returns before touching the
            // surface.
            running = false;
            handler.removeCallbacks(drawTask);
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }

        /**
         * Polled on every frame; unlockTime is recorded only on the frame where the keyguard is
         * first seen gone after being up, so a steady unlocked state never moves it.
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
         * Reads bg.png from the app's files directory; a missing file sets background to null, so
         * drawTask skips the image step. A new image is signalled through the newimage preference.
         */
        public Runnable loadBackgroundTask = new Runnable() {
            @Override
            public void run() {
                File file = new File(getApplicationContext().getFilesDir(), "bg.png");
                background = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
            }
        };

        /**
         * Draws one frame per run, then reposts itself; any exception is printed and ends the loop
         * until the next visibility change posts the task again.
         */
        public Runnable drawTask = new Runnable() {
            @Override
            public void run() {
                try {
                    if (!running)
                        return;

                    refreshLockState();

                    Canvas canvas = holder.lockCanvas();
                    float progress = 0;

                    // Rotating by -90 and then shifting down by width maps a portrait point (x, y)
                    // to (y, width - x), so paths built in portrait space fill the landscape
                    // surface.
                    if (landscape) {
                        Matrix matrix = new Matrix();
                        matrix.preRotate(-90);
                        matrix.postTranslate(0, width);
                        canvas.setMatrix(matrix);
                    }

                    // The grow-in runs from 300 ms to 1300 ms after start
                    int elapsed = (int) ((System.nanoTime() - (startTime + 300000000L)) / 1000000L);
                    int diff = Math.max(Math.min(elapsed, 1000), 0);
                    float margin = lockScreenThickness;
                    // OvershootInterpolator goes from 0 at 0 to 1 at 1 but rises above 1 in
                    // between, so the stroke briefly grows wider than its target before it
                    // settles.
                    float interpolation = new OvershootInterpolator().getInterpolation(diff / 1000f);

                    // While locked only the lock-screen width shows; after unlock it grows to full
                    if (!locked) {
                        // A progress of 0 while locked makes the width equal lockScreenThickness;
                        // a progress of 1 gives thickness.
                        if (unlocked) {
                            progress = 1f;
                        } else if (unlockTime - startTime < 200000000) {
                            progress = Math.min(1f, (System.nanoTime() - unlockTime) / 1000000L / 120f);
                        } else {
                            progress = Math.min(1f, (System.nanoTime() - unlockTime) / 1000000L / 500f);
                        }
                    }

                    // Blends linearly from the lock-screen width to the full width, then scales by
                    // the grow-in; for example, thickness 30, lockScreenThickness 10 and progress
                    // 0.5 give 20 before scaling, and the result is 0 during the first 300 ms.
                    float strokeWidth = ((thickness - margin) * progress + margin) * interpolation;

                    // Clears the previous frame to transparent so nothing from it survives.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                    // enableimage is read on every frame, so toggling it needs no branch in the
                    // preference listener.
                    if (background != null && prefs.getBoolean("enableimage", false)) {
                        // Integer division centres the bitmap; an image larger than the surface
                        // gets negative offsets and is cropped on both sides.
                        float xCenter = (width - background.getWidth()) / 2;
                        float yCenter = (height - background.getHeight()) / 2;
                        colorMatrix.postConcat(new ColorMatrix(tintMatrix));
                        bitmapPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                        canvas.drawBitmap(background, xCenter, yCenter, bitmapPaint);
                    }

                    // The angle in degrees is elapsed milliseconds divided by (21 -
                    // animationSpeed)^1.3. Speed 20 gives 1 degree per millisecond; speed 10 gives
                    // a divisor of about 22.6, or about 44 degrees per second. The divisor stays
                    // positive only for speeds below 21.
                    rotation = (float) (elapsed / Math.pow(21 - animationSpeed, 1.3));

                    Matrix matrix = new Matrix();
                    // Rotating the gradient's local matrix about the centre turns the colours
                    // while the path itself stays in place.
                    matrix.preRotate(rotation, width / 2, height / 2);
                    sweepGradient.setLocalMatrix(matrix);
                    // The stroke is centred on the outline, and the mask drawn afterwards covers
                    // its outer half, so about strokeWidth / 2 stays visible inside the screen
                    // edge.
                    strokePaint.setStrokeWidth(strokeWidth);

                    // Skipping near-zero widths avoids Paint's width-0 hairline mode, which would
                    // otherwise draw a 1-pixel line during the grow-in.
                    if (strokeWidth > 0.001f)
                        canvas.drawPath(curvePath, strokePaint);

                    // Everything outside the outline is masked black
                    canvas.drawPath(maskPath, fillPaint);

                    // The canvas is posted before the task is reposted, so each run yields exactly
                    // one frame; the next frame runs as soon as the looper reaches it, with no
                    // fixed delay.
                    holder.unlockCanvasAndPost(canvas);
                    handler.post(drawTask);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        /**
         * Path keys rebuild the outline, newimage reloads the bitmap, and the three numbers are
         * stored for the next frame; every other key, colours included, falls through to
         * updateShader.
         */
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (key.equals("enablenotch") ||
                    key.equals("curvetop") ||
                    key.equals("curvebottom") ||
                    key.equals("notchwidth") ||
                    key.equals("notchheight") ||
                    key.equals("notchradiustop") ||
                    key.equals("notchradiusbottom") ||
                    key.equals("notchfullnessbottom")) {
                rebuildCurvePath();
                return;
            } else if (key.equals("newimage") && prefs.getBoolean("newimage", false)) {
                // Writing false back fires this listener again with newimage false; that call
                // matches no branch and only rebuilds the shader.
                prefs.edit().putBoolean("newimage", false).apply();
                // Removing the pending load first keeps at most one load queued.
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
                color1 = sharedPreferences.getInt("color.1", Color.argb(255, 236, 243, 27));
            } else if (key.equals("color.2")) {
                color2 = sharedPreferences.getInt("color.2", Color.argb(255, 42, 146, 65));
            } else if (key.equals("color.3")) {
                color3 = sharedPreferences.getInt("color.3", Color.argb(255, 180, 6, 183));
            } else if (key.equals("color.4")) {
                color4 = sharedPreferences.getInt("color.4", Color.argb(255, 38, 36, 122));
            }
            updateShader();
        }

        /**
         * Null positions spread the four colours evenly around the centre, from color1 at angle 0
         * to color4 at the full turn; strokePaint must already exist, which onCreate ensures.
         */
        public final void updateShader() {
            sweepGradient = new SweepGradient(width / 2, height / 2, new int[]{color1, color2, color3, color4}, null);
            strokePaint.setShader(sweepGradient);
        }

        // The same outline as the preview's, with the notch cut into the top edge when enabled
        public final void rebuildCurvePath() {
            // Values are read fresh from prefs on each call; notchwidth is doubled, so the default
            // 100 gives a 200-wide notch.
            float curveTop = prefs.getInt("curvetop", 70);
            float curveBottom = prefs.getInt("curvebottom", 70);
            float notchHeight = prefs.getInt("notchheight", 50);
            float notchWidth = prefs.getInt("notchwidth", 100) * 2;
            float notchRadiusTop = prefs.getInt("notchradiustop", 40);
            float notchRadiusBottom = prefs.getInt("notchradiusbottom", 0);

            // The two extra pixels let the outline run one pixel outside each screen edge: on a
            // 1080x1920 surface with curveTop 70, the path starts at (1081, 69) and the top-right
            // curve ends at (1011, -1).
            float xStart = width + 2;
            float yStart = height + 2;
            // This is the straight part of the top edge between the corners, for example 1082 -
            // 140 = 942; with the default 200-wide notch, each side is (942 - 200) / 2 = 371.
            float topLineLength = xStart - (curveTop + curveTop);
            float notchSideWidth = (topLineLength - notchWidth) / 2;

            curvePath = new Path();
            curvePath.moveTo(xStart - 1, curveTop - 1);
            curvePath.rQuadTo(0, -curveTop, -curveTop, -curveTop);

            // The notch is cut only in portrait and only when enablenotch is set; landscape always
            // takes the plain outline below.
            if (!landscape && prefs.getBoolean("enablenotch", false)) {
                // With the defaults (side 371, top radius 40, height 50, bottom radius 0), the cut
                // runs from x 1011 to 680, curves down to (640, 39), drops to y 49, runs 200 left
                // to x 440, rises to y 39 and curves up to (400, -1). It then runs 331 to x 69,
                // where the plain path would also be.
                curvePath.rLineTo(-notchSideWidth + notchRadiusTop, 0);
                curvePath.rQuadTo(-notchRadiusTop, 0, -notchRadiusTop, notchRadiusTop);
                curvePath.rLineTo(0, notchHeight - notchRadiusTop - notchRadiusBottom);
                curvePath.rLineTo(-notchWidth + notchRadiusBottom + notchRadiusBottom, 0);
                curvePath.rLineTo(0, -notchHeight + notchRadiusTop + notchRadiusBottom);
                curvePath.rQuadTo(0, -notchRadiusTop, -notchRadiusTop, -notchRadiusTop);
                curvePath.rLineTo(-notchSideWidth + notchRadiusTop, 0);
                curvePath.rQuadTo(-curveTop, 0, -curveTop, curveTop);
                // From here the outline matches the plain branch below: left side, bottom corners
                // and right side.
                yStart -= curveTop + curveBottom;
                curvePath.rLineTo(0, yStart);
                curvePath.rQuadTo(0, curveBottom, curveBottom, curveBottom);
                curvePath.rLineTo(xStart - (curveBottom + curveBottom), 0);
                curvePath.rQuadTo(curveBottom, 0, curveBottom, -curveBottom);
                curvePath.rLineTo(0, -yStart);
                curvePath.close();
                // The mask copies the closed outline with an inverse fill, so filling it paints
                // only outside the outline.
                maskPath = new Path(curvePath);
                maskPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
                return;
            }

            // Without a notch, the top edge runs the whole 942 in the example and reaches (69,
            // -1); the left edge then sits at x -1 and the bottom at y height + 1 = 1921.
            curvePath.rLineTo(-topLineLength, 0);
            curvePath.rQuadTo(-curveTop, 0, -curveTop, curveTop);
            curvePath.rLineTo(0, yStart - (curveTop + curveBottom));
            curvePath.rQuadTo(0, curveBottom, curveBottom, curveBottom);
            curvePath.rLineTo(xStart - (curveBottom + curveBottom), 0);
            curvePath.rQuadTo(curveBottom, 0, curveBottom, -curveBottom);
            // Rising by the same length as the left side brings the path back to (width + 1,
            // curveTop - 1), so close() adds no visible segment.
            curvePath.rLineTo(0, -yStart + (curveTop + curveBottom));
            curvePath.close();
            maskPath = new Path(curvePath);
            maskPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        }
    }
}
