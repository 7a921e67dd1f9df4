/*
 * Binds one AdviceUi.Page into a pager item: a title, a message with clickable links, an optional
 * tinted note, and a content area filled from a ViewStub. The view binding is kept in the view's
 * tag under R.id.view_binding, so later binds reuse it. The stub is inflated at most once per
 * holder, and its layout depends on the content type seen on that first bind. On every bind the
 * inflated view is refilled for the current content and resized from the page's params.
 */
package fr.evlevel.lib.ui.components.advice.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.text.method.LinkMovementMethod
import com.airbnb.lottie.LottieAnimationView
import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.components.databinding.AdvicePageBinding
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.network.R
import kotlin.jvm.functions.Function2

internal class PageViewHolder(view: View) : ItemViewHolder<AdviceUi.Page>(view) {
    /**
     * Stays null until the first bind inflates the stub, then keeps pointing at that view for
     * later binds.
     */
    private var inflatedContentView: View? = null

    override fun bind(item: AdviceUi.Page, listener: ((view: View, item: AdviceUi.Page) -> Unit)?) {
        // The binding is cached in the view tag once created
        val view = containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${AdvicePageBinding::class.java.simpleName} bindings for a null view"
            )
        // The safe cast treats a tag of any other type as a miss, and the fresh binding replaces
        // it.
        val binding = view.getTag(R.id.view_binding) as? AdvicePageBinding
            ?: AdvicePageBinding.bind(view).also {
                view.setTag(R.id.view_binding, it)
            }
        with(binding) {
            advicePageTitle.text = item.title?.toString(requireContext())

            advicePageMessage.apply {
                // LinkMovementMethod lets link spans in the message respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                textOrGone(item.message?.toString(requireContext()))
            }

            advicePageWarning.apply {
                textOrGone(
                    item.note?.text?.toString(
                        requireContext(),
                    )
                )
                // Both colors come from theme attributes on the note. The same color list tints
                // the text and its compound drawable.
                item.note?.let { note ->
                    val color = requireContext().resolveColorStateList(note.colorTextAttr)
                    setTextColor(color)
                    compoundDrawableTintList = color
                    // The icon goes on the left side, and the zeros clear the top, right and
                    // bottom drawables.
                    note.icon?.let { icon ->
                        setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                    }
                    backgroundTintList = requireContext().resolveColorStateList(note.colorBackgroundAttr)
                }
            }

            // ViewStub.inflate removes the stub from its parent, so a null parent shows this
            // holder has already inflated its content.
            val stub = when (advicePageContent.parent) {
                null -> null
                else -> advicePageContent
            }
            stub?.let {
                // The stub's layout is chosen only here, on first inflation. CustomLayout brings
                // its own layout resource.
                stub.layoutResource = when (item.content) {
                    is AdviceUi.Page.Content.Image -> R.layout.advice_page_content_image
                    is AdviceUi.Page.Content.LottieAnimation -> R.layout.advice_page_content_lottie
                    is AdviceUi.Page.Content.CustomLayout<*> -> item.content.layout
                }
                inflatedContentView = stub.inflate()
            }

            inflatedContentView?.let {
                when (item.content) {
                    is AdviceUi.Page.Content.Image -> {
                        (it as ImageView).setImageResource(item.content.image)
                    }

                    is AdviceUi.Page.Content.LottieAnimation -> {
                        (it as LottieAnimationView).apply {
                            // This branch loads the same raw animation for every LottieAnimation
                            // page.
                            setAnimation(R.raw.repeater_advice_led)
                        }
                    }

                    is AdviceUi.Page.Content.CustomLayout<*> -> {
                        // The star projection hides the binder's type, so it is cast back to
                        // accept the inflated view and the page's ui.
                        @Suppress("UNCHECKED_CAST")
                        (item.content.binder as (View, AdviceUi.Page.Content.CustomLayout.CustomUi) -> Unit)
                            .invoke(it, item.content.ui)
                    }
                }
                // The page's width and height override the inflated layout's values on every bind.
                // Reassigning layoutParams makes the view request a new layout.
                it.layoutParams = (it.layoutParams as ViewGroup.LayoutParams).also { params ->
                    params.width = item.params.width
                    params.height = item.params.height
                }
            }
        }
    }
}
