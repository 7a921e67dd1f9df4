/*
 * Loads the LED strip settings of one box, exposes them as LiveData and sends the user's changes
 * through the use case. Each change is applied to the LiveData first. For the enable switch and
 * animation choice, the previous value is restored if the request fails. Brightness values go
 * through a shared flow that a coroutine collects for the ViewModel's lifetime, so a fast slider
 * sends only the latest value. load runs once at creation and again on each retry, between
 * setLoading and setDone.
 */
package networkapp.presentation.home.details.server.ledstrip.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach
import networkapp.domain.analytics.home.server.AnalyticsServerUseCase
import networkapp.domain.equipment.model.ServerLcdConfig
import networkapp.domain.equipment.usecase.LedStripUseCase
import networkapp.presentation.home.details.server.ledstrip.mapper.LedStripAnimToPresentationMapper
import networkapp.presentation.home.details.server.ledstrip.model.LedStripAnimConfiguration
import networkapp.presentation.home.details.server.ledstrip.model.LedStripAnimType

class LedStripConfigViewModel(
	override val savedStateHandle: SavedStateHandle,
	private val useCase: LedStripUseCase,
	private val statsUseCase: AnalyticsServerUseCase,
) : RequestStatusViewModel(null) {

	private val boxId: String by argument()

	private val _configuration: MutableLiveData<LedStripAnimConfiguration?> = MutableLiveData()
	val configuration: LiveData<LedStripAnimConfiguration?> = _configuration

	/**
	 * Has no replay and no extra buffer, so each emit waits for the collector; conflate downstream
	 * keeps only the newest value while a send is running.
	 */
	private val brightnessFlow = MutableSharedFlow<Int>()

	init {
		viewModelScope.launch(errorHandler) {
			load()
		}
		viewModelScope.launch(errorHandler) {
			collectBrightnessInput()
		}
	}

	fun retry() {
		viewModelScope.launch(errorHandler) { load() }
	}

	private suspend fun load() {
			setLoading()
			// A null result leaves the configuration null, so every later updateConfiguration is a
			// no-op. mapNotNull drops available animations the mapper cannot convert, and
			// currentType may itself be null.
			_configuration.value = useCase.getLedStripConfiguration(boxId)?.let { ledStripConfig ->
				val mapper = LedStripAnimToPresentationMapper()
				LedStripAnimConfiguration(
					isEnabled = ledStripConfig.enabled,
					brightness = ledStripConfig.brightness,
					types = ledStripConfig.availableAnimations.mapNotNull(mapper),
					currentType = mapper(ledStripConfig.animation)
				)
			}
			setDone()
	}

	// Applies the transform to the current configuration and publishes it only when it changed
	private inline fun updateConfiguration(transform: (LedStripAnimConfiguration) -> LedStripAnimConfiguration) {
		val current = _configuration.value
		val updated = current?.let(transform)
		// Skipping equal values avoids notifying observers when nothing changed.
		if (updated != null && updated != current) {
			_configuration.value = updated
		}
	}

	// Sends only the latest brightness, with at least MIN_BRIGHTNESS_SET_DELAY between requests
	private suspend fun collectBrightnessInput() {
		brightnessFlow
			.conflate()
			.onEach { brightness ->
				coroutineScope {
					// The delay and the request run in parallel and coroutineScope waits for both.
					// For example, a 3 ms request still holds the next value until 10 ms have
					// passed.
					val minDelayJob = async {
						delay(MIN_BRIGHTNESS_SET_DELAY)
					}
					val brightnessJob = async {
						try {
							useCase.setLedStripBrightness(boxId, brightness)
						} catch (e: CancellationException) {
							throw e
						} catch (e: Exception) {
							Log.e("KClass", e.message ?: "")
						}
					}
					joinAll(minDelayJob, brightnessJob)
				}
			}
			.catch { e ->
				Log.e("KClass", e.message ?: "")
			}
			.collect()
	}

	fun onAnimationEnabledChecked(checked: Boolean) {
		updateConfiguration { config -> config.copy(isEnabled = checked) }

		viewModelScope.launch(errorHandler {
			// Restores the opposite of the requested state, which is the value before this call.
			updateConfiguration { config -> config.copy(isEnabled = !checked) }
			false
		}) {
			useCase.setLedStripEnabled(boxId, checked)
		}
	}

	fun onAnimationSelected(type: LedStripAnimType) {
		// Captured before the change so the failure handler can restore the previous animation
		// type.
		_configuration.value?.let { currentConfiguration ->
			updateConfiguration { config -> config.copy(currentType = type) }

			viewModelScope.launch(errorHandler {
				updateConfiguration { config -> config.copy(currentType = currentConfiguration.currentType) }
				false
			}) {
				// The when is exhaustive, so a new LedStripAnimType value must be mapped here
				// before the code compiles.
				val anim = when (type) {
					LedStripAnimType.ORGANIC -> ServerLcdConfig.LedStrip.Animation.ORGANIC
					LedStripAnimType.STATIC -> ServerLcdConfig.LedStrip.Animation.STATIC
					LedStripAnimType.BREATHING -> ServerLcdConfig.LedStrip.Animation.BREATHING
					LedStripAnimType.RAIN -> ServerLcdConfig.LedStrip.Animation.RAIN
					LedStripAnimType.TRAIL -> ServerLcdConfig.LedStrip.Animation.TRAIL
					LedStripAnimType.WAVE -> ServerLcdConfig.LedStrip.Animation.WAVE
				}
				useCase.setLedStripAnimation(boxId, anim)
			}
		}
	}

	fun onBrightnessChanged(progress: Int) {
		updateConfiguration { config -> config.copy(brightness = progress) }

		// emit can suspend until the collector accepts it, so it runs in a coroutine rather than
		// on the caller.
		viewModelScope.launch {
			brightnessFlow.emit(progress)
		}
	}

	fun setCurrentScreen(screenClass: KClass<*>) {
		statsUseCase.repository.setCurrentScreen(screenClass, "serverLedSettings")
	}

	companion object {
		/**
		 * Milliseconds, as delay expects.
		 */
		private const val MIN_BRIGHTNESS_SET_DELAY = 10L
	}
}
