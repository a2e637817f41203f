/*
 * Stand-in for AccountKitController of the AccountKit sign-in SDK (its sign-in is not used here):
 * only getApplicationContext(), which answers the app's Context. AccountKitContextProvider sets it
 * when the app starts.
 */
package com.facebook.accountkit.internal;

import android.content.Context;

public class AccountKitController {

    private static Context applicationContext;

    static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
