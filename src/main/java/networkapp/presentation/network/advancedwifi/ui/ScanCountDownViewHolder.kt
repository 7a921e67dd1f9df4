/*
 * Overrides two CountDownViewHolder hooks for the countdown warning shown inside a
 * ConstraintLayout. updateViews writes formatted text into the CountdownWarningBinding cached in
 * the view's R.id.view_binding tag, and onFinish hides the whole layout. At construction, a null
 * countDown hides the layout at once; otherwise the layout is made visible.
 */
package networkapp.presentation.network.advancedwifi.ui

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import common.presentation.common.ui.recyclerview.model.CountDownMessage
import common.presentation.common.ui.recyclerview.viewholder.CountDownViewHolder

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.CountdownWarningBinding

class ScanCountDownViewHolder(override val containerView: ConstraintLayout, countDown: CountDownMessage?) :
    CountDownViewHolder(containerView, countDown),
    LayoutContainer {

    override fun onFinish() {
        containerView.visibility = View.GONE
    }

    /**
     * messageId names a format string and string fills its argument, e.g. a resource "Scan in %s"
     * with "0:30" gives "Scan in 0:30".
     */
    override fun updateViews(messageId: Int, context: Context, string: String) {
        // Reuse the binding cached on the view, or create and cache it
        val bindings = requireNotNull(containerView as View?) {
            "Trying to get ${CountdownWarningBinding::class.java} bindings for a null view"
        }.run {
            var bindings = getTag(R.id.view_binding) as? CountdownWarningBinding

            if (bindings == null) {
                bindings = CountdownWarningBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, this) as CountdownWarningBinding
                setTag(R.id.view_binding, bindings)
            }

            bindings
        }
        bindings.countDownText.setText(context.getString(messageId, string))
    }

    /**
     * Runs on every construction, so a new holder on a recycled layout resets its visibility from
     * its own countDown and does not keep the previous state.
     */
    init {
        if (countDown == null) {
            onFinish()
        } else {
            containerView.setVisibility(View.VISIBLE)
        }
    }
}
