package networkapp.data.home.repository

import networkapp.data.configuration.entity.UserBehaviorRecords
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.domain.home.repository.HomeRepository

class HomeRepositoryImpl(val appPreferences: AppConfigurationRepository) : HomeRepository {
    override fun getHomeDisplayCount(): Int = appPreferences.getUserBehaviorRecords().homeDisplayCount

    override fun setHomeDisplayCount(displayCount: Int) {
        // Only the count changes in the copy; every other record is carried over as read.
        val records: UserBehaviorRecords = appPreferences.getUserBehaviorRecords().copy(homeDisplayCount = displayCount)
        // Persisted through the "user-behavior-records" file, where the count is read back.
        appPreferences.setUserBehaviorRecords(records)
    }
}
