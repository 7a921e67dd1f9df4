/*
 * Drives the Wi-Fi sharing screens end to end through ProgramStart with a paired BoxStandIn. The
 * tests click real views, then check what the screens show or the box's state, read back through
 * control("state", "GET") or state(). Most tests go through openGuestTab, which navigates to the
 * wifi_sharing graph with the guest access action, confirms the activation page and waits for the
 * guest list; openNewGuestAccess builds on it to reach the editor. Each step is followed by
 * program.waitFor on a condition, because navigation, view binding and box calls complete
 * asynchronously. The tall screen set by @Config lets the RecyclerViews lay out the rows the tests
 * look for without scrolling.
 */
package networkapp.presentation.network.wifisharing

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import fr.evlevel.lib.ui.components.cards.list.ui.CardPagerAdapter
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper
import fr.evlevel.network.R
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.user.behavior.repository.UserBehaviorRepositoryImpl
import networkapp.domain.user.model.Tip
import networkapp.presentation.home.home.model.HomeFeature
import networkapp.presentation.home.home.ui.HomeFragment
import networkapp.presentation.more.list.ui.MoreFragment
import com.google.android.material.textfield.TextInputLayout
import networkapp.presentation.network.wifisharing.guestaccess.edit.ui.WifiGuestAccessEditFragment
import networkapp.presentation.network.wifisharing.guestaccess.note.ui.GuestAccessNoteFragment
import networkapp.presentation.network.wifisharing.guestaccess.picker.access.ui.AccessTypePicker
import networkapp.presentation.network.wifisharing.guestaccess.rename.ui.GuestSsidRenameFragment
import networkapp.presentation.network.wifisharing.guestaccess.list.ui.WifiGuestAccessListFragment
import networkapp.presentation.network.wifisharing.guestaccess.picker.duration.ui.DurationPicker
import networkapp.presentation.network.wifisharing.home.ui.WifiSharingHomeFragment
import networkapp.presentation.network.wifisharing.wifiactivation.ui.WifiSharingWifiActivationFragment
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import testsupport.BoxStandIn
import testsupport.ProgramStart
import testsupport.find
import testsupport.texts

