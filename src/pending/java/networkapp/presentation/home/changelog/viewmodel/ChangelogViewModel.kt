package networkapp.presentation.home.changelog.viewmodel

import androidx.lifecycle.ViewModel
import networkapp.domain.analytics.featured.AnalyticsNewFeatures
import networkapp.domain.common.usecase.NewFeaturesUseCase

/**
 * Only holds its two use cases; it exposes no state or actions.
 */
class ChangelogViewModel(
    private val changelogUseCase: NewFeaturesUseCase,
    private val statsUseCase: AnalyticsNewFeatures
) : ViewModel()
