/*
 * Rebuilds spanned text so every existing BulletSpan is swapped for one styled from theme
 * resources. The nested factory creates a separate span for each replacement, with dimensions and
 * color read once when the decorator is built.
 */
package networkapp.presentation.home.details.server.firmware.common.mapper

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R

class BulletDecorator(context: Context) : (Spanned) -> Spanned {

    val bulletSpanFactory = BulletSpanFactory(context)

    /**
     * Working on a copy leaves the input text unchanged.
     */
    override fun invoke(text: Spanned): SpannableStringBuilder = SpannableStringBuilder(text).apply {
        getSpans(0, length, BulletSpan::class.java).forEach { bulletSpan ->
            val start = getSpanStart(bulletSpan)
            val end = getSpanEnd(bulletSpan)
            removeSpan(bulletSpan)
            // Each replacement keeps the original range; text inserted at the start joins the
            // bullet, text at the end does not.
            setSpan(bulletSpanFactory(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    class BulletSpanFactory(context: Context) : () -> Any {

        val gapWidth = context.resources.getDimensionPixelSize(R.dimen.size_8dp)
        val color = context.resolveColor(R.attr.colorOnBackground)
        val size = context.resources.getDimensionPixelSize(R.dimen.size_2dp)

        override fun invoke(): Any {
            // The color-and-size constructor needs API 28; older devices get only the gap and the
            // default bullet look.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                BulletSpan(gapWidth, color, size)
            } else {
                BulletSpan(gapWidth)
            }
        }
    }
}
