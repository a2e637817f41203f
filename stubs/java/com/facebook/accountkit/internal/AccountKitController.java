/*
 * Stand-in for AccountKitController of the AccountKit sign-in SDK (its sign-in is not used here):
 * only getApplicationContext(), which answers the app's Context. The SDK keeps the Context it was
 * initialised with; this stand-in takes the running Application from the framework's ActivityThread
 * on first use and keeps it.
 */
package com.facebook.accountkit.internal;

import android.content.Context;

public class AccountKitController {

    private static Context applicationContext;

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                applicationContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No running application", e);
            }
        }
        return applicationContext;
    }
}
