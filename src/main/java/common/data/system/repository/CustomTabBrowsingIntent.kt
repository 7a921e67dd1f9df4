/*
 * Opens a URL in a Chrome Custom Tab when one of the listed Chrome packages offers the Custom Tabs
 * service, and otherwise hands it to an activity of this app through a private fallback action.
 * launch first probes the packages, then builds the matching intent, with an optional opaque
 * toolbar color, and starts it from the given context.
 */
package common.data.system.repository

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.core.content.ContextCompat
import common.domain.system.model.BrowsingIntent

class CustomTabBrowsingIntent(private val url: String) : BrowsingIntent {
    override fun launch(context: Context, toolbarColor: Int?) {
        // Determine the browser package name that has the desired custom tab intent
        var selectedPackageName: String? = null
        val customTabIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://")
        )
        // Tries each package in PACKAGES order on the service intent; the first that resolves a
        // Custom Tabs service wins and the loop stops, so stable Chrome is preferred over beta or
        // dev.
        val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).apply {
            for (packageName in CustomTabBrowsingIntent.PACKAGES) {
                setPackage(packageName)
                if (context.packageManager.resolveService(this, 0) != null) {
                    selectedPackageName = packageName
                    break
                }
            }
        }
        // From Android 11, package visibility can hide installed browsers, so a null result there
        // may mean missing manifest queries; the warning only logs and the fallback still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && selectedPackageName == null) {
            Log.w(
                CustomTabsClient::class.java.simpleName,
                "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.",
            )
        }

        // Forces full alpha so the toolbar is opaque, e.g. 0x00336699 becomes 0xFF336699. A null
        // toolbarColor leaves the browser's default toolbar color.
        val toolbarColor = toolbarColor?.let { it or 0xFF000000.toInt() }
        val uri = Uri.parse(url)
        // Without a Custom Tabs browser the URL goes to this app's own handler for the fallback
        // action; if no activity handles it, startActivity throws.
        if (selectedPackageName == null) {
            val fallbackIntent = Intent().apply {
                action = "fr.evlevel.common.ACTION_AUTH_FALLBACK"
                data = uri
                // Restrict the fallback to this app
                `package` = context.packageName
            }
            ContextCompat.startActivity(context, fallbackIntent, null)
        } else {
            val builder = CustomTabsIntent.Builder().apply {
                if (toolbarColor != null) setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(toolbarColor)
                        .build(),
                )
            }
            // Pins the intent to the chosen package so the tab opens in that browser, and sets the
            // URL as its data.
            val customTabsIntent = builder.build().apply {
                intent.apply {
                    `package` = selectedPackageName
                    data = uri
                }
            }
            ContextCompat.startActivity(
                context,
                customTabsIntent.intent,
                customTabsIntent.startAnimationBundle,
            )
        }
    }

    companion object {
        /**
         * Chrome channels probed in this order.
         */
        private val PACKAGES = listOf(
            "com.android.chrome",
            "com.chrome.beta",
            "com.chrome.dev",
            "com.google.android.apps.chrome",
        )
    }
}
