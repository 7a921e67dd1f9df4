/*
 * Drives a dialog fragment through a two-page advice in Robolectric. The test shows the fragment
 * on a bare FragmentActivity and idles the main looper so the pager and button exist. It then
 * clicks the single button twice. The first click should move from page 0 to page 1 and switch the
 * label from validate to quit. The second click, on the last page, should dismiss the fragment.
 */
package fr.evlevel.lib.ui.components.advice

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.components.advice.ui.AdviceDialogFragment
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.views
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdviceDialogFragmentTest {

    class TwoPageAdvice : AdviceDialogFragment() {
        /**
         * Both pages carry the same text and image, so the test tells them apart only by pager
         * position and by the button's label.
         */
        override fun Initializer.initialize(savedInstanceState: Bundle?) = views { _, _ ->
            val text = ParametricStringUi(ParametricStringUi.StringResource(R.string.validate), emptyList(), false)
            val page = AdviceUi.Page.createFromRes(text, text, R.drawable.ic_defaul_arrow_back)
            setAdviceUi(AdviceUi(null, listOf(page, page), AdviceUi.Button(R.string.validate, R.string.quit)))
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theButtonTurnsThePagesThenClosesTheAdvice() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dialog's views are inflated after this call, so they resolve their styled attributes
        // from this theme.
        activity.setTheme(R.style.Theme_Network)
        val advice = TwoPageAdvice()
        advice.show(activity.supportFragmentManager, "advice")
        // show commits its transaction asynchronously. Idling the main looper runs it, so
        // viewHolder and its binding exist when the next line reads them.
        idle()
        val binding = advice.viewHolder.binding
        assertEquals(0, binding.adviceViewPager.currentItem)
        assertEquals(activity.getString(R.string.validate), binding.adviceButton.getText().toString())

        binding.adviceButton.button.performClick()
        idle()
        assertEquals(1, binding.adviceViewPager.currentItem)
        assertEquals(activity.getString(R.string.quit), binding.adviceButton.getText().toString())
        assertTrue(advice.isAdded)

        binding.adviceButton.button.performClick()
        // The dismissal is posted as well, so isAdded turns false only once the looper has run it.
        idle()
        assertFalse(advice.isAdded)
    }
}
