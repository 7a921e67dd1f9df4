package networkapp.presentation.more.about.viewmodel

import android.net.Uri

import androidx.lifecycle.ViewModel

import common.domain.common.usecase.ExternalWebPagesUseCase
import common.domain.system.usecase.SystemUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

import javax.inject.Inject

import networkapp.domain.analytics.more.AnalyticsMoreUseCase

@HiltViewModel
class AboutViewModel @Inject constructor(
        systemUseCase: SystemUseCase,
        private val webPagesUseCase: ExternalWebPagesUseCase,
        private val statsUseCase: AnalyticsMoreUseCase
) : ViewModel() {
    /**
     * Read once when the view model is created, so later changes are not reflected here.
     */
    val appVersion = systemUseCase.repository.getAppVersion()

    /**
     * The mutable source stays private, and the screen observes it through showWebPage.
     */
    private val _showWebPage = SingleLiveEvent<Uri>()
    val showWebPage: SingleLiveEvent<Uri> = _showWebPage

    private val _showLibraries = SingleLiveEvent<Unit>()
    val showLibraries: SingleLiveEvent<Unit> = _showLibraries
}
