/*
 * Switches a tab's label to bold on selection and back to normal on unselection, each after a 300
 * ms delay, while passing every selection or reselection straight to the callback.
 */
package fr.evlevel.lib.ui.base.tab

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.core.os.postDelayed
import com.google.android.material.tabs.TabLayout

class BoldOnTabSelectedListener(val onSelected: (tab: TabLayout.Tab) -> Unit) :
    TabLayout.OnTabSelectedListener {

    @Suppress("unused")
    constructor() : this(onSelected = { _ -> })

    companion object {

        @JvmStatic
        fun textView(tab: TabLayout.Tab): TextView? =
                tab.customView?.findViewById(android.R.id.text1)
    }

    /**
     * Bound to the constructing thread's looper; construction throws if that thread has none.
     */
    val handler = Handler(checkNotNull(Looper.myLooper()) { "Main looper not found" })

    /**
     * Captured from the first label made bold and reused for both styles, so all tabs share that
     * base typeface.
     */
    var defaultTypeFace: Typeface? = null

    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        // Delay the style change so it does not interfere with the tab selection animation
        handler.postDelayed(300L) {
            // Skips the change if another tab became selected during the delay.
            if (tab.parent?.selectedTabPosition == position) {
                textView(tab)?.let { textView ->
                    if (defaultTypeFace == null) defaultTypeFace = textView.typeface
                    textView.setTypeface(defaultTypeFace, Typeface.BOLD)
                }
            }
        }
        onSelected.invoke(tab)
    }


    override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)


    override fun onTabUnselected(tab: TabLayout.Tab) {
        val position = tab.position
        handler.postDelayed(300L) {
            if (tab.parent?.selectedTabPosition != position) {
                textView(tab)?.setTypeface(defaultTypeFace, Typeface.NORMAL)
            }
        }
    }
}
