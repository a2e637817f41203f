/*
 * Stand-in for the FontReplacer library (not served here): builds a Replacer for the app's context.
 */
package com.sylversky.fontreplacer;

import android.content.Context;

public class FontReplacer {

    public static Replacer Build(Context context) {
        return new Replacer(context);
    }
}
