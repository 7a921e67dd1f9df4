/*
 * Checks the More tab's other-apps list against what the package manager reports as installed.
 * Before the program starts, the test registers a launcher activity for the download app's package
 * in the shadow package manager. It then navigates to the More list, opens the apps screen and
 * binds its rows through the screen's own adapter. The download app's button reads open and
 * launches that package. The TV app's button reads download and starts a view intent whose id
 * query parameter is the TV app's package.
 */
package networkapp.presentation.more.screens

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.RecyclerView
import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.domain.apps.model.BrandAppInfo
import common.presentation.more.apps.ui.MoreAppsFragment
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.network.R
import networkapp.presentation.more.list.model.MoreAppsItem
import networkapp.presentation.more.list.ui.MoreAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart
import testsupport.clickableRow

/**
 * The More tab's other brand apps, from the program's start: an installed app's button opens it, a missing app's
 * button opens its store page.
 */
@RunWith(RobolectricTestRunner::class)
class MoreAppsScreenTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The repository's store intents supply the package names, so the test holds no package
     * constant of its own.
     */
    private val apps = BrandApplicationRepositoryImpl(context)

    /** The list's row at [position], made and bound by the screen's own adapter. */
    private fun row(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creating and binding a holder directly gives the row's view even when the RecyclerView
        // has not laid it out; the row is not attached to the list.
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }

    /**
     * Reads the id query parameter of the app's store link; the two !! make the test fail at once
     * if the link has no data or no id.
     */
    private fun packageOf(type: BrandAppInfo.Type) = apps.getStoreIntent(type).data!!.getQueryParameter("id")!!

    @Test
    fun anInstalledAppIsOpenedAndAMissingOneIsOfferedInTheStore() {
        // A MAIN/LAUNCHER activity under the download app's package is registered before the
        // program starts, so the apps screen sees that package as installed when it builds its
        // list.
        val download = ComponentName(packageOf(BrandAppInfo.Type.DOWNLOAD), "Main")
        shadowOf(context.packageManager).run {
            addActivityIfNotPresent(download)
            addIntentFilterForActivity(download, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        ProgramStart.start(paired = true).use { p ->
            (p.navController.graph.findNode(R.id.box_features) as NavGraph).setStartDestination(R.id.more)
            p.navigate(R.id.box_features, bundleOf("boxId" to p.boxId))
            fun moreList() = p.fragment.view?.findViewById<RecyclerView>(R.id.moreItemList)
            p.waitFor { (moreList()?.adapter as? MoreAdapter)?.currentList?.any { it is MoreAppsItem } == true }
            moreList()!!.scrollToPosition((moreList()!!.adapter as MoreAdapter).currentList.indexOfFirst { it is MoreAppsItem })
            p.waitFor { clickableRow(p.fragment.requireView(), p.activity.getString(R.string.more_apps)) != null }
            clickableRow(p.fragment.requireView(), p.activity.getString(R.string.more_apps))!!.performClick()

            // Waits for exactly three items; the test then reads rows 0 and 1 by position.
            p.waitFor { (p.fragment as? MoreAppsFragment)?.view?.findViewById<RecyclerView>(R.id.more_apps_list)?.adapter?.itemCount == 3 }
            val list = p.fragment.requireView().findViewById<RecyclerView>(R.id.more_apps_list)!!
            // the download app first, then the TV app (the security app is listed for another box model only)
            val downloadButton = row(list, 0).findViewById<DynamicStyleButton>(R.id.app_button)!!.button
            val tvButton = row(list, 1).findViewById<DynamicStyleButton>(R.id.app_button)!!.button
            // Row 0 offers open because its package was registered above; row 1 offers download
            // because nothing is registered for the TV package.
            assertEquals(context.getString(R.string.apps_button_open), downloadButton.text.toString())
            assertEquals(context.getString(R.string.apps_button_download), tvButton.text.toString())

            downloadButton.performClick()
            // The click starts an intent aimed at the installed package, which nextStartedActivity
            // returns from the shadow's record.
            assertEquals(download.packageName, shadowOf(context).nextStartedActivity.`package`)
            tvButton.performClick()
            // The next recorded intent is the store page, identified by its id query parameter.
            val store = shadowOf(context).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals(packageOf(BrandAppInfo.Type.TV), store.data!!.getQueryParameter("id"))
        }
    }
}