/**
 * The Wi-Fi sharing home reached through the app's graph (wifi_sharing) with the guest access tab asked for, against
 * the box stand-in: the Wi-Fi activation page tells Wi-Fi is on, then the guest access page lists the box's custom keys,
 * shares one as a QR code and as text, deletes one after confirmation and opens the editor that creates a new one.
 * Reached from the More tab's Wi-Fi sharing card, its back leads to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class WifiSharingScreenTest {

    @Test
    fun guestAccessListedOnTheGuestTabIsDeletedOnTheBox() {
        ProgramStart.start(paired = true).use { program ->
            val list = openGuestTab(program)
            // The list must show the texts of both seeded entries before anything is deleted.
            assertTrue(texts(list).contains("Box-Invites"))
            assertTrue(texts(list).contains("Week-end des cousins"))

            // findViewById returns the first delete button in the list's view tree, so the first
            // guest access row is the one acted on; its confirmation dialog is an AlertDialog
            // whose positive button sends the deletion.
            list.findViewById<View>(R.id.wifiGuestAccessDeleteButton)!!.performClick()
            program.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Blanks are stripped from the state dump so JSON spacing cannot break the match; the
            // test ends once the box reports an empty custom_keys array.
            program.waitFor { program.box!!.control("state", "GET").replace(" ", "").contains("\"custom_keys\":[]") }
        }
    }

    @Test
    fun guestAccessIsSharedAsQrCodeAndAsText() {
        ProgramStart.start(paired = true).use { program ->
            val list = openGuestTab(program)
            // The QR code dialog is reached through ShadowDialog's latest dialog, and its message
            // view must name the network.
            list.findViewById<View>(R.id.wifiGuestAccessQrCodeButton)!!.performClick()
            program.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.qrcodeMessage) != null }
            assertTrue(ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.qrcodeMessage)!!.text.contains("Box-Invites"))

            list.findViewById<View>(R.id.wifiGuestAccessShareButton)!!.performClick()
            // Sharing as text starts a chooser: peekNextStartedActivity is used for the wait
            // because it leaves the intent in place, and nextStartedActivity then takes it.
            program.waitFor { Shadows.shadowOf(program.activity).peekNextStartedActivity() != null }
            val chooser = Shadows.shadowOf(program.activity).nextStartedActivity
            // The shared text is inside the intent wrapped by the chooser under EXTRA_INTENT and
            // must carry both expected strings.
            val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getCharSequenceExtra(Intent.EXTRA_TEXT)!!.toString()
            assertTrue(text.contains("Box-Invites") && text.contains("invite-soleil-42"))
        }
    }

    @Test
    fun guestAccessOfOneDayIsCreatedOnTheBox() {
        ProgramStart.start(paired = true).use { program ->
            val edit = openNewGuestAccess(program)
            val duration = edit.requireView().findViewById<ListItemWrapper>(R.id.wifiGuestDuration)!!

            // The click goes to the duration row's first child and opens DurationPicker.
            duration.getChildAt(0).performClick()
            // Waits until the picker list holds more than one row, then clicks the row whose texts
            // include "1 jour".
            program.waitFor { (program.shown<DurationPicker>()?.view?.findViewById<RecyclerView>(R.id.pickerList)?.childCount ?: 0) > 1 }
            val choices = program.shown<DurationPicker>()!!.requireView().findViewById<RecyclerView>(R.id.pickerList)!!
            (0 until choices.childCount).map(choices::getChildAt).first { row -> texts(row).contains("1 jour") }.performClick()
            // Picking a choice returns to the editor; the row's shown value can update after that,
            // so it is awaited before the assert.
            program.waitFor { program.navController.currentDestination?.id == R.id.wifiGuestAccessEdit }
            program.waitFor { duration.findViewById<TextView>(R.id.listItemTextValue)!!.text.toString() == "1 jour" }
            assertEquals("1 jour", duration.findViewById<TextView>(R.id.listItemTextValue)!!.text.toString())

            edit.stickyButton.button.performClick()
            // 86400 seconds is one day; access_type "net_only" is matched alongside it even though
            // this test never opens the access type picker, so it is the value a new key is saved
            // with here.
            program.waitFor { program.box!!.control("state", "GET").replace(" ", "").contains("\"duration\":86400,\"access_type\":\"net_only\"") }
        }
    }

    @Test
    fun guestAccessWithFullAccessAndANoteFromTheirScreensIsCreatedOnTheBox() {
        ProgramStart.start(paired = true).use { program ->
            val edit = openNewGuestAccess(program)

            // Same pattern as the duration: open the picker from the row's first child, wait for
            // its rows, click the row showing the localized full-access label, then wait to be
            // back on the editor.
            edit.requireView().findViewById<ListItemWrapper>(R.id.wifiGuestAccessAccessType)!!.getChildAt(0).performClick()
            program.waitFor { (program.shown<AccessTypePicker>()?.view?.findViewById<RecyclerView>(R.id.pickerList)?.childCount ?: 0) > 1 }
            val choices = program.shown<AccessTypePicker>()!!.requireView().findViewById<RecyclerView>(R.id.pickerList)!!
            val full = program.activity.getString(R.string.wifi_sharing_guest_access_edit_access_type_full)
            (0 until choices.childCount).map(choices::getChildAt).first { row -> texts(row).contains(full) }.performClick()
            program.waitFor { program.navController.currentDestination?.id == R.id.wifiGuestAccessEdit }

            // The note screen's text field is awaited before typing; its validate button returns
            // to the editor.
            edit.requireView().findViewById<ListItemWrapper>(R.id.wifiGuestAccessNote)!!.getChildAt(0).performClick()
            program.waitFor { program.shown<GuestAccessNoteFragment>()?.view?.findViewById<TextInputLayout>(R.id.wifiNoteView)?.editText != null }
            val note = program.shown<GuestAccessNoteFragment>()!!.requireView()
            note.findViewById<TextInputLayout>(R.id.wifiNoteView)!!.editText!!.setText("Plombier")
            note.findViewById<View>(R.id.wifiNoteValidate)!!.performClick()
            program.waitFor { program.navController.currentDestination?.id == R.id.wifiGuestAccessEdit }

            edit.stickyButton.button.performClick()
            // Saving returns to wifiSharingHome; the last entry of the box's custom_keys is taken
            // as the one just created.
            program.waitFor { program.navController.currentDestination?.id == R.id.wifiSharingHome }
            val keys = program.box!!.state().getJSONObject("wifi").getJSONArray("custom_keys")
            val params = keys.getJSONObject(keys.length() - 1).getJSONObject("params")
            // The note is stored as params.description and the chosen access type as "full".
            assertEquals(listOf("Plombier", "full"), listOf(params.getString("description"), params.getString("access_type")))
        }
    }

    @Test
    fun theGuestNetworkRenamedInItsScreenIsRenamedOnTheBoxAndShownOnTheGuestTab() {
        ProgramStart.start(paired = true).use { program ->
            val list = openGuestTab(program)
            list.findViewById<View>(R.id.rename_button)!!.performClick()
            // Waits until the rename field already holds text, so setText runs after the field's
            // initial value is in place.
            program.waitFor { program.shown<GuestSsidRenameFragment>()?.view?.findViewById<TextInputLayout>(R.id.name_field)?.editText?.text?.isNotEmpty() == true }
            val rename = program.shown<GuestSsidRenameFragment>()!!.requireView()
            rename.findViewById<TextInputLayout>(R.id.name_field)!!.editText!!.setText("Invites-Maison")
            // The click waits for the validate button to become enabled after the edit.
            program.waitFor { rename.findViewById<View>(R.id.validate_button)!!.isEnabled }
            rename.findViewById<View>(R.id.validate_button)!!.performClick()
            // The wait needs both the return to the sharing home and the guest list showing the
            // new name; the box's custom_keys_config must then hold it as ssid.
            program.waitFor { program.navController.currentDestination?.id == R.id.wifiSharingHome && texts(guestList(program)!!).contains("Invites-Maison") }
            assertEquals("Invites-Maison", program.box!!.state().getJSONObject("wifi").getJSONObject("custom_keys_config").getString("ssid"))
        }
    }

    @Test
    fun theMoreTabsWifiSharingCardOpensWifiSharingWhoseBackLeadsToTheDashboard() {
        // a box without guest access: its dashboard subscribes the Wi-Fi sharing tip, a card of the More tab
        val seed = BoxStandIn.seed().apply { getJSONObject("wifi").put("custom_keys", JSONArray()) }
        // The seed with its custom_keys emptied is written to a file and passed to the program
        // through "--data".
        ProgramStart.start(true, "--data", BoxStandIn.seedFile(seed).path).use { program ->
            program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
            // The tips are read through a UserBehaviorRepositoryImpl built on the app context; the
            // wait ends when the dashboard is shown and Tip.WifiSharing is among the tips
            // subscribed for this box.
            val tips = UserBehaviorRepositoryImpl(AppConfigurationRepository(program.activity.applicationContext))
            program.waitFor { program.fragment is HomeFragment && Tip.WifiSharing in tips.getSubscribedTips(program.boxId!!) }

            // Selecting the More item of the bottom navigation shows MoreFragment; cards is a
            // lambda so each call looks the pager up again as fragments change.
            program.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.more
            val sharing = program.activity.getString(R.string.more_card_wifi_sharing_title)
            val cards = { (program.fragment as? MoreFragment)?.view?.findViewById<ViewPager2>(R.id.moreCards) }
            // The Wi-Fi sharing card is matched by its localized title in the adapter's list, and
            // its index is then made the current page.
            program.waitFor { (cards()?.adapter as? CardPagerAdapter)?.currentList?.any { it.label == sharing } == true }
            val index = (cards()!!.adapter as CardPagerAdapter).currentList.indexOfFirst { it.label == sharing }
            cards()!!.currentItem = index
            // ViewPager2 keeps its pages in an inner RecyclerView at child 0; the page's view
            // holder may not exist until laid out, hence the wait until it contains the card
            // title.
            val page = { (cards()!!.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)?.itemView }
            program.waitFor { page()?.let { find(it, sharing) } != null }
            page()!!.findViewById<View>(R.id.primaryButton)!!.performClick()

            val on = program.activity.getString(R.string.wifi_activated_title)
            // The activation page must show the Wi-Fi-on title before its button is pressed; the
            // button then leads to the sharing home.
            program.waitFor { program.shown<WifiSharingWifiActivationFragment>()?.view?.findViewById<TextView>(R.id.wifiActivationTitle)?.text?.toString() == on }
            program.shown<WifiSharingWifiActivationFragment>()!!.requireView().findViewById<DynamicStyleButton>(R.id.wifiEnableButton)!!.button.performClick()
            program.waitFor { program.fragment is WifiSharingHomeFragment && program.navController.currentDestination?.id == R.id.wifiSharingHome }

            // A single back press must reach HomeFragment with its view created, that is the
            // dashboard.
            program.activity.onBackPressedDispatcher.onBackPressed()
            program.waitFor { program.fragment is HomeFragment && program.fragment.view != null }
        }
    }

    /** The guest tab's add button: the new guest access's editor. */
    private fun openNewGuestAccess(program: ProgramStart): WifiGuestAccessEditFragment {
        val list = openGuestTab(program)
        // The add row is found by its localized label among the guest list's rows, and its
        // DynamicStyleButton is clicked.
        val add = program.activity.getString(R.string.wifi_sharing_guest_access_add_button)
        (0 until list.childCount).map(list::getChildAt).first { row -> texts(row).contains(add) }
            .findViewById<DynamicStyleButton>(R.id.listItemButton)!!.button.performClick()
        // Returns the editor only once its view exists, so callers can use requireView at once.
        program.waitFor { program.shown<WifiGuestAccessEditFragment>()?.view != null }
        return program.shown<WifiGuestAccessEditFragment>()!!
    }

    /** Opens the sharing home on its guest tab, closes the activation page once Wi-Fi is known to be on. */
    private fun openGuestTab(program: ProgramStart): RecyclerView {
        // The action argument HomeFeature.GuestAccess asks the sharing home for the guest access
        // tab.
        program.navigate(R.id.wifi_sharing, bundleOf("boxId" to program.boxId, "action" to HomeFeature.GuestAccess))
        val on = program.activity.getString(R.string.wifi_activated_title)
        program.waitFor { program.shown<WifiSharingWifiActivationFragment>()?.view?.findViewById<TextView>(R.id.wifiActivationTitle)?.text?.toString() == on }
        program.shown<WifiSharingWifiActivationFragment>()!!.requireView().findViewById<DynamicStyleButton>(R.id.wifiEnableButton)!!.button.performClick()
        // Two tabs with index 1 selected means the guest tab is the one shown.
        program.waitFor { home(program)?.view?.findViewById<TabLayout>(R.id.wifiSharingHomeTabs)?.let { it.tabCount == 2 && it.selectedTabPosition == 1 } == true }
        assertEquals(1, home(program)!!.requireView().findViewById<TabLayout>(R.id.wifiSharingHomeTabs)!!.selectedTabPosition)
        // At least three rows are awaited; the tests look among them for the guest access rows and
        // the add row.
        program.waitFor { (guestList(program)?.childCount ?: 0) >= 3 }
        return guestList(program)!!
    }

    /**
     * Null while the sharing home is not the shown fragment.
     */
    private fun home(program: ProgramStart): WifiSharingHomeFragment? = program.shown<WifiSharingHomeFragment>()

    /**
     * The guest list is the view of a child fragment of the sharing home; null until that fragment
     * and its view exist.
     */
    private fun guestList(program: ProgramStart): RecyclerView? =
        home(program)?.childFragmentManager?.fragments?.filterIsInstance<WifiGuestAccessListFragment>()?.firstOrNull()
            ?.view?.findViewById(R.id.wifiGuestAccessList)


}
