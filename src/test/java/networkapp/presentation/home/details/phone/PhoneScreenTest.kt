package networkapp.presentation.home.details.phone

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
import fr.evlevel.network.FbxApplication
import fr.evlevel.lib.ui.base.buttons.MaterialLoadingButton
import fr.evlevel.network.R
import networkapp.presentation.home.details.phone.action.call.ui.PhoneCallActionPickerFragment
import networkapp.presentation.home.details.phone.logs.ui.PhoneCallAdapter
import networkapp.presentation.home.details.phone.main.ui.PhoneFragment
import networkapp.presentation.home.details.phone.message.ui.PhoneMessageAdapter
import networkapp.presentation.home.details.phone.message.ui.PhoneMessageFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import testsupport.ProgramStart

/**
 * The phone screen reached through the app's phone graph against the box stand-in: the call log page (the box's
 * calls under the filter header, all emptied after a confirmation, all marked read when the screen is left), the
 * voicemail page (the box's messages, one opened and played, one marked read or deleted from its menu), and the
 * contacts permission asked on the first visit.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneScreenTest {

    @Test
    fun callLogShowsTheBoxCallsThenEmptiesAfterConfirmation() {
        phone { p ->
            p.waitFor { p.view<RecyclerView>(R.id.phoneLogList)?.adapter?.itemCount == calls(p).length() + 1 }

            p.view<androidx.appcompat.widget.Toolbar>(R.id.phoneToolbar)!!.menu.performIdentifierAction(R.id.action_clear_phone_logs, 0)
            confirm(p)
            p.waitFor { calls(p).length() == 0 }
            // The filter header stays.
            p.waitFor { p.view<RecyclerView>(R.id.phoneLogList)!!.adapter?.itemCount == 1 }
        }
    }

    @Test
    fun callRowOpensItsActionsAndDeleteRemovesTheCallFromTheBox() {
        phone { p ->
            p.waitFor { p.view<RecyclerView>(R.id.phoneLogList)?.adapter?.itemCount == calls(p).length() + 1 }
            val before = calls(p).length()
            // A tap on the first call row, under the filter header (through the list's own row listener).
            val adapter = p.view<RecyclerView>(R.id.phoneLogList)!!.adapter as PhoneCallAdapter
            adapter.onAction!!(View(p.activity), adapter.currentList[1])
            val delete = p.activity.getString(R.string.phone_call_action_delete)
            // The action's row: the view group that holds the action's label.
            fun row() = p.shown<PhoneCallActionPickerFragment>()?.view?.let { rows(it) }?.firstOrNull { row ->
                row is android.view.ViewGroup && (0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text?.toString() == delete }
            }
            p.waitFor { row() != null }
            row()!!.performClick()
            p.waitFor { calls(p).length() == before - 1 }
        }
    }

    @Test
    fun aCallerOutsideTheContactsIsShownByItsNumber() {
        phone { p ->
            p.waitFor { p.view<RecyclerView>(R.id.phoneLogList)?.adapter?.itemCount == calls(p).length() + 1 }
            // Call 102 comes from a number that the box names by its digits only.
            val row = (p.view<RecyclerView>(R.id.phoneLogList)!!.adapter as PhoneCallAdapter).currentList
                .filterIsInstance<networkapp.presentation.home.details.phone.logs.model.PhoneCallListItem>().single { it.id == 102L }
            assertTrue(row.label, row.label.filter(Char::isDigit).endsWith("198765432"))
        }
    }

    @Test
    fun forgettingThePhoneAfterConfirmationHidesItAndReturnsToTheDashboard() {
        ProgramStart.start(paired = true).use { p ->
            val phoneRepo = ((RuntimeEnvironment.getApplication() as FbxApplication).generatedComponent()
                as `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`).phoneUseCase().phoneRepo
            phoneRepo.setContactPermissionAsked(p.boxId!!)
            p.openFromDashboard<networkapp.presentation.common.model.Equipment.Phone>()
            p.waitFor { p.fragment is PhoneFragment && p.fragment.view != null }

            p.view<androidx.appcompat.widget.Toolbar>(R.id.phoneToolbar)!!.menu.performIdentifierAction(R.id.action_forget_phone, 0)
            confirm(p)
            p.waitFor { p.navController.currentDestination?.id == R.id.homeScreen }
            assertEquals(false, phoneRepo.appPreferences.getPhoneSettings(p.boxId!!).displayPhone)
        }
    }

    @Test
    fun voicemailPageShowsTheBoxMessagesAndOpensOne() {
        phone { p ->
            openVoicemails(p)
            p.waitFor { messages(p)?.itemCount == 2 }

            // The newest message (vm-1, unread) comes first: a tap on its row (through the list's own row
            // listener) opens its player.
            val adapter = messages(p)!!
            assertEquals("vm-1", adapter.currentList[0].id)
            adapter.onAction!!(View(p.activity), adapter.currentList[0])
            p.waitFor { adapter.currentList[0].playUi != null }

            // Play on its row: the box's audio file plays (Robolectric's MediaPlayer is told its length), and the
            // unread message is marked read on the box.
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000, 0) }
            fun play() = p.fragment.childFragmentManager.fragments.filterIsInstance<PhoneMessageFragment>().first()
                .requireView().findViewById<RecyclerView>(R.id.list)!!.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<MaterialLoadingButton>(R.id.button_play)
            p.waitFor { play()?.isShown == true && play()!!.isEnabled }
            play()!!.button.performClick()
            p.waitFor { voicemail(p, "vm-1")!!.getBoolean("read") }
        }
    }

    @Test
    fun leavingThePhoneScreenMarksEveryCallReadOnTheBox() {
        ProgramStart.start(paired = true).use { p ->
            ((RuntimeEnvironment.getApplication() as FbxApplication).generatedComponent()
                as `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`).phoneUseCase().phoneRepo.setContactPermissionAsked(p.boxId!!)
            p.openFromDashboard<networkapp.presentation.common.model.Equipment.Phone>()
            p.waitFor { p.fragment is PhoneFragment && p.view<RecyclerView>(R.id.phoneLogList)?.adapter?.itemCount == calls(p).length() + 1 }
            check((0 until calls(p).length()).any { calls(p).getJSONObject(it).getBoolean("new") })
            p.navController.navigateUp()
            p.waitFor { p.navController.currentDestination?.id == R.id.homeScreen }
            p.waitFor { (0 until calls(p).length()).none { calls(p).getJSONObject(it).getBoolean("new") } }
        }
    }

    @Test
    fun aVoicemailsMenuMarksItRead() {
        phone { p ->
            voicemailAction(p, p.activity.getString(R.string.phone_voicemail_action_mark_read))
            p.waitFor { voicemail(p, "vm-1")!!.getBoolean("read") }
        }
    }

    @Test
    fun aVoicemailsMenuDeletesItAfterConfirmation() {
        phone { p ->
            voicemailAction(p, p.activity.getString(R.string.phone_call_action_delete))
            // the sheet closes, then the page asks
            p.waitFor { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
            confirm(p)
            p.waitFor { voicemail(p, "vm-1") == null && boxCalls(p).getJSONArray("voicemails").length() == 1 }
        }
    }

    @Test
    fun firstVisitAsksForTheContactsThenDiscardingLeavesThePhoneScreen() {
        ProgramStart.start(paired = true).use { p ->
            p.navigate(R.id.phone, bundleOf("boxId" to p.boxId, "phone" to null))
            p.waitFor { p.navController.currentDestination?.id == R.id.contactPermissionDialogFragment && dialog(p)?.view != null }

            dialog(p)!!.requireView().findViewById<View>(R.id.contactPermissionDiscard)!!.performClick()
            p.waitFor { p.navController.currentDestination?.id == R.id.phoneFragment }
        }
    }

    /** A tap on the voicemail tab, once the phone's pages are in place (their first setting opens the call log). */
    private fun openVoicemails(p: ProgramStart) {
        p.waitFor { p.view<TabLayout>(R.id.phoneTabs)?.tabCount == 2 }
        p.view<TabLayout>(R.id.phoneTabs)!!.getTabAt(1)!!.select()
        p.waitFor { p.view<ViewPager2>(R.id.phoneViewPager)!!.currentItem == 1 }
    }

    /** On the voicemail page, opens the first message's (vm-1's) menu (through the list's own row listener) and taps its action labelled [label]. */
    private fun voicemailAction(p: ProgramStart, label: String) {
        openVoicemails(p)
        p.waitFor { messages(p)?.itemCount == 2 }
        val adapter = messages(p)!!
        adapter.onAction!!(View(p.activity).apply { id = R.id.context_menu }, adapter.currentList[0])
        fun row() = p.shown<androidx.fragment.app.DialogFragment>()?.view?.let { rows(it) }?.firstOrNull { row ->
            row is android.view.ViewGroup && (0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text?.toString() == label }
        }
        p.waitFor { row() != null }
        row()!!.performClick()
    }

    private fun voicemail(p: ProgramStart, id: String): JSONObject? = boxCalls(p).getJSONArray("voicemails")
        .let { all -> (0 until all.length()).map(all::getJSONObject).firstOrNull { it.getString("id") == id } }

    private fun rows(v: View): List<View> =
        if (v is android.view.ViewGroup) listOf(v) + (0 until v.childCount).flatMap { rows(v.getChildAt(it)) } else listOf(v)

    private fun dialog(p: ProgramStart) =
        p.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_network)!!
            .childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().lastOrNull()

    private fun messages(p: ProgramStart) = p.fragment.childFragmentManager.fragments.filterIsInstance<PhoneMessageFragment>()
        .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.list)?.adapter as PhoneMessageAdapter?

    private fun confirm(p: ProgramStart) {
        p.idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun phone(block: (ProgramStart) -> Unit) = ProgramStart.start(paired = true).use { p ->
        // The contact permission was asked before: the screen doesn't open its request.
        val singleton = (RuntimeEnvironment.getApplication() as FbxApplication).generatedComponent()
            as `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
        singleton.phoneUseCase().phoneRepo.setContactPermissionAsked(p.boxId!!)
        p.navigate(R.id.phone, bundleOf("boxId" to p.boxId, "phone" to null))
        p.waitFor { p.fragment is PhoneFragment && p.fragment.view != null }
        block(p)
    }

    private fun <V : View> ProgramStart.view(id: Int): V? = fragment.view?.findViewById<V>(id)

    private fun calls(p: ProgramStart) = boxCalls(p).getJSONArray("log")

    private fun boxCalls(p: ProgramStart) = p.box!!.state().getJSONObject("calls")
}
