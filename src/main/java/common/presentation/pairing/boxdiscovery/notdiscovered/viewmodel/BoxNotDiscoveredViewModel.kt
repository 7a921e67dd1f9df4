/*
 * Turns the not-found screen's retry and help choices into FailedDiscoveryAction events for the
 * view to observe. It also reports the help click and the current screen to analytics under the
 * notFoundBox name.
 */
package common.presentation.pairing.boxdiscovery.notdiscovered.viewmodel

import androidx.lifecycle.ViewModel
import common.domain.analytics.box.usecase.AnalyticsBoxUseCase
import common.presentation.pairing.boxdiscovery.discovery.model.FailedDiscoveryAction
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlin.reflect.KClass

internal class BoxNotDiscoveredViewModel(
  private val statsUseCase: AnalyticsBoxUseCase,
) : ViewModel() {
  private val _action = SingleLiveEvent<FailedDiscoveryAction>()
  val action: SingleLiveEvent<FailedDiscoveryAction> = _action

  /**
   * Unlike help, retry sends no analytics click.
   */
  fun retry() {
    _action.value = FailedDiscoveryAction.RETRY
  }

  fun help() {
    _action.value = FailedDiscoveryAction.HELP_CONNECT
    statsUseCase.repository.onClick(arrayOf("notFoundBox_helpConnect"))
  }

  fun setCurrentScreen(screenClass: KClass<*>) {
    statsUseCase.repository.setCurrentScreen(screenClass, "notFoundBox")
  }
}
