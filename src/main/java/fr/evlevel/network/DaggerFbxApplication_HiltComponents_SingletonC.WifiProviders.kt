/*
 * Assembles the Wi-Fi screen use cases from repositories created on each call. wifiSharingUseCase
 * depends on wifiUseCase, so every sharing use case also carries a whole Wi-Fi graph built by a
 * nested call.
 */
package fr.evlevel.network

import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.data.apps.repository.EvlevelBrandApplicationAvailabilityRepository
import common.data.qrcode.repository.local.LocalQrCodeRepositoryImpl
import networkapp.data.device.repository.RepeaterRepositoryImpl
import networkapp.data.network.repository.MacFilterRepositoryImpl
import networkapp.data.network.repository.WifiRepositoryImpl
import networkapp.data.standby.repository.StandByRepositoryImpl
import networkapp.data.user.behavior.repository.UserBehaviorRepositoryImpl
import networkapp.domain.analytics.network.macfilter.AnalyticsMacFilterUseCase
import networkapp.domain.common.usecase.TipsUseCase
import networkapp.domain.network.usecase.WifiSharingUseCase
import networkapp.domain.network.usecase.WifiUseCase

/**
 * The Wi-Fi use cases as the singleton component builds them for the Wi-Fi view models (a new graph on each call,
 * as Dagger does for unscoped bindings).
 */
internal fun `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`.wifiUseCase(): WifiUseCase {
    val context = applicationContextModule.applicationContext
    val configuration = fbxConfigurationRepository()
    val appConfiguration = appConfigurationRepository()
    // Built once and handed to both WifiUseCase and its TipsUseCase, so within one call both read
    // through the same repository instance.
    val wifiRepository = WifiRepositoryImpl(configuration, appConfiguration)
    // Argument order must match WifiUseCase's constructor. The MAC filter analytics use case wraps
    // the result of analyticsRepository().
    return WifiUseCase(
        wifiRepository,
        StandByRepositoryImpl(configuration),
        RepeaterRepositoryImpl(configuration, appConfiguration, fbxLogger()),
        MacFilterRepositoryImpl(configuration, appConfiguration),
        TipsUseCase(
            wifiRepository, BrandApplicationRepositoryImpl(context), UserBehaviorRepositoryImpl(appConfiguration),
            EvlevelBrandApplicationAvailabilityRepository()
        ),
        boxRepository(),
        AnalyticsMacFilterUseCase(analyticsRepository())
    )
}

/**
 * The WifiRepositoryImpl built here is a separate instance from the one inside the WifiUseCase
 * that the nested wifiUseCase() call returns, and that call fetches the configuration repositories
 * again on its own.
 */
internal fun `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`.wifiSharingUseCase(): WifiSharingUseCase {
    val configuration = fbxConfigurationRepository()
    return WifiSharingUseCase(
        WifiRepositoryImpl(configuration, appConfigurationRepository()),
        LocalQrCodeRepositoryImpl(), boxRepository(), wifiUseCase()
    )
}
