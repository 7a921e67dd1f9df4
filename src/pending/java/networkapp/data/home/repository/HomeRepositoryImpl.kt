package networkapp.data.home.repository

import android.content.Context
import android.content.SharedPreferences

import networkapp.data.configuration.entity.AppSettings
import networkapp.data.configuration.repository.AppConfigurationRepository

class HomeRepositoryImpl(val appPreferences: AppConfigurationRepository) {
    fun getHomeDisplayCount(): Int = appPreferences.getAppSettings().homeDisplayCount

    fun setHomeDisplayCount(displayCount: Int) {
        // Only the count changes in the copy; every other setting is carried over as read.
        val settings: AppSettings = appPreferences.getAppSettings().copy(homeDisplayCount = displayCount)
        val sharedPreferences: SharedPreferences =
            appPreferences.context.getSharedPreferences("app-preferences", Context.MODE_PRIVATE)
        // Persisted through the private "app-preferences" file.
        settings.update(sharedPreferences)
    }
}
