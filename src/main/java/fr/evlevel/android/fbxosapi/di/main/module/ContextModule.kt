/*
 * Keeps the application context rather than the context passed in, plus the app name.
 */
package fr.evlevel.android.fbxosapi.di.main.module

import android.content.Context

class ContextModule(context: Context, appName: String) {
    val contextRef = context.applicationContext
    val appNameRef = appName
}
