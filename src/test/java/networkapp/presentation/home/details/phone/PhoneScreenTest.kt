package networkapp.presentation.home.details.phone

import android.content.DialogInterface
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
import fr.evlevel.network.FbxApplication
import fr.evlevel.network.R
import networkapp.presentation.home.details.phone.main.ui.PhoneFragment
import networkapp.presentation.home.details.phone.message.ui.PhoneMessageAdapter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import testsupport.ProgramStart

/**
 * The phone screen reached through the app's phone graph against the box stand-in: the call log page (the box's
 * calls under the filter header, all emptied after a confirmation) and the voicemail page (the box's messages,
 * the opened one played and so marked read).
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
    fun voicemailPlaysTheOpenedMessageWhichTheBoxThenHoldsRead() {
        // The stand-in's audio file plays for its duration.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(18_000, 0) }
        phone { p ->
            p.waitFor { p.view<ViewPager2>(R.id.phoneViewPager) != null }
            p.view<ViewPager2>(R.id.phoneViewPager)!!.currentItem = 1
            p.waitFor { messages(p)?.itemCount == 2 }
            check(!voicemail(p, "vm-1").getBoolean("read"))

            // The newest message (vm-1, unread) comes first: a tap on its row opens it, then one on its play
            // button plays it (through the list's own row listener).
            val adapter = messages(p)!!
            adapter.onAction!!(View(p.activity), adapter.currentList[0])
            p.waitFor { adapter.currentList[0].playUi != null }
            adapter.onAction!!(View(p.activity).apply { id = R.id.button_play }, adapter.currentList[0])
            p.waitFor { voicemail(p, "vm-1").getBoolean("read") }
        }
    }

    private fun messages(p: ProgramStart) = p.view<RecyclerView>(R.id.list)?.adapter as PhoneMessageAdapter?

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

    private fun voicemails(p: ProgramStart) = boxCalls(p).getJSONArray("voicemails")

    private fun voicemail(p: ProgramStart, id: String) =
        voicemails(p).let { all -> (0 until all.length()).map { all.getJSONObject(it) }.first { it.getString("id") == id } }

    private fun boxCalls(p: ProgramStart) = JSONObject(p.box!!.control("state", "GET")).getJSONObject("result").getJSONObject("calls")
}
