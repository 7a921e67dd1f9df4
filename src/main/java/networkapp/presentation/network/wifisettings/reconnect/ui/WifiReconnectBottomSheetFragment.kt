package networkapp.presentation.network.wifisettings.reconnect.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiSettingsReconnectSheetBinding

class WifiReconnectBottomSheetFragment(
    private val onCancel: (() -> Unit)?,
    private val onButtonClick: (Button) -> Unit
) : BottomSheetDialogFragment(), LayoutContainer {

    /**
     * Runs on cancel (back press or outside tap), not on button clicks; a null callback ignores
     * it.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCancel?.invoke()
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
                onButtonClick(Button.SKIP)
            }
            wifiSettingsReconnectAcceptButton.setOnClickListener {
                onButtonClick(Button.ACCEPT)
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
}
