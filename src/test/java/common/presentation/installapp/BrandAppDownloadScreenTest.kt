/*
 * Two tests: one opens the download destination in the running program and uses the screen as a
 * user would; the other drives the view model alone for several app types. Expected store links
 * come from BrandApplicationRepositoryImpl.getStoreIntent, so the tests check which app each type
 * maps to rather than fixed URLs.
 */
package common.presentation.installapp

import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.button.MaterialButton
import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.domain.apps.model.BrandAppInfo
import common.presentation.installapp.model.BrandApplicationType
import common.presentation.installapp.ui.BrandAppDownloadFragment
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart
import testsupport.diViewModel
import common.presentation.installapp.viewmodel.BrandAppDownloadViewModel

/** The download screen of the maker's other apps, through the app's graph (its brand_application_download graph). */
@RunWith(RobolectricTestRunner::class)
class BrandAppDownloadScreenTest {

    /**
     * A fresh repository on the test application gives the store link expected for a type.
     */
    private fun storePage(type: BrandAppInfo.Type) =
        BrandApplicationRepositoryImpl(RuntimeEnvironment.getApplication()).getStoreIntent(type).data.toString()

    @Test
    fun downloadScreenShowsTheAppsTextsAndOpensItsStorePage() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.brand_application_download, bundleOf("boxId" to program.boxId, "appType" to BrandApplicationType.SECURITY))
            val host = program.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_network)!!
            // The screen is looked up anew on each call, because the fragment appears after
            // navigation and goes away when the screen closes.
            fun screen() = host.childFragmentManager.fragments.filterIsInstance<BrandAppDownloadFragment>().firstOrNull()
            program.waitFor { screen()?.view != null }
            val view = screen()!!.requireView()

            assertEquals(program.activity.getString(R.string.security_app_download_title), view.findViewById<TextView>(R.id.brand_app_download_title)!!.text.toString())
            view.findViewById<MaterialButton>(R.id.brand_app_download_button)!!.performClick()
            // Runs the click's pending main-thread work before the started activity is read.
            program.idle()

            // the security app is not installed on the device: its store page opens and the screen closes
            val started = shadowOf(program.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(storePage(BrandAppInfo.Type.SECURITY), started.data.toString())
            // After starting the store page, the screen leaves the back stack.
            program.waitFor { screen() == null }
        }
    }

    @Test
    fun recordsAndTvShareTheTvAppWhileOtherTypesOpenTheirOwn() {
        // Each call builds its own view model and returns the data of the last intent it posted
        // for a download click.
        fun storePageOf(type: BrandApplicationType): String {
            val viewModel = diViewModel(BrandAppDownloadViewModel::class.java, mapOf("appType" to type))
            var intent: Intent? = null
            viewModel.startIntent.observeForever { intent = it }
            // The intent is read right after the click, with no looper idle in between, so the
            // test relies on it being posted during the click.
            viewModel.onDownloadAppButtonClicked()
            return intent!!.data.toString()
        }
        // RECORDS opens the TV app's store page, the same as TV, while DOWNLOAD opens a different
        // one.
        assertEquals(storePage(BrandAppInfo.Type.TV), storePageOf(BrandApplicationType.RECORDS))
        assertEquals(storePageOf(BrandApplicationType.TV), storePageOf(BrandApplicationType.RECORDS))
        assertNotEquals(storePageOf(BrandApplicationType.TV), storePageOf(BrandApplicationType.DOWNLOAD))
    }
}
