package networkapp.presentation.network.wifisettings.reconnect.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiSettingsReconnectSheetBinding

/**
 * Answers through its fragment manager's result for [REQUEST_KEY], so the sheet that the manager rebuilds (rotation,
 * restored process) answers the screen as the first one did.
 */
class WifiReconnectBottomSheetFragment : BottomSheetDialogFragment(), LayoutContainer {

    /**
     * A cancel (back press or outside tap) answers with no [BUTTON].
     */
    override fun onCancel(dialog: DialogInterface) {
        setFragmentResult(REQUEST_KEY, bundleOf())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.wifi_settings_reconnect_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val root = containerView
            ?: throw IllegalArgumentException("Trying to get ${WifiSettingsReconnectSheetBinding::class.java} bindings for a null view")
        // The binding is cached in the view tag so the view is only bound once
        val binding = root.getTag(R.id.view_binding) as? WifiSettingsReconnectSheetBinding
            ?: (WifiSettingsReconnectSheetBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, root) as WifiSettingsReconnectSheetBinding).also {
                root.setTag(R.id.view_binding, it)
            }
        // Clicks only report which button was pressed; the sheet does not dismiss itself here.
        binding.apply {
            wifiSettingsReconnectSkipButton.setOnClickListener {
                setFragmentResult(REQUEST_KEY, bundleOf(BUTTON to Button.SKIP.name))
            }
            wifiSettingsReconnectAcceptButton.setOnClickListener {
                setFragmentResult(REQUEST_KEY, bundleOf(BUTTON to Button.ACCEPT.name))
            }
        }
    }

    /**
     * Valid only while the fragment has a view; requireView throws outside that span.
     */
    override val containerView: View
        get() = requireView()

    enum class Button {
        SKIP, ACCEPT
    }

    companion object {
        const val REQUEST_KEY = "x-wifi-settings-reconnect"
        const val BUTTON = "button"
    }
}
