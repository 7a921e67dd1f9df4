/*
 * Shows one enrollment message: it reads the message from saved state, logs analytics on display
 * and on primary click, and sends its results out through two LiveData events. setCurrentScreen
 * logs the screen, then emits the initial message id on onDisplay. onPrimaryButtonClicked logs the
 * click, then either emits a view intent for the action URL or passes control to the base class.
 */
package common.presentation.messaging.message.viewmodel

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import common.domain.analytics.application.AnalyticsApplicationUseCase
import common.domain.analytics.common.model.AnalyticsParam
import common.presentation.messaging.display.bottom.viewmodel.BottomMessageViewModel
import common.presentation.messaging.remote.model.EnrollmentMessage
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

class EnrollmentMessageViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsApplicationUseCase
) : BottomMessageViewModel<EnrollmentMessage>(savedStateHandle) {

    // Read from the saved state, keyed by the @ViewModelArgument name or else the property name.
    @ViewModelArgument("message")
    override val initialMessage: EnrollmentMessage by ReadOnlyProperty<ArgumentViewModel, EnrollmentMessage> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.ifEmpty { null }
            ?: property.name

        // With the annotation as written the key is "message", and an empty argumentName would
        // fall back to "initialMessage". A missing or null entry throws, so the argument must be
        // in saved state before first access.
        savedStateHandle.get<EnrollmentMessage>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _goToUrl: SingleLiveEvent<Intent> = SingleLiveEvent()
    val goToUrl: LiveData<Intent> = _goToUrl

    private val _onDisplay = SingleLiveEvent<String>()
    val onDisplay: LiveData<String> = _onDisplay


    override fun onPrimaryButtonClicked() {
        statsUseCase.repository.onClick(arrayOf(ENROLLMENT_MESSAGE_VALIDATE), *emptyArray<AnalyticsParam>())

        // Reads the current message, not initialMessage; a null or empty URL makes the chain end
        // in null, so the base handling below runs.
        message.value
            ?.action
            ?.url
            ?.ifEmpty { null }
            ?.let(Uri::parse)
            ?.let { uri ->
                _goToUrl.value = Intent(
                    Intent.ACTION_VIEW,
                    uri
                )

                // Returning here skips the super call, so a click that opens a URL never also
                // triggers the base behaviour.
                return
            }

        super.onPrimaryButtonClicked()
    }

    override fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, *arrayOf(ENROLLMENT))

        _onDisplay.value = initialMessage.id
    }

    companion object {
        private const val ENROLLMENT = "enrollmentMessage"
        private const val ENROLLMENT_MESSAGE_VALIDATE = "enrollmentMessageValidate"
    }
}
