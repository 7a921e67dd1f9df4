package common.data.apps.repository

import android.content.Context
import android.content.Intent
import android.net.Uri
import common.data.apps.mapper.BrandAppLinkToIntent
import common.domain.apps.model.BrandAppInfo
import common.domain.apps.model.BrandAppLink

class BrandApplicationRepositoryImpl(
    private val context: Context
) {

    /**
     * Installed means the app has a launcher activity, so an installed package with no launchable
     * activity is reported as not installed.
     */
    fun getApp(type: BrandAppInfo.Type): BrandAppInfo {
        val isInstalled = context.packageManager.getLaunchIntentForPackage(type.packageName) != null
        return BrandAppInfo(
            type = type,
            isInstalled = isInstalled
        )
    }

    private val BrandAppInfo.Type.packageName
        get() = when (this) {
            BrandAppInfo.Type.Hub -> "fr.evlevel.download"
            BrandAppInfo.Type.Security -> "fr.evlevel.security"
            BrandAppInfo.Type.Network -> "fr.evlevel.network"
            BrandAppInfo.Type.OQEE -> "net.oqee.androidmobile"
            BrandAppInfo.Type.MyFree -> "fr.free.moncomptefree"
            BrandAppInfo.Type.Companion -> "fr.evlevel.android.compagnon"
        }

    fun getDeepLink(link: BrandAppLink): Intent? {
        val intent = BrandAppLinkToIntent(context)(link)

        // The link is returned only when some activity can resolve it, so callers get null instead
        // of an ActivityNotFoundException on start.
        return context.packageManager.queryIntentActivities(intent, 0).takeIf {
            it.isNotEmpty()
        }?.let { intent }
    }

    fun getLaunchIntent(type: BrandAppInfo.Type): Intent? =
        context.packageManager.getLaunchIntentForPackage(type.packageName)

    /**
     * Unlike getDeepLink, this intent is never checked for a handler before it is returned.
     */
    fun getStoreIntent(type: BrandAppInfo.Type) = Intent(Intent.ACTION_VIEW).also {
        it.data =
            Uri.parse("https://play.google.com/store/apps/details?id=${type.packageName}")
    }
}
