/*
 * Shows a changelog as an advice page picked by the changelogId navigation argument. On every
 * start it updates the feature settings and reports the screen to analytics, using two
 * repositories reached through ChangelogViewModel.
 */
package networkapp.presentation.home.changelog.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.home.changelog.viewmodel.ChangelogViewModel

@AndroidEntryPoint
class ChangelogDialog : Hilt_ChangelogDialog() {

    private val changelogViewModel: ChangelogViewModel by viewModels()
    /**
     * Resolved lazily from the fragment's arguments on first access inside the views block.
     */
    private val args by navArgs<ChangelogDialogArgs>()
    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) =
        initializer.views { _, _ ->
            toolbar()

            // Only the exact id "Main changelog" maps to a page, built from changelog_title,
            // changelog_desc, the changelog drawable at WRAP_CONTENT size and a close label. Any
            // other id gives null, and the elvis below throws.
            val adviceUi: AdviceUi = when (args.changelogId) {
                "Main changelog" -> AdviceUi(
                    AdviceUi.Page.createFromRes(
                        ParametricStringUi(
                            ParametricStringUi.StringResource(R.string.changelog_title),
                            emptyList(),
                            false
                        ),
                        ParametricStringUi(
                            ParametricStringUi.StringResource(R.string.changelog_desc),
                            emptyList(),
                            true
                        ),
                        R.drawable.changelog,
                        AdviceUi.Page.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    ),
                    R.string.close
                )
                else -> null
            }
                ?: throw Exception("Changelog not found with id ${args.changelogId}")

            // Hands the built page to the base class for display.
            setAdviceUi(adviceUi)
        }

    /**
     * Runs on each start, including a return to the dialog, so the settings write and the screen
     * report below happen every time.
     */
    override fun onStart() {
        super.onStart()
        val viewModel = changelogViewModel
        val screenClass = ChangelogDialog::class
        val repository = viewModel.changelogUseCase.repository
        // Clears the first constructor value of featuresSettings and records the 1.30 changelog as
        // shown, which the home screen checks before opening it again.
        repository.featuresSettings = repository.featuresSettings.copy(null, changelogDisplayed = "1.30")
        // Reports this screen to analytics as "changelog_notification", with ChangelogDialog as
        // the class.
        viewModel.statsUseCase.repository.setCurrentScreen(screenClass, "changelog_notification")
    }
}
