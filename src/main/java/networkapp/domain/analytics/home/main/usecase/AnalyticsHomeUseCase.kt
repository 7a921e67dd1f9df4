/*
 * Publishes counts as analytics user properties, using one fixed property name per category and
 * passing each count straight to the repository.
 */
package networkapp.domain.analytics.home.main.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsHomeUseCase(
    val repository: AnalyticsRepositoryImpl
) {
    /**
     * The count is forwarded unchanged, including zero.
     */
    fun setEquipmentCount(count: Int) = repository.setUserProperty(count, "number_equipment")

    fun setPlayerCount(count: Int) = repository.setUserProperty(count, "number_player")

    fun setRepeaterCount(count: Int) = repository.setUserProperty(count, "number_repeater")

    fun setCameraCount(count: Int) = repository.setUserProperty(count, "number_camera")

    fun setPhoneCount(count: Int) = repository.setUserProperty(count, "number_phone")
}
