/*
 * Types strings into a real TextInputEditText that carries an IpTextWatcher. It checks both the
 * text left in the field and the values handed to the watcher's second callback. Each setText
 * fires the watcher, which rewrites the field before the next input.
 */
package fr.evlevel.lib.ui.core.view.text

import android.app.Activity
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IpTextWatcherTest {

    /**
     * Each call builds a fresh activity and field, so no case sees text left by another.
     */
    private fun type(vararg inputs: String): Pair<TextInputEditText, List<String>> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(fr.evlevel.network.R.style.Theme_Network)
        val field = TextInputEditText(activity)
        val reported = mutableListOf<String>()
        field.addTextChangedListener(IpTextWatcher({}, { reported += it }))
        inputs.forEach { field.setText(it) }
        return field to reported
    }

    @Test
    fun octetsAreCappedAndSplitIntoAnAddress() {
        // the last octet typed past 255 is split, earlier ones lose digits, commas become dots
        val (field, reported) = type("192,168,1,256")
        assertEquals("192.168.1.25", field.text.toString())
        assertEquals("192.168.1.25", reported.last())
        // "256" cannot be one octet, so it becomes "25" with the 6 starting a second octet.
        assertEquals("25.6", type("256").first.text.toString())
        // Here 999 is not the last octet, so it is cut to 99 instead of being split.
        assertEquals("99.1", type("999.1").first.text.toString())
    }
}
