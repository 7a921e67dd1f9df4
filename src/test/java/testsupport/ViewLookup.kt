package testsupport

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog

/** The first text view under [view] that shows [text]. */
fun find(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}

/** Every text under [view], in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The clickable row under [view] that shows [text]: the text view or its nearest clickable parent. */
fun clickableRow(view: View, text: String): View? {
    var row: View? = find(view, text)
    while (row != null && !row.isClickable) row = row.parent as? View
    return row
}

/** The clickable row of the newest dialog that shows [text]. */
fun dialogRow(text: String): View? = ShadowDialog.getLatestDialog()?.window?.decorView?.let { clickableRow(it, text) }
