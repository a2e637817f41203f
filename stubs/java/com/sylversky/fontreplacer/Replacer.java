/*
 * Stand-in for the FontReplacer library (not served here): makes the given asset fonts the
 * process's default and bold typefaces by replacing Typeface's static defaults.
 */
package com.sylversky.fontreplacer;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class Replacer {
    private final Context context;
    private String defaultFont;
    private String boldFont;

    Replacer(Context context) {
        this.context = context;
    }

    public void setDefaultFont(String assetPath) {
        defaultFont = assetPath;
    }

    public void setBoldFont(String assetPath) {
        boldFont = assetPath;
    }

    public void applyFont() {
        if (defaultFont != null) {
            Typeface regular = Typeface.createFromAsset(context.getAssets(), defaultFont);
            replace("DEFAULT", regular);
            replace("SANS_SERIF", regular);
            replaceDefault(Typeface.NORMAL, regular);
        }
        if (boldFont != null) {
            Typeface bold = Typeface.createFromAsset(context.getAssets(), boldFont);
            replace("DEFAULT_BOLD", bold);
            replaceDefault(Typeface.BOLD, bold);
        }
    }

    private static void replace(String name, Typeface typeface) {
        try {
            Field field = Typeface.class.getDeclaredField(name);
            Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
            unsafe.putObjectVolatile(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), typeface);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Typeface." + name + " can't be replaced", e);
        }
    }

    /** Typeface.defaultFromStyle answers from this array. */
    private static void replaceDefault(int style, Typeface typeface) {
        try {
            Field field = Typeface.class.getDeclaredField("sDefaults");
            field.setAccessible(true);
            ((Typeface[]) field.get(null))[style] = typeface;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Typeface defaults can't be replaced", e);
        }
    }
}
