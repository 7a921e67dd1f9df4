/*
 * Tests how SupportUseCase picks the support page: an intent on the account app's help link when
 * that app is installed and some activity resolves the link, and the contact page otherwise.
 * Robolectric's shadow package manager stands in for installing the app: installAccountApp
 * registers a launcher activity, which the brand repository then reports as installed, and
 * optionally an activity that filters https links on the brand host. The package name is read from
 * the repository's own store link, so the test follows whatever package the repository names.
 */
package common.domain.support

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import org.robolectric.RuntimeEnvironment
import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.data.link.repository.LinkRepositoryImpl
import common.domain.apps.model.BrandAppInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupportUseCaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val apps = BrandApplicationRepositoryImpl(context)
    private val useCase = SupportUseCase(apps, LinkRepositoryImpl())
    /**
     * The expected fallback, read from a link repository of the same kind as the one the use case
     * holds.
     */
    private val contactPage = LinkRepositoryImpl().getLinkUrl(common.domain.common.model.Link.CONTACT)
    /** The account app's package, as the repository names it in its store link. */
    private val accountPackage = apps.getStoreIntent(BrandAppInfo.Type.ACCOUNT).data!!.getQueryParameter("id")!!

    /** Installs the account app with a launcher activity, and optionally a handler of its help link. */
    private fun installAccountApp(handlesHelpLink: Boolean) {
        // The shadow lets the test add activities and intent filters that the package manager
        // would otherwise learn from an installed package.
        val pm = shadowOf(context.packageManager)
        val launcher = ComponentName(accountPackage, "Main")
        pm.addActivityIfNotPresent(launcher)
        // The MAIN and LAUNCHER filter gives the package a launchable entry.
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        if (handlesHelpLink) {
            val help = ComponentName(accountPackage, "Help")
            pm.addActivityIfNotPresent(help)
            pm.addIntentFilterForActivity(help, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("https")
                addDataAuthority("brand.example", null)
            })
        }
    }

    @Test
    fun supportOpensTheAccountAppHelpWhenItCanShowIt() {
        installAccountApp(handlesHelpLink = true)
        val intent = useCase.getSupportIntent()!!
        assertEquals("https://brand.example/app/account/assistance", intent.dataString)
        assertTrue(apps.getApp(BrandAppInfo.Type.ACCOUNT).isInstalled)
    }

    @Test
    fun supportFallsBackToTheContactPage() {
        // not installed: contact page, and the app is reported missing with its store page
        assertEquals(contactPage, useCase.getSupportIntent()!!.dataString)
        assertFalse(apps.getApp(BrandAppInfo.Type.ACCOUNT).isInstalled)
        // While the app is missing, the repository points to its Google Play details page.
        assertTrue(apps.getStoreIntent(BrandAppInfo.Type.ACCOUNT).dataString!!.startsWith("https://play.google.com/store/apps/details?id="))
        // installed but nothing resolves its help link: contact page too
        installAccountApp(handlesHelpLink = false)
        // Being installed is not enough: with no activity resolving the help link, the use case
        // still falls back.
        assertEquals(contactPage, useCase.getSupportIntent()!!.dataString)
    }
}
