// Stand-in for com.google.firebase.inappmessaging.internal.Logging (Firebase In-App Messaging, not served here):
// the library's info log, which the app's display registration writes to.
package com.google.firebase.inappmessaging.internal;

import android.util.Log;

public class Logging {
    private static final String TAG = "FIAM.Headless";

    private Logging() {
    }

    public static void logi(String message) {
        Log.i(TAG, message);
    }
}
