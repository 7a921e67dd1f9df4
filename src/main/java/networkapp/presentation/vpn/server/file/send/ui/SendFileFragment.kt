/*
 * Shows the send-file dialog and hands its outcome back through navigation. Arguments come from
 * the navigation bundle, and clicks are forwarded to SendFileViewModel. Its quit event only
 * dismisses the dialog, while its done event first posts the result under the caller's resultKey
 * and then dismisses. The observers are registered in onCreate with the fragment as owner, so they
 * are added once per fragment instance and not on each view recreation.
 */
package networkapp.presentation.vpn.server.file.send.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.VpnSendFileFragmentBinding
import networkapp.presentation.vpn.server.file.send.viewmodel.SendFileViewModel

@AndroidEntryPoint
internal class SendFileFragment : Hilt_SendFileFragment(R.layout.vpn_send_file_fragment) {

    val args: SendFileFragmentArgs by navArgs()

    val viewModel: SendFileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.quit.observe(this) {
            dismiss()
        }
        viewModel.done.observe(this) {
            // The result is stored before dismissing, so the caller can read it under resultKey
            // once the dialog closes.
            setNavigationResult(args.resultKey, it)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reuse the binding cached in the view tag, or bind the view and cache it
        val binding = view.getTag(R.id.view_binding) as? VpnSendFileFragmentBinding
            ?: (VpnSendFileFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as VpnSendFileFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }

        // These listeners are set on every new view and only forward clicks to the view model,
        // which owns the events.
        binding.close.setOnClickListener { viewModel.onCloseButtonClicked() }
        binding.sendButton.setOnClickListener { viewModel.onSendButtonClicked() }
    }
}
