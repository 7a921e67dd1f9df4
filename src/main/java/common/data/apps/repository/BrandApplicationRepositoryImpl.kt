/*
 * Reports whether a brand app is installed and builds intents to launch it, open a link in it, or
 * view its store page. Each app type is turned into a package name by one private property, and
 * the package manager answers every query; a null result means the app or a handler is missing.
 */
package common.data.apps.repository

import android.content.Context
import android.content.Intent
import android.net.Uri
import common.data.apps.mapper.BrandAppLinkToIntent
import common.domain.apps.model.BrandAppInfo
import common.domain.apps.model.BrandAppLink
import common.domain.apps.repository.BrandApplicationsRepository

class BrandApplicationRepositoryImpl(
    private val context: Context
) : BrandApplicationsRepository {

    override fun getApp(type: BrandAppInfo.Type): BrandAppInfo {
        val isInstalled = context.packageManager.getLaunchIntentForPackage(type.packageName) != null
        return BrandAppInfo(
            type = type,
            isInstalled = isInstalled
        )
    }

    private val BrandAppInfo.Type.packageName
        get() = when (this) {
            BrandAppInfo.Type.DOWNLOAD -> "fr.evlevel.download"
            BrandAppInfo.Type.SECURITY -> "fr.evlevel.security"
            BrandAppInfo.Type.NETWORK -> "fr.evlevel.network"
            BrandAppInfo.Type.TV -> "net.oqee.androidmobile"
            BrandAppInfo.Type.ACCOUNT -> "fr.free.moncomptefree"
            BrandAppInfo.Type.COMPANION -> "fr.evlevel.android.compagnon"
        }

    override fun getDeepLink(link: BrandAppLink): Intent? {
        val intent = BrandAppLinkToIntent(context)(link)

        // The built intent is returned only when at least one activity can handle it; with no
        // match the caller gets null.
        return context.packageManager.queryIntentActivities(intent, 0).takeIf {
            it.isNotEmpty()
        }?.let { intent }
    }

    override fun getLaunchIntent(type: BrandAppInfo.Type): Intent? =
        context.packageManager.getLaunchIntentForPackage(type.packageName)

    override fun getStoreIntent(type: BrandAppInfo.Type): Intent = Intent(Intent.ACTION_VIEW).also {
        it.data =
            Uri.parse("https://play.google.com/store/apps/details?id=${type.packageName}")
    }
}
