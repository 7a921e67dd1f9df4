package networkapp.presentation.device

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.network.R
import networkapp.presentation.device.block.ui.BlockConfirmationFragment
import networkapp.presentation.device.common.model.DeviceType
import networkapp.presentation.device.detail.ui.DeviceDetailFragment
import networkapp.presentation.device.edit.name.ui.DeviceEditFragment
import networkapp.presentation.device.edit.type.ui.DeviceEditTypeFragment
import networkapp.presentation.device.info.ui.DeviceOtherInfoFragment
import networkapp.presentation.device.list.model.DeviceContentItem
import networkapp.presentation.device.list.model.DeviceHeaderItem
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.list.ui.DeviceListFragment
import networkapp.presentation.device.notification.ui.NewDeviceNotificationMessageDialog
import networkapp.presentation.device.profile.ui.ProfileSuggestionFragment
import networkapp.presentation.network.home.ui.NetworkFragment
import networkapp.presentation.network.macfilter.home.ui.MacFilterFragment
import networkapp.presentation.profile.edit.profile.ui.ProfileEditFragment
import networkapp.presentation.profile.edit.profile.ui.ProfileEditFragmentArgs
import networkapp.presentation.profile.list.ui.ProfileListFragment
import fr.evlevel.network.FbxApplication
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.BoxStandIn
import testsupport.ProgramStart
import testsupport.clickableRow
import testsupport.find

