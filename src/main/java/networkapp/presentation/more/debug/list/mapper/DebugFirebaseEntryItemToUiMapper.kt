/*
 * Turns the installation token entry into an ACTION row whose description tells whether a token is
 * present. The token text itself is never shown, since value stays empty.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugFirebaseEntryItemToUiMapper(private val context: Context) : (DebugItem.Installation) -> DebugListItem {
    override operator fun invoke(entry: DebugItem.Installation): DebugListItem {
        return when (entry) {
            is DebugItem.Installation.Token -> {
                // A null token selects the error string, and any non-null token, even an empty
                // one, selects the normal description.
                DebugListItem(
                    customIndex = entry.id,
                    title = context.getString(R.string.debug_installation_id_title),
                    description = entry.value?.let { context.getString(R.string.debug_installation_id_desc) } ?: context.getString(R.string.debug_installation_id_error),
                    value = "",
                    request = DebugListItem.Request.ACTION
                )
            }
        }
    }
}
