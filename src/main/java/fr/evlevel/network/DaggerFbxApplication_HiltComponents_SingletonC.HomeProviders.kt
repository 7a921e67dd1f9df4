/*
 * Assembles the home dashboard's use case from repositories that the singleton component provides
 * or constructs inline.
 */
package fr.evlevel.network

import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.data.apps.repository.EvlevelBrandApplicationAvailabilityRepository
import networkapp.data.configuration.repository.BoxTemporaryRecordsRepositoryImpl
import networkapp.data.device.repository.RepeaterRepositoryImpl
import networkapp.data.network.repository.WifiRepositoryImpl
import networkapp.data.user.behavior.repository.UserBehaviorRepositoryImpl
import networkapp.data.wdo.repositories.WdoRepositoryImpl
import networkapp.domain.common.usecase.TipsUseCase
import networkapp.domain.home.usecase.HomeUseCase

/**
 * The home dashboard's use case as the singleton component builds it for the home view models (a new graph on each
 * call, as Dagger does for unscoped bindings).
 */
internal fun `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`.homeUseCase(): HomeUseCase {
    // The context, configuration and app configuration are each fetched once here, and those same
    // values go to every repository below that takes them.
    val context = applicationContextModule.applicationContext
    val configuration = fbxConfigurationRepository()
    val appConfiguration = appConfigurationRepository()
    // Arguments must follow the order of HomeUseCase's constructor. TipsUseCase is built inline
    // with a fresh WifiRepositoryImpl, BrandApplicationRepositoryImpl and
    // UserBehaviorRepositoryImpl, and the result of fbxLogger() goes only to the repeater
    // repository.
    return HomeUseCase(
        TipsUseCase(
            WifiRepositoryImpl(configuration, appConfiguration), BrandApplicationRepositoryImpl(context),
            UserBehaviorRepositoryImpl(appConfiguration), EvlevelBrandApplicationAvailabilityRepository()
        ),
        RepeaterRepositoryImpl(configuration, appConfiguration, fbxLogger()),
        WdoRepositoryImpl(configuration),
        networkPushNotificationUseCase(),
        boxNotificationSettingsRepositoryImpl(),
        boxRepository(),
        BoxTemporaryRecordsRepositoryImpl(context),
    )
}
