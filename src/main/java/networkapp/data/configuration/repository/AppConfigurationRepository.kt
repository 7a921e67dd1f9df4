/*
 * Reads and writes the app's settings in Android SharedPreferences, turning each group of keys
 * into an entity object. Several preference files are used: one app-wide file, one file per box id
 * (shared by box, device and phone settings), and named files for security, user behavior, per-box
 * persona records, players, in-app updates, in-app messages and reviews. Each getter opens its
 * file on every call and builds a fresh entity, using a default for every key that was never
 * written, so the class caches nothing. The setters write through the androidx edit block or an
 * explicit editor, and both end in apply, so values reach memory at once and disk asynchronously.
 */
package networkapp.data.configuration.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import common.data.review.model.ReviewSettings
import common.data.review.repository.ReviewSettingsRepository
import common.data.security.entity.SecuritySettings
import common.data.update.inapp.entity.AppUpdateSettings
import fr.evlevel.android.fbxosapi.api.entity.LanHost
import networkapp.data.configuration.entity.AppSettings
import networkapp.data.configuration.entity.BoxAppSettings
import networkapp.data.configuration.entity.UserBehaviorRecords
import networkapp.data.configuration.entity.UserPersonaRecords
import networkapp.data.device.entity.DeviceSettings
import networkapp.data.inappmessages.entity.InAppMessageSettings
import networkapp.data.inappmessages.entity.InAppMessageUiId
import networkapp.data.equipment.entity.PhoneSettings
import networkapp.domain.device.main.model.CollapsableDeviceSection

/**
 * Its only state is the context, which every getter and setter uses to look up a preference file
 * by name.
 */
class AppConfigurationRepository(@JvmField val context: Context) : ReviewSettingsRepository {

