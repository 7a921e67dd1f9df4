/*
 * Exposes the app version, two one-shot events and a screen-tracking call. The version is read
 * once from the libraries use case's repository. Each public event property is the same object as
 * its underscored counterpart, so a value posted to either reaches observers of both.
 */
package networkapp.presentation.more.about.viewmodel

import android.net.Uri

import androidx.lifecycle.ViewModel

import common.domain.common.usecase.ExternalWebPagesUseCase
import common.domain.system.usecase.LibrariesUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

import javax.inject.Inject

import networkapp.domain.analytics.more.AnalyticsMoreUseCase
import kotlin.reflect.KClass

@HiltViewModel
class AboutViewModel @Inject constructor(
        systemUseCase: LibrariesUseCase,
        val webPagesUseCase: ExternalWebPagesUseCase,
        private val statsUseCase: AnalyticsMoreUseCase
) : ViewModel() {
    /**
     * Assigned once at construction, so it is not re-read while the view model lives.
     */
    val appVersion = systemUseCase.repository.getAppVersion()

    /**
     * The underscored events are written by AboutViewHolder; the screen observes the plain names.
     */
    val _showWebPage = SingleLiveEvent<Uri>()
    val showWebPage: SingleLiveEvent<Uri> = _showWebPage

    val _showLibraries = SingleLiveEvent<Unit>()
    val showLibraries: SingleLiveEvent<Unit> = _showLibraries

    /**
     * Forwards the given class to the analytics repository with the fixed label "about".
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "about")
    }
}
