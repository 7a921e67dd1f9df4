/*
 * Turns a brand-application argument from saved state into an Intent that opens the matching app,
 * or its store page if no launch intent exists, and reports analytics screens for some types. The
 * argument is read once, at construction, to seed the brandApplicationType LiveData, so it must be
 * present then. Both the click handler and setCurrentScreen read that LiveData value, not the
 * delegate.
 */
package common.presentation.installapp.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import common.domain.analytics.brandapps.usecase.AnalyticsBrandApplicationsUseCase
import common.domain.apps.model.BrandAppInfo
import common.domain.apps.usecase.OtherAppsUseCase
import common.presentation.installapp.model.BrandApplicationType
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class BrandAppDownloadViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: OtherAppsUseCase,
    private val statsUseCase: AnalyticsBrandApplicationsUseCase,
) : ViewModel(), ArgumentViewModel {

    // Read from the saved state, keyed by the ViewModelArgument name if set, else by the property name
    private val appType: BrandApplicationType by ReadOnlyProperty<ArgumentViewModel, BrandApplicationType> { _, property: KProperty<*> ->
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The delegate keeps no cached value, so every access repeats this lookup, and a missing
        // or null entry throws IllegalArgumentException naming the property.
        savedStateHandle.get<BrandApplicationType>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Only this class posts values; outside code sees them through the read-only startIntent.
     */
    private val _startIntent = SingleLiveEvent<Intent>()
    val startIntent: LiveData<Intent> = _startIntent

    /**
     * Reads the appType delegate during construction, so a missing argument fails here; this works
     * only because the delegate is declared above it.
     */
    private val _brandApplicationType = MutableLiveData(appType)
    val brandApplicationType: LiveData<BrandApplicationType> = _brandApplicationType

    fun onDownloadAppButtonClicked() {
        val appType = _brandApplicationType.value
        if (appType != null) {
            val type = when (appType) {
                BrandApplicationType.NETWORK -> BrandAppInfo.Type.NETWORK
                BrandApplicationType.DOWNLOAD -> BrandAppInfo.Type.DOWNLOAD
                BrandApplicationType.SECURITY -> BrandAppInfo.Type.SECURITY
                BrandApplicationType.TV -> BrandAppInfo.Type.TV
                // RECORDS shares TV's app type, so both buttons open the same app.
                BrandApplicationType.RECORDS -> BrandAppInfo.Type.TV
            }
            val repository = useCase.repository
            // The launch intent is preferred; the store intent is used only when getLaunchIntent
            // returns null.
            _startIntent.value = repository.getLaunchIntent(type)
                ?: repository.getStoreIntent(type)
        }
    }

    /**
     * Only NETWORK, TV and RECORDS report a screen, with TV and RECORDS sharing one label; other
     * types and a null value report nothing.
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        when (_brandApplicationType.value) {
            BrandApplicationType.NETWORK -> {
                statsUseCase.repository.setCurrentScreen(screenClass, "homePresentation")
            }
            BrandApplicationType.DOWNLOAD -> {}
            BrandApplicationType.SECURITY -> {}

            BrandApplicationType.TV -> {
                statsUseCase.repository.setCurrentScreen(screenClass, "oqeePresentation")
            }

            BrandApplicationType.RECORDS -> {
                statsUseCase.repository.setCurrentScreen(screenClass, "oqeePresentation")
            }

            null -> {}
        }
    }
}
