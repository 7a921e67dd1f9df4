/*
 * Passes the separator, interval and both callbacks unchanged to SeparatorTextWatcher and adds no
 * behaviour of its own.
 */
package networkapp.presentation.network.lan.common.ui

import fr.evlevel.lib.ui.core.view.text.SeparatorTextWatcher

class MacTextWatcher(
    separator: Char,
    interval: Int,
    beforeChanged: (cursorPosition: Int) -> Unit,
    onChanged: (after: String) -> Unit
) : SeparatorTextWatcher(
    separator,
    interval,
    beforeChanged,
    onChanged
)
