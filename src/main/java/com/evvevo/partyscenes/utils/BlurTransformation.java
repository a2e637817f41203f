/*
 * Blurs an image cheaply by doing the work on a copy shrunk by SAMPLING in each dimension. The
 * copy's pixels go through a horizontal and then a vertical box blur, three times over, in two int
 * arrays used in turn. The result is rebuilt as an ARGB_8888 bitmap and scaled back to the
 * source's own size; outWidth, outHeight and the pool are not used. getId gives the class name as
 * Glide's cache key, so all instances share cached results.
 */
package com.evvevo.partyscenes.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that blurs the image: a copy scaled down by SAMPLING gets three box-blur
 * passes (close to a Gaussian blur) and is scaled back to the source size.
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * For example an 800x600 source is blurred at 100x75, 64 times fewer pixels, and each small
     * pixel spreads over about 8 source pixels once scaled back.
     */
    private static final int SAMPLING = 8;
    /**
     * A window of 2 * 3 + 1 = 7 small pixels, about 56 source pixels wide.
     */
    private static final int RADIUS = 3;
    private static final int PASSES = 3;

    public BlurTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Math.max keeps a source narrower or shorter than 8 pixels from giving a 0 size, which
        // createScaledBitmap rejects.
        int w = Math.max(1, width / SAMPLING);
        int h = Math.max(1, height / SAMPLING);

        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        // Each pass reads one array and writes the other: horizontal pixels into buffer, then
        // vertical buffer back into pixels. The finished blur therefore always ends in pixels.
        // Blurring in place would mix already averaged values into the sliding window.
        for (int i = 0; i < PASSES; i++) {
            boxBlur(pixels, buffer, w, h, RADIUS, true);
            boxBlur(buffer, pixels, w, h, RADIUS, false);
        }
        Bitmap blurred = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        // Scaling up with filtering smooths the blocky small image; the result matches the source
        // size, not the requested out size.
        return Bitmap.createScaledBitmap(blurred, width, height, true);
    }

    /**
     * One box-blur pass along rows (horizontal) or columns: each output pixel is the mean of the
     * 2 * radius + 1 input pixels around it, edges repeated. Channels are averaged separately.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        // A horizontal line is one row of w pixels whose neighbours are 1 index apart. A vertical
        // line is a column of h pixels whose neighbours are w apart. For example, with w = 100,
        // column 3 uses indices 3, 103, 203 and so on.
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            // The sums start as the window around position 0; clamped indices make pixel 0 count
            // radius + 1 = 4 times there.
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + clamp(i, length) * step];
                // >>> keeps alpha unsigned in 0..255; the other channels use >> with a 0xff mask.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates, for example a red sum of 1000 over 7 gives 142. The
                // largest sum, 7 * 255 = 1785, cannot overflow.
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Sliding the window drops the pixel at i - radius and adds the one at i + radius
                // + 1, so each pixel costs the same work whatever the radius.
                int leaving = in[start + clamp(i - radius, length) * step];
                int entering = in[start + clamp(i + radius + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        // Indices past either end take the edge pixel, which repeats the border instead of reading
        // outside the line.
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    /**
     * Glide uses this id to tell transformations apart in its cache; BlurTransformation has no
     * varying settings, so the class name is enough.
     */
    @Override
    public String getId() {
        return getClass().getName();
    }
}
