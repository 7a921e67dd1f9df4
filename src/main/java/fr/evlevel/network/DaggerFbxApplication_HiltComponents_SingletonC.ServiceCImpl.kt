/*
 * Fills a PushNotificationService with use cases from the singleton component. Two fields come
 * from networkPushNotificationUseCase(). The box-state and box-configuration use cases are built
 * fresh around repositories on each injection.
 */
package fr.evlevel.network

class `DaggerFbxApplication_HiltComponents_SingletonC$ServiceCImpl`(
    @JvmField val singletonCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
) : `FbxApplication_HiltComponents$ServiceC`() {
    override fun injectPushNotificationService(pushNotificationService: networkapp.presentation.notification.service.PushNotificationService) {
        val singletonCImpl = this.singletonCImpl
        pushNotificationService.useCase = singletonCImpl.networkPushNotificationUseCase()
        // This calls the method a second time. Whether useCase and notificationUseCase end up as
        // one instance depends on networkPushNotificationUseCase().
        pushNotificationService.notificationUseCase = singletonCImpl.networkPushNotificationUseCase()
        pushNotificationService.boxStateUseCase =
            common.domain.notification.usecase.BoxStateNotificationUseCase(singletonCImpl.boxWakeRepositoryImpl())
        pushNotificationService.boxConfigurationUseCase = networkapp.domain.configuration.usecase.BoxConfigurationUseCase(
            networkapp.data.configuration.repository.BoxTemporaryRecordsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext)
        )
    }
}
