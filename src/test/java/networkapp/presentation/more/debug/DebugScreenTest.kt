package networkapp.presentation.more.debug

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.RecyclerView
import common.presentation.debug.model.DebugListItem
import common.presentation.debug.ui.DebugAdapter
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
import fr.evlevel.network.FbxApplication
import fr.evlevel.network.R
import androidx.appcompat.widget.Toolbar
import networkapp.presentation.more.debug.list.ui.DebugFragment
import networkapp.presentation.more.debug.message.ui.DebugRemoteMessageFragment
import networkapp.presentation.more.debug.model.DebugType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.ProgramStart

/**
 * The debug screen, from the program's start through the more graph: its general list in sections, and a mock box
 * created through its dialog joins the app's box list, pointed at the router stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DebugScreenTest {

    /**
     * Sets box_features' start to more and more's start to Debug, so navigating to box_features
     * lands on the debug list. The bundle carries the boxId, type and title that the list is
     * opened with.
     */
    private fun ProgramStart.openDebug(type: DebugType): RecyclerView {
        ((navController.graph.findNode(R.id.box_features) as NavGraph).apply { setStartDestination(R.id.more) }
            .findNode(R.id.more) as NavGraph).setStartDestination(R.id.Debug)
        navigate(R.id.box_features, bundleOf("boxId" to boxId, "type" to type, "title" to "Débogage"))
        // The adapter is filled after the fragment starts, so the wait is on a non-empty list, not
        // only on the fragment.
        waitFor { ((fragment as? DebugFragment)?.view?.list()?.adapter?.itemCount ?: 0) > 0 }
        return fragment.requireView().list()!!
    }

    /**
     * Depth-first search that returns the view itself if it is a RecyclerView, else the first one
     * found among its descendants, or null.
     */
    private fun View.list(): RecyclerView? = this as? RecyclerView
        ?: (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).list() } }

    private fun ProgramStart.clickRow(list: RecyclerView, title: Int) {
        val items = (list.adapter as DebugAdapter).currentList
        // Titles are matched against the resolved string; position is -1 if no row has that title.
        val position = items.indexOfFirst { (it as? DebugListItem)?.title == activity.getString(title) }
        list.scrollToPosition(position)
        // A measure and layout pass at a fixed 1080x2000 binds the scrolled-to row to a view
        // holder. Without it, findViewHolderForAdapterPosition finds nothing to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun generalListInSectionsCreatesAMockBoxThroughItsDialog() {
        ProgramStart.start(paired = true).use { program ->
            val list = program.openDebug(DebugType.GENERAL)
            // Rows that are not DebugListItem, such as section rows, fall back to toString, so
            // they still take a place in the list.
            val titles = (list.adapter as DebugAdapter).currentList.map {
                (it as? DebugListItem)?.title ?: it.toString()
            }
            assertTrue(titles.contains(program.activity.getString(R.string.debug_mockbox_create_title)))

            program.clickRow(list, R.string.debug_mockbox_create_title)
            // The row's click opened an AlertDialog holding the mock-box fields.
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.mockbox_name)!!.setText("Box simulée")
            dialog.findViewById<EditText>(R.id.mockbox_url)!!.setText("127.0.0.1")
            dialog.findViewById<EditText>(R.id.mockbox_port)!!.setText(program.box!!.port.toString())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            val singleton = (program.activity.application as FbxApplication).generatedComponent()
                as `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
            // The box joins the list first; its token is written once its API version is read from the stand-in.
            val configuration = {
                singleton.boxRepository().getBoxList().singleOrNull { it.name == "Box simulée" }
                    ?.let { singleton.fbxConfigurationRepository().loadBoxConfiguration(it.id) }
            }
            program.waitFor { configuration()?.appToken == "TOKEN" }
            // The port typed in the dialog is stored as the box's secure port.
            assertEquals(program.box!!.port, configuration()!!.securePort)
        }
    }

    @Test
    fun remoteMessageRowOpensTheRemoteMessagePage() {
        ProgramStart.start(paired = true).use { program ->
            program.clickRow(program.openDebug(DebugType.GENERAL), R.string.debug_remote_message_display_title)
            // The page is created after the click, so the test waits for its view before reading
            // the toolbar.
            program.waitFor { program.shown<DebugRemoteMessageFragment>()?.view != null }
            val toolbar = program.shown<DebugRemoteMessageFragment>()!!.requireView().findViewById<Toolbar>(R.id.mainToolbar)!!
            // The toolbar title is the remote message page's header string.
            assertEquals(program.activity.getString(R.string.debug_remote_message_header), toolbar.title.toString())
        }
    }
}
