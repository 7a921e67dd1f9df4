/*
 * Builds the list of other brand applications for the more-apps screen and turns taps into
 * navigation events and analytics clicks. The boxId and appName arguments are read from the
 * SavedStateHandle through delegates whose key comes from argumentName. The list is computed once
 * in init and kept in applications. onApplicationButtonClicked reads that list back to find the
 * tapped app, emits a launch pair of the app and an Intent, and then logs the tap.
 */
package common.presentation.more.apps.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import common.domain.analytics.brandapps.usecase.AnalyticsBrandApplicationsUseCase
import common.domain.analytics.common.model.AnalyticsBasicValue
import common.domain.analytics.common.model.AnalyticsParam
import common.domain.apps.model.BrandAppInfo
import common.domain.apps.usecase.OtherAppsUseCase
import common.domain.box.model.BoxModel
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.more.apps.mapper.OtherApplicationToDomain
import common.presentation.more.apps.mapper.OtherApplicationToPresentation
import common.presentation.more.apps.model.MoreApps
import common.presentation.more.apps.model.OtherApplication
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.properties.ReadOnlyProperty

class MoreAppsViewModel(
        override val savedStateHandle: SavedStateHandle,
        private val useCase: OtherAppsUseCase,
        private val statsUseCase: AnalyticsBrandApplicationsUseCase
) : RequestStatusViewModel(null) {

    /**
     * This argument is optional: without it, init leaves the box model as UNKNOWN and does not
     * look up a box.
     */
    private val boxId: String? by ReadOnlyProperty<ArgumentViewModel, String?> { _, property ->
        savedStateHandle.get<String>(argumentName(property))
    }

    /**
     * This argument is required: reading it when it is absent throws, and the first read happens
     * during init.
     */
    private val appName: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        savedStateHandle.get<String>(argumentName(property))
                ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _applications = MutableLiveData<MoreApps>()
    val applications: LiveData<MoreApps> = _applications

    private val _launch = SingleLiveEvent<Pair<OtherApplication, Intent>>()
    val launch: LiveData<Pair<OtherApplication, Intent>> = _launch

    private val _goToAbout = SingleLiveEvent<Unit>()
    val goToAbout: LiveData<Unit> = _goToAbout

    init {
        // The box model decides whether the SECURITY app is offered.
        val model = boxId?.let {
            useCase.boxRepository.getBox(it).model
        } ?: BoxModel.Type.UNKNOWN
        // Only the first four configured types are considered, and SECURITY is then dropped unless
        // the box is DELTA. For example, [NETWORK, SECURITY, TV, ACCOUNT, DOWNLOAD] on a non-DELTA
        // box yields [NETWORK, TV, ACCOUNT].
        val applicationTypes = useCase.appList
                .take(4)
                .filter {
                    it != BrandAppInfo.Type.SECURITY || model == BoxModel.Type.DELTA
                }
        val apps = applicationTypes.map { useCase.repository.getApp(it) }
        _applications.value = MoreApps(
                appName,
                apps.map(OtherApplicationToPresentation()::invoke)
        )
    }

    // Saved state key: the non-empty name given by @ViewModelArgument, else the property name
    private fun argumentName(property: KProperty<*>): String =
            property.annotations
                    .filterIsInstance<ViewModelArgument>()
                    .firstOrNull()
                    ?.argumentName
                    ?.takeIf { it.isNotEmpty() }
                    ?: property.name

    fun onAboutClicked() {
        _goToAbout.call()
    }

    fun onApplicationButtonClicked(id: Int) {
        // The id from the adapter is the key into the currently published applications; if no
        // MoreApps value is set yet, no launch or analytics event happens.
        _applications.value?.applications?.get(id)?.let {
            var domain = OtherApplicationToDomain().invoke(it)
            // The app's launch intent is preferred, and its store intent is used when the
            // repository returns no launch intent.
            _launch.value = domain.let { app ->
                it to (useCase.repository.getLaunchIntent(app.type)
                        ?: useCase.repository.getStoreIntent(app.type))
            }

            domain.let { app ->
                val type = app.type
                // This when is an expression with no else branch, so it must cover every
                // BrandAppInfo.Type; adding a type requires a new app_name value here.
                val eventType = when (type) {
                    BrandAppInfo.Type.NETWORK -> AnalyticsBasicValue("Connect")
                    BrandAppInfo.Type.DOWNLOAD -> AnalyticsBasicValue("Files")
                    BrandAppInfo.Type.ACCOUNT -> AnalyticsBasicValue("Home")
                    BrandAppInfo.Type.TV -> AnalyticsBasicValue("OQEE")
                    BrandAppInfo.Type.SECURITY -> AnalyticsBasicValue("EA")
                    BrandAppInfo.Type.COMPANION -> AnalyticsBasicValue("Compagnon")
                }

                // app_status records whether the tap opens an installed app or leads to a
                // download.
                val params = arrayOf(
                        AnalyticsParam("app_name", eventType),
                        AnalyticsParam(
                                "app_status",
                                AnalyticsBasicValue(if (app.isInstalled) "open" else "download")
                        )
                )

                statsUseCase.repository.onClick(
                        arrayOf("ourApps_button"),
                        *params
                )
            }
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // Reports the current screen to analytics under the ourApps label.
        statsUseCase.repository.setCurrentScreen(screenClass, *arrayOf("ourApps"))
    }
}
