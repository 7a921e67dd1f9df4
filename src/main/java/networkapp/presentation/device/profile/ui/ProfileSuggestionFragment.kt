package networkapp.presentation.device.profile.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceProfileSuggestionFragmentBinding
import networkapp.presentation.device.profile.viewmodel.ProfileSuggestionViewModel

/**
 * This fragment displays a profile suggestion. Its result is sent back as a navigation result
 * under the key given in the arguments.
 */
@AndroidEntryPoint
class ProfileSuggestionFragment :
    Hilt_ProfileSuggestionFragment(R.layout.device_profile_suggestion_fragment) {

    /**
     * Main ViewModel.
     */
    private val viewModel: ProfileSuggestionViewModel by viewModels()

    /**
     * Navigation arguments.
     */
    private val args by navArgs<ProfileSuggestionFragmentArgs>()

    override fun onStart() {
        super.onStart()

        // Called on every start, so it runs again each time this dialog returns to the foreground.
        viewModel.setCurrentScreen(ProfileSuggestionFragment::class)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reuse the binding cached in the view tag, or bind the view once and cache it
        val binding = view.getTag(R.id.view_binding) as? DeviceProfileSuggestionFragmentBinding
            ?: (DeviceProfileSuggestionFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as DeviceProfileSuggestionFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }

        // The buttons only notify the ViewModel; the dialog closes only when the ViewModel
        // publishes a result.
        with(binding) {
            validateButton.setOnClickListener { viewModel.onValidateButtonClicked() }
            dismissButton.setOnClickListener { viewModel.onDismissButtonClicked() }
            close.setOnClickListener { viewModel.onCloseButtonClicked() }
        }

        // Observed with the view lifecycle so no result is delivered after the view is destroyed.
        // The result is stored under args.resultKey before dismissing, so the caller can read it
        // once this dialog closes.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            setNavigationResult(args.resultKey, result)
            // Dismiss the dialog
            dismiss()
        }
    }
}
