/*
 * Shows a screen for downloading a VPN configuration file and hands its outcome back to the screen
 * that opened it. Button taps are forwarded to the view model. Its quit event only dismisses. Its
 * done event first publishes the result under the caller-supplied resultKey, then dismisses.
 * Observers are attached in onCreate, before any view exists.
 */
package networkapp.presentation.vpn.server.file.download.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.VpnDownloadFileFragmentBinding
import networkapp.presentation.vpn.server.file.common.model.VpnConfigurationFileResult
import networkapp.presentation.vpn.server.file.download.viewmodel.DownloadFileViewModel

@AndroidEntryPoint
class DownloadFileFragment : Hilt_DownloadFileFragment(R.layout.vpn_download_file_fragment) {


    private val args by navArgs<DownloadFileFragmentArgs>()
    private val viewModel: DownloadFileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment itself is the lifecycle owner, not its view, so these observers stay
        // attached while the view is destroyed and recreated.
        viewModel.quit.observe(this) { dismiss() }

        viewModel.done.observe(this) {
            // The result is set before dismissing so the caller can read it under the key it
            // passed in. A value of any other type makes this cast throw.
            setNavigationResult(args.resultKey, it as VpnConfigurationFileResult)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reuse the binding cached on the view, or bind it and cache it
        val binding = (view.getTag(R.id.view_binding) as? VpnDownloadFileFragmentBinding)
            ?: (VpnDownloadFileFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as VpnDownloadFileFragmentBinding).also {
                // Caching the binding on the view's tag means a repeated onViewCreated for the
                // same view reuses it instead of binding again.
                view.setTag(R.id.view_binding, it)
            }

        binding.close.setOnClickListener { viewModel.onCloseButtonClicked() }
        binding.downloadButton.setOnClickListener { viewModel.onDownloadButtonClicked() }
    }
}
