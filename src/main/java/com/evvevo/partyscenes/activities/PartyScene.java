/*
 * Application subclass that, when the process starts, starts Crashlytics through Fabric and
 * switches the app's default and bold typefaces to the Open Sans files in assets. It also installs
 * MultiDex as soon as the base context is attached.
 */
package com.evvevo.partyscenes.activities;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.sylversky.fontreplacer.FontReplacer;
import com.sylversky.fontreplacer.Replacer;

import io.fabric.sdk.android.Fabric;

public class PartyScene extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        Replacer replacer = FontReplacer.Build(getApplicationContext());
        replacer.setDefaultFont("fonts/opensans.ttf");
        replacer.setBoldFont("fonts/opensansbold.ttf");
        replacer.applyFont();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes kept in secondary dex files can load before anything in
        // onCreate needs them.
        MultiDex.install(this);
    }
}
