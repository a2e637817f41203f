/*
 * Stand-in for the FontReplacer library (not served here): makes the given asset fonts, as one
 * family of a regular and a bold font, the process's default and bold typefaces and the fonts of
 * the sans-serif family names, by replacing Typeface's static defaults and system font map.
 */
package com.sylversky.fontreplacer;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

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
        Typeface family;
        try {
            FontFamily.Builder fonts = new FontFamily.Builder(new Font.Builder(context.getAssets(), defaultFont).build());
            if (boldFont != null) {
                fonts.addFont(new Font.Builder(context.getAssets(), boldFont).build());
            }
            family = new Typeface.CustomFallbackBuilder(fonts.build()).build();
        } catch (IOException e) {
            throw new IllegalStateException("The fonts can't be read", e);
        }
        Typeface bold = Typeface.create(family, Typeface.BOLD);
        replace("DEFAULT", family);
        replace("SANS_SERIF", family);
        replaceDefault(Typeface.NORMAL, family);
        replace("DEFAULT_BOLD", bold);
        replaceDefault(Typeface.BOLD, bold);
        replaceFamilies(family);
    }

    /** Themed text takes its font by family name ("sans-serif", "sans-serif-medium", ..) from this map. */
    private static void replaceFamilies(Typeface family) {
        try {
            Field field = Typeface.class.getDeclaredField("sSystemFontMap");
            field.setAccessible(true);
            for (Map.Entry<String, Typeface> e : ((Map<String, Typeface>) field.get(null)).entrySet()) {
                if (e.getKey().startsWith("sans-serif")) {
                    e.setValue(Typeface.create(family, e.getValue().getWeight(), e.getValue().isItalic()));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Typeface families can't be replaced", e);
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
