/*
 * Runs the live wallpaper's engine against a fake SurfaceHolder whose canvas draws into a 200x300
 * bitmap and counts posted frames. The test builds the engine, sizes it, makes it visible and
 * steps the main looper one task at a time. It checks that the border is painted and the centre
 * left clear, that saving new colours redraws on the next task, and that enabling the notch
 * rebuilds the outline. It also checks that hiding the engine leaves nothing queued.
 */
package com.dralebex.lightning.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CornerWallpaperServiceTest {
    // The system's part: a surface whose canvas draws into a bitmap
    static class BitmapHolder implements SurfaceHolder {
        /**
         * Same 200x300 size as getSurfaceFrame and onSurfaceChanged, so the pixel coordinates map
         * one to one.
         */
        final Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        /**
         * Counts unlockCanvasAndPost calls, that is, frames the engine finished.
         */
        int frames;

        /**
         * A new Canvas on each lock, all over the same bitmap, so pixels carry over between frames
         * unless the engine clears them.
         */
        public Canvas lockCanvas() {
            return new Canvas(bitmap);
        }

        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        public void unlockCanvasAndPost(Canvas canvas) {
            frames++;
        }

        /**
         * Callbacks are dropped, so the engine runs only through the direct calls the test makes.
         */
        public void addCallback(Callback callback) {
        }

        public void removeCallback(Callback callback) {
        }

        public boolean isCreating() {
            return false;
        }

        public void setType(int type) {
        }

        public void setFixedSize(int width, int height) {
        }

        public void setSizeFromLayout() {
        }

        public void setFormat(int format) {
        }

        public void setKeepScreenOn(boolean screenOn) {
        }

        public Rect getSurfaceFrame() {
            return new Rect(0, 0, 200, 300);
        }

        /**
         * No real Surface, so the test holds only if the engine draws through lockCanvas alone.
         */
        public Surface getSurface() {
            return null;
        }
    }

    @Test
    public void drawsTheGradientBorderWhileVisibleAndFollowsColourChanges() {
        CornerWallpaperService service = Robolectric.setupService(CornerWallpaperService.class);
        CornerWallpaperService.CornerEngine engine = (CornerWallpaperService.CornerEngine) service.onCreateEngine();
        BitmapHolder holder = new BitmapHolder();
        engine.onCreate(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 200, 300);
        // Moves startTime back by 2000000000, so the first draw happens as if that much time had
        // already passed since the start.
        engine.startTime -= 2000000000L;
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(1, holder.frames);

        // (195,150) lies 5 px inside the right edge at mid-height, on the border. The centre,
        // (100,150), must stay 0, fully transparent.
        int border = holder.bitmap.getPixel(195, 150);
        assertEquals(255, Color.alpha(border));
        assertNotEquals(Color.BLACK, border);
        assertEquals(0, holder.bitmap.getPixel(100, 150));

        // With all four colours red, the gradient is solid red, so the border pixel must equal red
        // exactly. One task must redraw, taking frames to 2, and the earlier pixel must not
        // already have been red.
        service.getSharedPreferences("screenwallpaper", Context.MODE_PRIVATE).edit()
                .putInt("color.1", Color.RED).putInt("color.2", Color.RED)
                .putInt("color.3", Color.RED).putInt("color.4", Color.RED).commit();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(2, holder.frames);
        assertEquals(Color.RED, holder.bitmap.getPixel(195, 150));
        assertNotEquals(Color.RED, border);

        // A notch narrow enough for this 200 px screen: its outline ends 1 px past the right edge
        service.getSharedPreferences("screenwallpaper", Context.MODE_PRIVATE).edit()
                .putInt("notchwidth", 20).putBoolean("enablenotch", true).commit();
        // No looper step runs after this commit, so the listener must rebuild curvePath during the
        // commit itself.
        RectF bounds = new RectF();
        engine.curvePath.computeBounds(bounds, true);
        assertEquals(201f, bounds.right, 0f);

        // Hiding the engine must remove its pending draw, leaving the main looper with nothing
        // queued.
        engine.onVisibilityChanged(false);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
