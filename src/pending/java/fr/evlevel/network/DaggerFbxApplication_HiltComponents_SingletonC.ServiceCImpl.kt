/*
 * Injects the PushNotificationService from the receiver.service package. The class also implements
 * that service's generated injector interface, so this component can be used as the injector for
 * it. Three fields are set: the push use case comes from the singleton component, and the
 * box-state and box-configuration use cases are built new around repositories on each call.
 */
package fr.evlevel.network

import android.content.Context

import common.data.box.repository.BoxWakeRepositoryImpl
import common.domain.notification.usecase.BoxStateNotificationUseCase

import dagger.hilt.internal.GeneratedComponent

import networkapp.data.configuration.repository.BoxTemporaryRecordsRepositoryImpl
import networkapp.domain.configuration.usecase.BoxConfigurationUseCase
import networkapp.presentation.notification.receiver.service.PushNotificationService
import networkapp.presentation.notification.receiver.service.PushNotificationService_GeneratedInjector

class `DaggerFbxApplication_HiltComponents_SingletonC$ServiceCImpl`(
    @JvmField val singletonCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
) : `FbxApplication_HiltComponents$ServiceC`(),
    PushNotificationService_GeneratedInjector {
    override fun injectPushNotificationService(pushNotificationService: PushNotificationService) {
        val singletonCImpl = this.singletonCImpl
        pushNotificationService.useCase = singletonCImpl.networkPushNotificationUseCase()
        // The application context is read once here and shared by both repositories built below.
        val applicationContext: Context = singletonCImpl.applicationContextModule.applicationContext
        pushNotificationService.boxStateUseCase =
            BoxStateNotificationUseCase(BoxWakeRepositoryImpl(applicationContext))
        pushNotificationService.boxConfigurationUseCase =
            BoxConfigurationUseCase(BoxTemporaryRecordsRepositoryImpl(applicationContext))
    }
}
