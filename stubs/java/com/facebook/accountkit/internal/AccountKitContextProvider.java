/*
 * Part of the AccountKit stand-in (see AccountKitController): a ContentProvider declared in the
 * app's manifest, created when the app starts, before any Activity; it only hands the app's
 * Context to AccountKitController and serves no data.
 */
package com.facebook.accountkit.internal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class AccountKitContextProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        AccountKitController.setApplicationContext(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
