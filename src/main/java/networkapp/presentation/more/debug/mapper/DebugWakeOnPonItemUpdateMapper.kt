/*
 * Applies a picked value to a WakeOnPon item. The wake state item is rebuilt with the same id and
 * the state parsed from the string. The two sid items come back unchanged because they hold no
 * value.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context

import networkapp.presentation.more.debug.model.DebugItem

class DebugWakeOnPonItemUpdateMapper(
    context: Context,
) : (DebugItem.WakeOnPon, String?) -> DebugItem {
    /**
     * A null or unmatched string parses to UNKNOWN, so this mapper never yields a missing state.
     */
    private val wakeStateMapper = StringToBoxWakeStateMapper(context)

    override fun invoke(item: DebugItem.WakeOnPon, value: String?): DebugItem.WakeOnPon {
        return when (item) {
            is DebugItem.WakeOnPon.WakeState ->
                DebugItem.WakeOnPon.WakeState(
                    item.id,
                    wakeStateMapper(value),
                )
            is DebugItem.WakeOnPon.DeleteWakeSid -> item
            is DebugItem.WakeOnPon.FakeWakeSid -> item
        }
    }
}
