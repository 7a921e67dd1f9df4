/*
 * Walks from the More tab to the libraries page under Robolectric. The test makes more the start
 * of the box_features graph and scrolls the More list until the other-apps row is bound. It clicks
 * that row, waits for MoreAppsFragment and its about button text, then moves on to AboutFragment
 * and LibrariesFragment, checking each screen by the text it shows. Each step first waits on the
 * type of the shown fragment, because fragment changes land after the click returns.
 */
package networkapp.presentation.more.screens

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.RecyclerView
import common.presentation.more.about.ui.AboutFragment
import common.presentation.more.apps.ui.MoreAppsFragment
import common.presentation.more.libraries.ui.LibrariesFragment
import fr.evlevel.network.R
import networkapp.presentation.more.list.model.MoreAppsItem
import networkapp.presentation.more.list.ui.MoreAdapter
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart
import testsupport.clickableRow
import testsupport.find

/**
 * The More tab's other-apps row, from the program's start: the app's info page, whose about button names the app,
 * its about page, and the libraries page that lists the bundled dependency file.
 */
@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {

    @Test
    fun moreAppsLeadsThroughTheInfoPageToAboutAndItsLibraries() {
        ProgramStart.start(paired = true).use { program ->
            (program.navController.graph.findNode(R.id.box_features) as NavGraph).setStartDestination(R.id.more)
            program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
            val apps = program.activity.getString(R.string.more_apps)
            fun moreList() = program.fragment.view?.findViewById<RecyclerView>(R.id.moreItemList)
            // The adapter's list fills later; waiting for a MoreAppsItem in it makes sure the
            // index lookup below finds a row, since indexOfFirst would give -1 otherwise.
            program.waitFor { (moreList()?.adapter as? MoreAdapter)?.currentList?.any { it is MoreAppsItem } == true }
            // The row may lie below the visible part and so have no view; scrolling to its index
            // lets the RecyclerView bind it before clickableRow searches the view tree.
            moreList()!!.scrollToPosition((moreList()!!.adapter as MoreAdapter).currentList.indexOfFirst { it is MoreAppsItem })
            program.waitFor { clickableRow(program.fragment.requireView(), apps) != null }
            clickableRow(program.fragment.requireView(), apps)!!.performClick()

            program.waitFor { program.fragment is MoreAppsFragment && program.fragment.view != null }
            val about = program.fragment.requireView().findViewById<TextView>(R.id.aboutButton)!!
            // the about button names the app
            program.waitFor { about.text.isNotEmpty() }
            assertTrue(about.text.endsWith(program.activity.getString(R.string.app_name)))
            about.performClick()

            program.waitFor { program.fragment is AboutFragment && program.fragment.view != null }
            clickableRow(program.fragment.requireView(), program.activity.getString(R.string.libraries))!!.performClick()

            // the first entry of res/raw/dependencies.json, with its licence label
            program.waitFor { (program.fragment as? LibrariesFragment)?.view?.let { find(it, "Activity") } != null }
            // find gives null when no view in the tree shows the text, so this checks that the
            // licence label is drawn next to the first library.
            assertNotNull(find(program.fragment.requireView(), "The Apache Software License, Version 2.0"))
        }
    }
}
