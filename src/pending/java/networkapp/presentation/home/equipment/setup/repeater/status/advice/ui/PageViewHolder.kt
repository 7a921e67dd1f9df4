/*
 * Fills one advice page view from a SetupRepeaterAdvicePageUi. It finds or creates the view
 * binding, then sets the header and image and renders the description as HTML with tappable links.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.advice.ui

import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.RepeaterAdvicePageBinding
import networkapp.presentation.home.equipment.setup.repeater.status.advice.model.SetupRepeaterAdvicePageUi

class PageViewHolder(view: View) : ItemViewHolder(view) {
    override fun bind(entity: Any, responseCallback: ((Any, Any?) -> Unit)?) {
        // The cast throws ClassCastException if any other item type reaches this holder.
        entity as SetupRepeaterAdvicePageUi
        val view = containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${RepeaterAdvicePageBinding::class.java} bindings for a null view",
            )
        // Reuse the binding cached on the view, or create and cache it
        val binding = view.getTag(R.id.view_binding) as? RepeaterAdvicePageBinding
            ?: (RepeaterAdvicePageBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as RepeaterAdvicePageBinding).also {
                // Caching the binding on the view means the reflective bind call runs only the
                // first time a recycled view is bound.
                view.setTag(R.id.view_binding, it)
            }
        binding.apply {
            repeaterAdviceHeader.setText(entity.header)
            repeaterAdviceDescription.apply {
                // Lets links in the rendered HTML respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                // The description is resolved to a string with this view's context and then parsed
                // as HTML. A null description stays null through the whole chain.
                textOrGone(
                    entity.description?.toString(requireContext())?.toString()?.let {
                        // API 24 and up use HtmlCompat in legacy mode, and older devices use the
                        // deprecated one-argument Html.fromHtml.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        } else {
                            @Suppress("DEPRECATION")
                            Html.fromHtml(it)
                        }
                    },
                )
            }
            repeaterAdviceImage.setImageResource(entity.image)
        }
    }
}