/** Device screens from the program's start (home -> devices tab -> a device), against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceScreenTest {

    /**
     * The printer is expected to show the disconnected-since status. Waking it must add exactly
     * one wol_log entry carrying the MAC from its id. Confirming the removal must drop its host
     * from lan.hosts.pub and return to the list.
     */
    @Test
    fun aDisconnectedDeviceIsWokenThenDeletedFromItsDetails() {
        ProgramStart.start(paired = true).use { program ->
            openDetails(program, PRINTER)
            // The details view exists before its data is bound, so the test waits for the name.
            // The `?: ""` keeps the predicate false, instead of throwing, while the view or its
            // text is missing.
            program.waitFor { (program.fragment.view?.findViewById<TextView>(R.id.deviceName)?.text ?: "") == "Imprimante" }
            val status = program.fragment.requireView().findViewById<TextView>(R.id.deviceDetailStatus)!!.text.toString()
            // The format string is filled with ".+" as its argument, so the formatted sentence
            // becomes a regex that matches any date. This holds only while the rest of the string
            // contains no regex metacharacters.
            assertEquals(true, status.matches(Regex(program.activity.getString(R.string.device_disconnect_since, ".+"))))

            program.fragment.requireView().findViewById<View>(R.id.wol_button)!!.performClick()
            program.waitFor { lan(program).getJSONArray("wol_log").length() == 1 }
            assertEquals("02:1a:2b:3c:4d:05", lan(program).getJSONArray("wol_log").getJSONObject(0).getString("mac"))

            program.fragment.requireView().findViewById<View>(R.id.deviceDetailRemove)!!.performClick()
            // idle runs the main looper so the confirmation dialog exists before
            // ShadowDialog.getLatestDialog reads it.
            program.idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            program.waitFor { program.fragment is DeviceListFragment }
            val hosts = lan(program).getJSONObject("hosts").getJSONArray("pub")
            // Counting matching ids lets the other hosts stay in the array. Zero means only that
            // the printer's entry is gone.
            assertEquals(0, (0 until hosts.length()).count { hosts.getJSONObject(it).getString("id") == PRINTER })
        }
    }

    /**
     * The blacklisting seed already sets the filter mode to blacklist, so the confirmation hides
     * its MAC filter button. Validating must add the phone's MAC as a blacklist entry and return
     * to the details.
     */
    @Test
    fun blockingFromTheDetailsIsConfirmedAndPutsTheDeviceOnTheBlacklist() {
        ProgramStart.start(true, "--data", blacklisting()).use { program ->
            blockThePhone(program)
            // Type and view are both checked because the fragment is added before its view is
            // created, and requireView would throw in between.
            program.waitFor { top(program) is BlockConfirmationFragment && top(program).view != null }
            assertEquals(View.GONE, top(program).requireView().findViewById<View>(R.id.mac_filter_button)!!.visibility)

            top(program).requireView().findViewById<View>(R.id.validate_button)!!.performClick()

            // The entry must match both the phone's MAC (its id without the ether- prefix) and the
            // blacklist type.
            program.waitFor { macFilters(program).any { it.getString("mac") == "02:1a:2b:3c:4d:02" && it.getString("type") == "blacklist" } }
            program.waitFor { top(program) is DeviceDetailFragment }
        }
    }

    /**
     * With an empty profiles array, blocking first shows the profile suggestion. Dismissing it
     * continues to the confirmation and stores the dismissal in this box's device settings.
     */
    @Test
    fun withoutProfilesBlockingFirstSuggestsOneAndItsDismissalIsKept() {
        ProgramStart.start(true, "--data", blacklisting { put("profiles", JSONArray()) }).use { program ->
            blockThePhone(program)
            program.waitFor { top(program) is ProfileSuggestionFragment && top(program).view != null }

            top(program).requireView().findViewById<View>(R.id.dismiss_button)!!.performClick()

            program.waitFor { top(program) is BlockConfirmationFragment }
            // The flag is read straight from the app configuration repository through the
            // generated component, so the check covers the stored value rather than the screen.
            assertEquals(true, singleton(program).appConfigurationRepository().getDeviceSettings(program.boxId!!).profileSuggestionDismissed)
        }
    }

    /**
     * Accepting the suggestion opens the profile editor in create mode: a null profileId, the
     * phone as selectedDeviceId and the create title. Backing out lands on the profile list.
     */
    @Test
    fun withoutProfilesTheSuggestedCreationOpensANewProfileForTheDeviceAndBackGoesToTheProfiles() {
        ProgramStart.start(true, "--data", blacklisting { put("profiles", JSONArray()) }).use { program ->
            blockThePhone(program)
            program.waitFor { top(program) is ProfileSuggestionFragment && top(program).view != null }

            top(program).requireView().findViewById<View>(R.id.validate_button)!!.performClick()

            // The editor is a dialog (requireDialog below), so it is found with program.shown
            // rather than program.fragment.
            program.waitFor { program.shown<ProfileEditFragment>()?.view != null }
            val create = program.shown<ProfileEditFragment>()!!
            val args = ProfileEditFragmentArgs.fromBundle(create.requireArguments())
            assertNull(args.profileId)
            assertEquals(PHONE, args.selectedDeviceId)
            assertEquals(program.activity.getString(R.string.profile_edit_create_title),
                create.requireView().findViewById<Toolbar>(R.id.mainToolbar)!!.title.toString())

            (create.requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()

            // Both conditions are needed, because the editor closing on its own would also match a
            // return to any other screen.
            program.waitFor { program.shown<ProfileEditFragment>() == null && program.fragment is ProfileListFragment }
        }
    }

    /**
     * On a whitelist filter, the confirmation offers the MAC filter button. That screen's back
     * must land on the network tab.
     */
    @Test
    fun onAnAllowListBlockingOffersTheMacFilterWhoseBackGoesToTheNetworkTab() {
        // The seed's MAC filter already holds a blacklist entry: blocking would switch the filter back to it.
        val seed = BoxStandIn.seed()
        // The mode is changed on a fresh seed copy before start, then the copy is written with
        // seedFile and passed by path.
        seed.getJSONObject("wifi").getJSONObject("config").put("mac_filter_state", "whitelist")
        ProgramStart.start(true, "--data", BoxStandIn.seedFile(seed).path).use { program ->
            blockThePhone(program)
            program.waitFor { top(program) is BlockConfirmationFragment && top(program).view != null }
            val macFilter = top(program).requireView().findViewById<View>(R.id.mac_filter_button)!!
            // It is visible here and gone in the blacklist case, so the button follows the filter
            // mode.
            assertEquals(View.VISIBLE, macFilter.visibility)

            macFilter.performClick()

            program.waitFor { program.fragment is MacFilterFragment && program.fragment.view != null }
            // MacFilterFragment is a regular destination, so back goes to the activity's
            // dispatcher, unlike the dialog editor earlier.
            program.activity.onBackPressedDispatcher.onBackPressed()
            program.waitFor { program.fragment is NetworkFragment }
        }
    }

    /**
     * The test seeds device_display_count in the user-behavior-records preferences before opening
     * the list. The list must then offer the new device notification message. Its secondary button
     * declines: it marks the message as displayed and leaves notification_targets empty on the
     * box.
     */
    @Test
    fun aFrequentVisitOfTheDeviceListOffersNewDeviceNotificationsOnce() {
        ProgramStart.start(paired = true).use { program ->
            program.activity.getSharedPreferences("user-behavior-records", Context.MODE_PRIVATE).edit()
                .putInt("device_display_count", 15).commit()
            // commit wrote the count synchronously, so it is stored before the list is reached
            // through the same two navigation steps as openDetails.
            program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
            program.navController.navigate(R.id.action_global_device, bundleOf("boxId" to program.boxId))
            program.waitFor { top(program) is NewDeviceNotificationMessageDialog && top(program).view != null }
            assertEquals(
                program.activity.getString(R.string.notification_new_device_message_title),
                top(program).requireView().findViewById<TextView>(R.id.inAppMessageTitle)!!.text.toString()
            )

            // DynamicStyleButton wraps its clickable view, so the click goes to its inner button.
            top(program).requireView().findViewById<DynamicStyleButton>(R.id.secondaryButton)!!.button.performClick()

            program.waitFor { top(program) is DeviceListFragment }
            assertEquals(true, singleton(program).appConfigurationRepository().getAppSettings().newDeviceNotificationDisplayed)
            // Comparing the serialized array to "[]" proves that no notification target was
            // registered.
            assertEquals("[]", state(program).getJSONArray("notification_targets").toString())
        }
    }

    @Test
    fun aDeviceIsRenamedFromItsDetailsAndItsOtherInfoShowsItsAddresses() {
        ProgramStart.start(paired = true).use { program ->
            openDetails(program, PC)
            program.waitFor { (program.fragment as DeviceDetailFragment).viewModel.deviceDetails.value != null }
            // The tap waits until deviceDetails has a value, so the other-info group is filled.
            program.fragment.requireView().findViewById<android.view.ViewGroup>(R.id.device_other_info)!!.getChildAt(0).performClick()
            // value reads the listItemTextValue inside the row with the given id, so a row's label
            // is never compared.
            program.waitFor { program.fragment is DeviceOtherInfoFragment && value(program, R.id.device_ipv4) == "192.168.1.20" }
            assertEquals("02:1a:2b:3c:4d:01", value(program, R.id.device_mac))
            // popBackStack returns to the details without a UI back press.
            program.navController.popBackStack()

            program.waitFor { program.fragment is DeviceDetailFragment && program.fragment.view != null }
            program.fragment.requireView().findViewById<View>(R.id.deviceDetailImage)!!.performClick()
            // as? keeps the predicate null-safe while the edit screen is still replacing the
            // details.
            program.waitFor { (program.fragment as? DeviceEditFragment)?.editViewModel?.deviceEdit?.value != null }
            program.fragment.requireView().findViewById<EditText>(R.id.deviceEditTextInput)!!.setText("Bureau")
            program.fragment.requireView().findViewById<DynamicStyleButton>(R.id.sticky_button)!!.button.performClick()

            program.waitFor { host(program, PC).getString("primary_name") == "Bureau" }
            // Both the box state and the refreshed title are awaited, since the screen updates
            // after the save.
            program.waitFor { program.fragment is DeviceDetailFragment && program.fragment.view?.findViewById<TextView>(R.id.deviceName)?.text.toString() == "Bureau" }
        }
    }

    /**
     * edit_type opens the type grid, where the laptop row is found by its label under the personal
     * device category. After the pick, the edit view model holds LAPTOP, and saving must write
     * host_type "laptop".
     */
    @Test
    fun aDeviceTypeIsPickedInTheTypeGridAndSaved() {
        ProgramStart.start(paired = true).use { program ->
            openDetails(program, PC)
            program.waitFor { (program.fragment as DeviceDetailFragment).viewModel.deviceDetails.value != null }
            program.fragment.requireView().findViewById<View>(R.id.deviceDetailImage)!!.performClick()
            program.waitFor { (program.fragment as? DeviceEditFragment)?.editViewModel?.deviceEdit?.value != null }
            program.fragment.requireView().findViewById<View>(R.id.edit_type)!!.performClick()
            // laptop is a lambda, so each poll looks the row up again in the current view.
            // clickableRow gives null until the grid shows that label.
            val laptop = { (program.fragment as? DeviceEditTypeFragment)?.view?.let { clickableRow(it, program.activity.getString(R.string.device_type_laptop)) } }
            program.waitFor { laptop() != null }
            assertEquals(true, find(program.fragment.requireView(), program.activity.getString(R.string.device_category_personal_device)) != null)

            laptop()!!.performClick()

            // The pick returns to the edit screen, so the sticky button clicked next belongs to
            // DeviceEditFragment.
            program.waitFor { (program.fragment as? DeviceEditFragment)?.editViewModel?.deviceEdit?.value?.type?.type == DeviceType.Type.LAPTOP }
            program.fragment.requireView().findViewById<DynamicStyleButton>(R.id.sticky_button)!!.button.performClick()
            program.waitFor { host(program, PC).getString("host_type") == "laptop" }
        }
    }

    /**
     * The seed gives the PC the vg_console type. Renaming without opening the type grid must leave
     * host_type unchanged on the box.
     */
    @Test
    fun aGameConsoleRenamedWithoutTouchingItsTypeKeepsItOnTheBox() {
        val seed = BoxStandIn.seed()
        // single throws unless exactly one seeded host has the PC id, so the edit cannot miss.
        seed.getJSONObject("lan").getJSONObject("hosts").getJSONArray("pub").let { hosts ->
            (0 until hosts.length()).map { hosts.getJSONObject(it) }.single { it.getString("id") == PC }.put("host_type", "vg_console")
        }
        ProgramStart.start(true, "--data", BoxStandIn.seedFile(seed).path).use { program ->
            openDetails(program, PC)
            program.waitFor { (program.fragment as DeviceDetailFragment).viewModel.deviceDetails.value != null }
            program.fragment.requireView().findViewById<View>(R.id.deviceDetailImage)!!.performClick()
            program.waitFor { (program.fragment as? DeviceEditFragment)?.editViewModel?.deviceEdit?.value != null }
            program.fragment.requireView().findViewById<EditText>(R.id.deviceEditTextInput)!!.setText("Console")
            program.fragment.requireView().findViewById<DynamicStyleButton>(R.id.sticky_button)!!.button.performClick()

            program.waitFor { host(program, PC).getString("primary_name") == "Console" }
            // Checked once the rename is on the box, so the save that changed the name kept the
            // type.
            assertEquals("vg_console", host(program, PC).getString("host_type"))
        }
    }

    /**
     * The expected strings are built from the same resources the screen formats. One is the
     * gateway label with the repeater name; the other is a connectivity line from the Wi-Fi label,
     * the 5 GHz band and the excellent-signal label.
     */
    @Test
    fun aWifiDevicesDetailsShowTheRepeaterItIsConnectedToWithItsBandAndSignal() {
        ProgramStart.start(paired = true).use { program ->
            openDetails(program, TABLET)
            // text returns "" while the view or text is missing, so waitFor keeps polling instead
            // of failing.
            val text = { id: Int -> program.fragment.view?.findViewById<TextView>(id)?.text?.toString().orEmpty() }
            program.waitFor { text(R.id.deviceDetailGatewayName).isNotEmpty() && text(R.id.deviceDetailSignalName).isNotEmpty() }
            assertEquals(program.activity.getString(R.string.device_details_connection_label, "Répéteur Chambre"), text(R.id.deviceDetailGatewayName))
            val label = { id: Int -> program.activity.getString(id) }
            assertEquals(program.activity.getString(R.string.device_details_connectivity_description_wireless, label(R.string.device_connectivity_label_wifi),
                label(R.string.device_details_wifi_5g), label(R.string.device_details_signal_excellent)), text(R.id.deviceDetailSignalName))
        }
    }

    @Test
    fun theListIsSortedAsPickedAndItsConnectedSectionFoldsAndUnfoldsFromItsHeader() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
            program.navController.navigate(R.id.action_global_device, bundleOf("boxId" to program.boxId))
            val sort = { (program.fragment as? DeviceListFragment)?.view?.findViewById<TextView>(R.id.deviceListFooterButton) }
            // Waiting for both the name-sort label and the PC row ensures later reads find a bound
            // list.
            program.waitFor { sort()?.text?.toString() == program.activity.getString(R.string.device_list_sort_by, program.activity.getString(R.string.device_list_sort_name)) && rowOf(program, PC) != null }
            // A connected device's row shows its rates.
            val pc = rowOf(program, PC)!!
            assertEquals(View.VISIBLE, pc.findViewById<View>(R.id.deviceRateGroup)!!.visibility)
            // Both rate texts must be non-blank, not merely present.
            assertEquals(true, listOf(R.id.deviceUpRate, R.id.deviceDownRate).all { pc.findViewById<TextView>(it)!!.text.isNotBlank() })
            sort()!!.performClick()
            // The sort picker shows as the nav host's top child, hence top rather than
            // program.fragment.
            program.waitFor { top(program).view?.let { clickableRow(it, program.activity.getString(R.string.device_sort_mode_first_connection)) } != null }
            clickableRow(top(program).requireView(), program.activity.getString(R.string.device_sort_mode_first_connection))!!.performClick()
            // The footer label must switch to first connection, and the PC row must be bound again
            // after the re-sort.
            program.waitFor { sort()?.text?.toString() == program.activity.getString(R.string.device_list_sort_by, program.activity.getString(R.string.device_list_sort_first_connection)) && rowOf(program, PC) != null }

            // The connected section's header folds its devices away, the disconnected printer stays; a second tap unfolds it.
            val header = {
                val list = program.fragment.requireView().findViewById<RecyclerView>(R.id.deviceList)!!
                val position = (list.adapter as ListAdapter<*, *>).currentList
                    .indexOfFirst { it is DeviceHeaderItem && it.status == Device.Status.CONNECTED }
                list.scrollToPosition(position)
                list.findViewHolderForAdapterPosition(position)?.itemView
            }
            // header scrolls to the connected section's header item and returns its view, which
            // stays null until that holder is bound.
            program.waitFor { header() != null }
            header()!!.performClick()
            // Folding removes the PC's content item from the adapter's list, so rowOf gives null
            // for it. The printer under the disconnected header remains.
            program.waitFor { rowOf(program, PC) == null && rowOf(program, PRINTER) != null }
            // The header is looked up again after the fold, since the list was resubmitted and the
            // earlier view may be recycled.
            program.waitFor { header() != null }
            header()!!.performClick()
            program.waitFor { rowOf(program, PC) != null }
        }
    }

    /** The phone's details, then a tap on « Bloquer l'appareil » once they are shown. */
    private fun blockThePhone(program: ProgramStart) {
        openDetails(program, PHONE)
        val block = { program.fragment.requireView().findViewById<View>(R.id.deviceDetailBlock)!! }
        // block is a lambda so each poll reads the current view. isShown needs the button and all
        // its parents visible before the click.
        program.waitFor { (program.fragment as DeviceDetailFragment).viewModel.deviceDetails.value != null && block().isShown }
        (block() as DynamicStyleButton).button.performClick()
    }

    /** The stand-in's seed with MAC filtering on (blacklist), changed by [edit]: a data file path. */
    private fun blacklisting(edit: JSONObject.() -> Unit = {}): String {
        // Each call takes a fresh seed, so callers' edits never leak between tests.
        val seed = BoxStandIn.seed()
        seed.getJSONObject("wifi").getJSONObject("config").put("mac_filter_state", "blacklist")
        // edit runs after the filter mode is set, so a caller can add data such as an empty
        // profiles array or override the mode.
        seed.edit()
        return BoxStandIn.seedFile(seed).path
    }

    /**
     * Gives null when the current view, the row or its value text is missing.
     */
    private fun value(program: ProgramStart, row: Int) =
        program.fragment.view?.findViewById<View>(row)?.findViewById<TextView>(R.id.listItemTextValue)?.text?.toString()

    /**
     * single throws if no host or several hosts carry the id, so it is only used for hosts that
     * must exist.
     */
    private fun host(program: ProgramStart, id: String) = lan(program).getJSONObject("hosts").getJSONArray("pub")
        .let { array -> (0 until array.length()).map { array.getJSONObject(it) } }.single { it.getString("id") == id }

    /** The top fragment of the app's nav host: a dialog destination too. */
    private fun top(program: ProgramStart) = program.activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_network)!!.childFragmentManager.fragments.last()

    private fun macFilters(program: ProgramStart) =
        program.box!!.state().getJSONObject("wifi").getJSONArray("mac_filters")
            .let { array -> (0 until array.length()).map { array.getJSONObject(it) } }

    /**
     * The application's generated component is cast to its implementation class to reach
     * appConfigurationRepository directly.
     */
    private fun singleton(program: ProgramStart) =
        (program.activity.application as FbxApplication).generatedComponent() as `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`

    private fun state(program: ProgramStart) = program.box!!.state()

    private fun lan(program: ProgramStart) = state(program).getJSONObject("lan")

    companion object {
        // The part after "ether-" is the MAC the box reports, as the wake and block tests check.
        const val PRINTER = "ether-02:1a:2b:3c:4d:05"
        const val PHONE = "ether-02:1a:2b:3c:4d:02"
        const val PC = "ether-02:1a:2b:3c:4d:01"
        const val TABLET = "ether-02:1a:2b:3c:4d:06"

        /** Home -> the devices tab (action_global_device) -> a tap on the row of [deviceId]. */
        fun openDetails(program: ProgramStart, deviceId: String) {
            program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
            program.navController.navigate(R.id.action_global_device, bundleOf("boxId" to program.boxId))
            // rowOf is called again for the click, since a view found while polling may have been
            // recycled by then.
            program.waitFor { rowOf(program, deviceId) != null }
            rowOf(program, deviceId)!!.performClick()
            program.waitFor { program.fragment is DeviceDetailFragment && program.fragment.view != null }
        }

        // Gives null when the current fragment is not the list, when the adapter is not a
        // ListAdapter, or when the id is absent (takeIf drops -1). Otherwise it gives the bound
        // row, so callers poll until it is non-null.
        fun rowOf(program: ProgramStart, deviceId: String): View? {
            val list = (program.fragment as? DeviceListFragment)?.view?.findViewById<RecyclerView>(R.id.deviceList) ?: return null
            val position = (list.adapter as? ListAdapter<*, *>)?.currentList
                ?.indexOfFirst { it is DeviceContentItem && it.id == deviceId }?.takeIf { it >= 0 } ?: return null
            // RecyclerView binds only the positions it lays out, and
            // findViewHolderForAdapterPosition gives null for the rest, so the list scrolls first.
            list.scrollToPosition(position)
            return list.findViewHolderForAdapterPosition(position)?.itemView
        }
    }
}
