/*
 * Exposes whether the remote feature may be highlighted, asking the new-features use case once
 * when the view model is created.
 */
package networkapp.presentation.remote.control.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import networkapp.domain.analytics.featured.AnalyticsNewFeatures
import networkapp.domain.common.model.NewFeatures
import networkapp.domain.common.usecase.NewFeaturesUseCase

class RemoteShortcutHighlightViewModel(
    val useCase: NewFeaturesUseCase,
    val statUseCase: AnalyticsNewFeatures
) : ViewModel() {
    val _highlightFeature = MutableLiveData<Boolean>()
    /**
     * This is the same object as _highlightFeature, not a read-only view, so writes through either
     * are seen by observers of both.
     */
    val highlightFeature = _highlightFeature
    var allowChildBackHandling = true

    init {
        _highlightFeature.value = useCase.canHighlightFeature(NewFeatures.Remote)
    }
}
