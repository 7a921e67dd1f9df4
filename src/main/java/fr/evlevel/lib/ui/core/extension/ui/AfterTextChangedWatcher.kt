/*
 * Adapts TextWatcher to a single lambda that runs after each text change, while the other two
 * callbacks do nothing. addAfterTextChanged registers a new watcher and returns it so the caller
 * can remove it later.
 */
package fr.evlevel.lib.ui.core.extension.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class AfterTextChangedWatcher(
    private val onAfterTextChanged: (s: Editable?) -> Unit,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        onAfterTextChanged(s)
    }
}

/** Adds an [AfterTextChangedWatcher] calling [onAfterTextChanged] to this view. */
fun TextView.addAfterTextChanged(onAfterTextChanged: (s: Editable?) -> Unit): TextWatcher =
    AfterTextChangedWatcher(onAfterTextChanged).also { addTextChangedListener(it) }