    /**
     * This is a getter, so the file is looked up on each use; Android returns the same
     * SharedPreferences object for the same name within a process.
     */
    val appPreferences: SharedPreferences
        get() = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)

    // region AppSettingsRepository
    fun getAppSettings(): AppSettings = appPreferences.let {
        // Strings that were never set come back null, flags false and the launch count 0, so a
        // fresh install yields an AppSettings built entirely from defaults.
        AppSettings(
            lastConnectedVersion = it.getString(PREF_APP_LAST_VERSION, null),
            lastChangelogVersion = it.getString(PREF_LAST_CHANGELOG_VERSION, null),
            deviceSortType = it.getString(PREF_DEVICE_SORT_TYPE, null),
            updateNotificationDisplayed = it.getBoolean(PREF_UPDATE_SUBSCRIPTIONS_DISPLAY, false),
            newDeviceNotificationDisplayed = it.getBoolean(PREF_NEW_DEVICE_SUBSCRIPTIONS_DISPLAY, false),
            passwordResetNotificationDisplayed = it.getBoolean(PREF_PASSWORD_RESET_SUBSCRIPTIONS_DISPLAY, false),
            appLaunchCount = it.getInt(PREF_APP_LAUNCH_COUNT, 0),
            appVersion = it.getString(PREF_APP_VERSION, null)
        )
    }
    // endregion

    // region BoxAppSettingsRepository
    fun getBoxPreferences(boxId: String): SharedPreferences =
        context.getSharedPreferences("$BOX_PREFERENCES$boxId", Context.MODE_PRIVATE)

    /**
     * The box id is appended to BOX_PREFERENCES, so box "abc" reads the file "boxPreferences-abc".
     * Both timestamps are 0L until they are stored.
     */
    fun getBoxAppSettings(boxId: String): BoxAppSettings = getBoxPreferences(boxId).let {
        BoxAppSettings(
            wifiWarningDismissedTimestamp = it.getLong(PREF_BOX_WIFI_NETWORK_WARNING_DISMISSED, 0L),
            repeaterTooCloseDisplayDate = it.getLong(PREF_BOX_REPEATER_TOO_CLOSE_DISPLAYED, 0L),
            repeaterInstallationWarningDisplayed = it.getBoolean(PREF_BOX_REPEATER_INSTALLATION_WARNING_DISMISSED, false),
            serverStorageInfoDisplayed = it.getBoolean(PREF_BOX_SERVER_STORAGE_INFO_DISMISSED, false),
            updateNotificationDisplayed = it.getBoolean(PREF_BOX_UPDATE_NOTIFICATION_DISPLAYED, false),
        )
    }
    // endregion

    // region DeviceSettingsRepository

    fun getDeviceSettings(boxId: String): DeviceSettings = getBoxPreferences(boxId).run {
        // lastCheckDate defaults to the current time, so a box that was never checked reports now
        // rather than 0.
        DeviceSettings(
            lastCheckDate = getLong(PREF_DEVICE_LAST_CHECK_TYPE, System.currentTimeMillis()),
            sectionCollapseStatus = CollapsableDeviceSection.entries.associateWith {
                // The key is the prefix followed by the constant's string form, so a constant
                // printing as X reads "pref-device-section-collapsed-X". Every entry gets a value,
                // so the map always covers all sections.
                getBoolean(PREF_DEVICE_SECTION_COLLAPSED + it, false)
            },
            categoryCollapseStatus = LanHost.Category.entries.associateWith {
                // Categories use the same key scheme, so every LanHost.Category is present and is
                // false when unset.
                getBoolean(PREF_DEVICE_CATEGORY_COLLAPSED + it, false)
            },
            profileSuggestionDismissed = getBoolean(PREF_PROFILE_SUGGESTION_DISMISSED, false)
        )
    }

    // endregion

    // region PhoneSettingsRepository

    fun getPhoneSettings(boxId: String): PhoneSettings = getBoxPreferences(boxId).run {
        // displayPhone defaults to true, unlike the other flags, so the phone is shown until it is
        // turned off. The filter stays null when it was never set.
        PhoneSettings(
            filter = getString(PREF_PHONE_CALL_FILTER, null),
            displayPhone = getBoolean(PREF_PHONE_STATUS, true),
            contactPermissionAsked = getBoolean(PREF_PHONE_PERMISSION_ASKED, false),
            isPluggedSearchDone = getBoolean(PREF_PHONE_PLUGGED_SEARCH_DONE, false)
        )
    }

    // endregion

    // region SecuritySettingsRepository

    fun getSecuritySettings(): SecuritySettings = context.getSharedPreferences("security", Context.MODE_PRIVATE).run {
        // Security values are read from their own "security" file, apart from the app and box
        // files. pinCode is null when none is stored.
        SecuritySettings(
            isAuthenticationEnabled = getBoolean("pref-security-auth-enabled", false),
            pinCode = getString("pref-security-pin-code", null),
            isBiometricAuthenticationEnabled = getBoolean("pref-security-bio-auth-enabled", false)
        )
    }

    fun putSecuritySettings(settings: SecuritySettings) {
        context.getSharedPreferences("security", Context.MODE_PRIVATE)
            .edit {
                // A null pinCode removes the key, because putString with null acts as remove. The
                // next read then returns null again.
                putBoolean("pref-security-auth-enabled", settings.isAuthenticationEnabled)
                    .putString("pref-security-pin-code", settings.pinCode)
                    .putBoolean("pref-security-bio-auth-enabled", settings.isBiometricAuthenticationEnabled)
            }
    }

    // endregion

    // region UserBehaviorRecordsRepository

    fun getUserBehaviorRecords(): UserBehaviorRecords = context.getSharedPreferences("user-behavior-records", Context.MODE_PRIVATE).run {
        // getStringSet is declared nullable by the platform, hence the elvis fallback to an empty
        // set.
        UserBehaviorRecords(
            lastUniverseDisplayed = getString("last-universe-displayed", null),
            tipsConsumed = getStringSet("tips_displayed", emptySet()) ?: emptySet(),
            // Falls back to the older key when the current counter is unset
            homeDisplayCount = getInt("home_display_count", 0).takeIf { it != 0 }
                ?: getInt("homeDisplayCount", 0),
            deviceDisplayCount = getInt("device_display_count", 0),
            profileDisplayCount = getInt("profile_display_count", 0),
            networkDisplayCount = getInt("network_display_count", 0),
            moreDisplayCount = getInt("more_display_count", 0)
        )
    }

    /**
     * All seven fields go into one edit block, so a single apply persists them together.
     */
    fun setUserBehaviorRecords(records: UserBehaviorRecords) {
        context.getSharedPreferences("user-behavior-records", Context.MODE_PRIVATE)
            .edit {
                putStringSet("tips_displayed", records.tipsConsumed)
                putInt("home_display_count", records.homeDisplayCount)
                putInt("device_display_count", records.deviceDisplayCount)
                putInt("profile_display_count", records.profileDisplayCount)
                putInt("network_display_count", records.networkDisplayCount)
                putInt("more_display_count", records.moreDisplayCount)
                // A null lastUniverseDisplayed removes the key, and the next read returns null.
                putString("last-universe-displayed", records.lastUniverseDisplayed)
            }
    }

    // endregion

    // region UserPersonaRecordsRepository

    fun getUserPersonaRecords(boxId: String): UserPersonaRecords = context.getSharedPreferences("persona-records-$boxId", Context.MODE_PRIVATE).run {
        // Uses a per-box file named "persona-records-" followed by the box id. Both sets are empty
        // until written.
        UserPersonaRecords(
            tipsSubscriptions = getStringSet("tips_subscribed", emptySet()) ?: emptySet(),
            categoryHighlight = getStringSet("category-highlight", emptySet()) ?: emptySet()
        )
    }

    fun setUserPersonaRecords(boxId: String, records: UserPersonaRecords) {
        context.getSharedPreferences("persona-records-$boxId", Context.MODE_PRIVATE)
            .edit {
                // Both sets are written in the same edit, so they are applied together.
                putStringSet("tips_subscribed", records.tipsSubscriptions)
                putStringSet("category-highlight", records.categoryHighlight)
            }
    }

    // endregion

    // region PlayerConfigurationRepository

    fun getPlayerPreferences(playerType: String, playerId: Int): SharedPreferences =
        context.getSharedPreferences("playerPreferences-$playerType-$playerId", Context.MODE_PRIVATE)

    // endregion

    fun getInAppUpdateSettings(): AppUpdateSettings {
        val preferences = context.getSharedPreferences("update-preferences", Context.MODE_PRIVATE)
        // A stored value below zero, or the -1L default for a missing key, means the update was
        // never shown and becomes null.
        val lastInAppUpdateDisplay = preferences.getLong("lastInAppUpdateDisplay", -1L)
        return AppUpdateSettings(
            lastInAppUpdateDisplayDate = if (lastInAppUpdateDisplay < 0) null else lastInAppUpdateDisplay
        )
    }

    /**
     * Either stores the date or removes the key, so a null date reads back as null through the -1L
     * default. putLong and remove both return the same editor, which is then applied.
     */
    fun setInAppUpdateSettings(settings: AppUpdateSettings) =
        context.getSharedPreferences("update-preferences", Context.MODE_PRIVATE).edit().run {
            settings.lastInAppUpdateDisplayDate?.let { putLong("lastInAppUpdateDisplay", it) } ?: remove("lastInAppUpdateDisplay")
        }.apply()

    /**
     * A null date removes the stored key and returns the settings to the never-shown state.
     */
    fun clearInAppUpdateSettings() = setInAppUpdateSettings(AppUpdateSettings(null))

    // region InAppMessageSettingsRepository
    /**
     * The messages whose displayed version, as InAppMessageRepositoryImpl writes it, is the current one.
     */
    internal val inAppMessageSettings: InAppMessageSettings
        get() = context.getSharedPreferences("in_app_message", Context.MODE_PRIVATE).let { preferences ->
            InAppMessageSettings(InAppMessageUiId.entries.filter {
                // A message counts as displayed when its stored version is at least its current
                // one. A missing key reads 0, so any message with a version above 0 that was never
                // written is left out.
                preferences.getInt("in_app_message_ui_id_version-" + it.id, 0) >= it.version
            }.toMutableList())
        }
    // endregion

    // region ReviewSettingsRepository
    override var inAppReviewSettings: ReviewSettings
        get() = context.getSharedPreferences("review-preferences", Context.MODE_PRIVATE).run {
        // The count is stored under "reviewCount", though the field is named displayCount, and
        // each read builds a new object.
        ReviewSettings(
            readyToDisplay = getBoolean("readyToDisplay", false),
            lastInAppReviewDisplay = getLong("lastInAppReviewDisplay", 0L),
            displayCount = getInt("reviewCount", 0),
        )
    }

        set(settings) {
        // Assigning the property writes all three values in one edit. Because apply updates memory
        // at once, an immediate read returns the new values.
        context.getSharedPreferences("review-preferences", Context.MODE_PRIVATE)
            .edit {
                putBoolean("readyToDisplay", settings.readyToDisplay)
                    .putLong("lastInAppReviewDisplay", settings.lastInAppReviewDisplay)
                    .putInt("reviewCount", settings.displayCount)
            }
    }
    // endregion

    companion object {
        /**
         * This is the file name behind appPreferences.
         */
        private const val APP_PREFERENCES = "app-preferences"
        private const val PREF_APP_LAST_VERSION = "lastAppVersion"
        private const val PREF_LAST_CHANGELOG_VERSION = "lastChangelogVersion"
        private const val PREF_DEVICE_SORT_TYPE = "deviceSortType"
        private const val PREF_UPDATE_SUBSCRIPTIONS_DISPLAY = "updateSubscriptionsDisplay"
        private const val PREF_NEW_DEVICE_SUBSCRIPTIONS_DISPLAY = "newDeviceSubscriptionsDisplay"
        private const val PREF_PASSWORD_RESET_SUBSCRIPTIONS_DISPLAY = "passwordResetSubscriptionsDisplay"
        private const val PREF_APP_LAUNCH_COUNT = "appLaunchCount"
        private const val PREF_APP_VERSION = "appVersion"
        /**
         * The box id is joined straight after this prefix's trailing dash.
         */
        private const val BOX_PREFERENCES = "boxPreferences-"
        /**
         * Values already saved stay readable only while this exact key string, "--temp" suffix
         * included, stays the same.
         */
        private const val PREF_BOX_WIFI_NETWORK_WARNING_DISMISSED = "boxWifiWarningDismissed--temp"
        private const val PREF_BOX_REPEATER_TOO_CLOSE_DISPLAYED = "boxRepeaterTooCloseDisplayed"
        private const val PREF_BOX_REPEATER_INSTALLATION_WARNING_DISMISSED = "boxRepeaterInstallationWarningDismissed"
        private const val PREF_BOX_SERVER_STORAGE_INFO_DISMISSED = "boxServerStorageInfoDismissed"
        private const val PREF_BOX_UPDATE_NOTIFICATION_DISPLAYED = "boxUpdateNotificationDisplayed"
        /**
         * getDeviceSettings reads this key as the long lastCheckDate.
         */
        private const val PREF_DEVICE_LAST_CHECK_TYPE = "pref-device-last-check-type"
        /**
         * Each constant's string form is appended to this prefix to make one key per section.
         */
        private const val PREF_DEVICE_SECTION_COLLAPSED = "pref-device-section-collapsed-"
        /**
         * Each LanHost.Category's string form is appended to this prefix to make one key per
         * category.
         */
        private const val PREF_DEVICE_CATEGORY_COLLAPSED = "pref-device-category-collapsed-"
        private const val PREF_PROFILE_SUGGESTION_DISMISSED = "pref-profile-suggestion-dismissed"
        /**
         * The phone keys live in the per-box file, so each box keeps its own phone settings.
         */
        private const val PREF_PHONE_CALL_FILTER = "phoneCallFilter"
        private const val PREF_PHONE_PERMISSION_ASKED = "phonePermAsked"
        private const val PREF_PHONE_STATUS = "phoneStatus"
        /**
         * Read as isPluggedSearchDone, which stays false until this key is written.
         */
        private const val PREF_PHONE_PLUGGED_SEARCH_DONE = "phonePluggedSearchDone"
    }
}
