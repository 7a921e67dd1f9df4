/*
 * Opens the support screen by setting nested start destinations before navigating to box_features.
 * It clicks the contact button and checks that a view intent is started whose data is the contact
 * link from LinkRepositoryImpl. No account app is registered in the package manager, so the web
 * page is the expected target.
 */
package networkapp.presentation.more.support

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import common.data.link.repository.LinkRepositoryImpl
import common.domain.common.model.Link
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart

/**
 * The support screen's contact button, from the program's start through the more graph: without the account app
 * it opens the contact page.
 */
@RunWith(RobolectricTestRunner::class)
class SupportScreenTest {

    @Test
    fun contactSupportOpensTheContactPageWithoutTheAccountApp() {
        ProgramStart.start(paired = true).use { program ->
            ((program.navController.graph.findNode(R.id.box_features) as NavGraph).apply { setStartDestination(R.id.more) }
                .findNode(R.id.more) as NavGraph).setStartDestination(R.id.support)
            program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
            program.waitFor { program.fragment.view?.findViewById<View>(R.id.contact_support) != null }
            program.fragment.requireView().findViewById<View>(R.id.contact_support)!!.performClick()
            // Runs the click's pending main-thread work so the started intent is recorded before
            // it is read.
            program.idle()
            val opened = shadowOf(program.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(LinkRepositoryImpl().getLinkUrl(Link.CONTACT), opened.dataString)
        }
    }
}
