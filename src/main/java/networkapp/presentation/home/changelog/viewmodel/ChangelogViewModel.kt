/*
 * Exposes a new-features use case and an analytics tracker as public fields for the changelog
 * screen, with no logic of its own.
 */
package networkapp.presentation.home.changelog.viewmodel

import androidx.lifecycle.ViewModel
import networkapp.domain.analytics.featured.AnalyticsNewFeatures
import networkapp.domain.common.usecase.NewFeaturesUseCase

class ChangelogViewModel(
    val changelogUseCase: NewFeaturesUseCase,
    val statsUseCase: AnalyticsNewFeatures
) : ViewModel()
