/*
 * Holds the About screen's dependencies and two one-shot events. The view holder posts into these
 * events and observers read from them. Each plain-named property points to the same object as its
 * underscored twin, so a value posted through either one reaches the same observers.
 */
package common.presentation.more.about.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import common.domain.analytics.more.AnalyticsMoreInfoUseCase
import common.domain.common.usecase.ExternalWebPagesUseCase
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlin.reflect.KClass

class AboutViewModel(
    val webPagesUseCase: ExternalWebPagesUseCase,
    val statsUseCase: AnalyticsMoreInfoUseCase,
    val appVersion: String
) : ViewModel() {
    val _showWebPage = SingleLiveEvent<Uri>()
    val showWebPage: SingleLiveEvent<Uri> = _showWebPage

    val _showLibraries = SingleLiveEvent<Unit>()
    val showLibraries: SingleLiveEvent<Unit> = _showLibraries

    /**
     * Reports the given screen class to analytics under the fixed screen name "about".
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "about")
    }
}
