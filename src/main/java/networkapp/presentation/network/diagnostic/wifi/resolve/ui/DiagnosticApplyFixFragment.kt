/*
 * Shows a non-cancellable loader dialog that starts fixing the chosen problems through the shared
 * diagnostic view model. It closes as soon as the fix finishes, a request status arrives or a
 * timeout fires.
 */
package networkapp.presentation.network.diagnostic.wifi.resolve.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.viewmodel.DiagnosticViewModel

@AndroidEntryPoint
class DiagnosticApplyFixFragment : Hilt_DiagnosticApplyFixFragment() {
	private val args: DiagnosticApplyFixFragmentArgs by navArgs()

	/**
	 * Scoped to the diagnostic_result navigation graph, so this dialog and the other destinations
	 * of that graph share one instance.
	 */
	private val diagnosticViewModel: DiagnosticViewModel by hiltNavGraphViewModels(R.id.diagnostic_result)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_AppTheme_Loader)
		// Back presses and outside taps cannot close the dialog; only the three observers below
		// dismiss it.
		isCancelable = false
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.diagnostic_apply_fix_fragment, container, false)
	}

	override fun onViewStateRestored(savedInstanceState: Bundle?) {
		super.onViewStateRestored(savedInstanceState)
		with(diagnosticViewModel) {
			// A recreated fragment receives a saved state, so the fix request is not sent a second
			// time.
			if (savedInstanceState == null) { // first creation
				fixProblems(args.problems.items)
			}
			onFixDone.observe(viewLifecycleOwner) {
				// dismiss dialog
				dismiss()
			}
			requestStatus.observe(viewLifecycleOwner) {
				// dismiss dialog
				dismiss()
			}
			timeout.observe(viewLifecycleOwner) {
				// dismiss dialog
				dismiss()
			}
		}
	}
}
