/*
 * Tracks which in-app messages were shown. The in-memory set on the configuration repository
 * answers lookups, and marking a message as shown adds it there and writes each entry's version to
 * private shared preferences.
 */
package networkapp.data.inappmessages.repository

import android.content.Context
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.domain.inappmessage.model.InAppMessageUiId
import networkapp.domain.inappmessage.repository.InAppMessageRepository
import networkapp.data.inappmessages.entity.InAppMessageUiId as InAppMessageUiIdEntity

class InAppMessageRepositoryImpl(
    val appPreferences: AppConfigurationRepository
) : InAppMessageRepository {
    override fun alreadyDisplayed(id: InAppMessageUiId): Boolean =
        when (id) {
            // The lookup reads only the in-memory set, not shared preferences.
            InAppMessageUiId.REPEATER_LED -> appPreferences.inAppMessageSettings._displayedUi.contains(
                InAppMessageUiIdEntity.REPEATER_LED
            )
        }

    override fun setDisplayed(id: InAppMessageUiId) {
        when (id) {
            InAppMessageUiId.REPEATER_LED -> {
                val displayedUi = appPreferences.inAppMessageSettings._displayedUi
                displayedUi.add(InAppMessageUiIdEntity.REPEATER_LED)
                // Persist the version of every message displayed so far
                val editor = appPreferences.context
                    .getSharedPreferences("in_app_message", Context.MODE_PRIVATE)
                    .edit()
                // Every entry in the set is rewritten, not just the new one, each keyed by the
                // prefix plus its id.
                for (displayed in displayedUi) {
                    editor.putInt("in_app_message_ui_id_version-" + displayed.id, displayed.version)
                }
                // apply saves in the background and does not report failure to the caller.
                editor.apply()
            }
        }
    }
}
