/*
 * Base app-bar fragment that reports its screen class on start, offers a quit prompt, and can lift
 * the app bar while the content is scrolled. Scroll linking is opt-in: linkHeaderBarScrollEvents
 * sets a flag, and linkToolbarScrollEvents attaches the listener only when that flag is set and
 * the view has an app bar.
 */
package common.presentation.common.ui

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import fr.evlevel.lib.ui.components.fragment.ui.BaseAppBarFragment
import fr.evlevel.lib.ui.components.fragment.ui.InsetHandler
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R
import kotlin.reflect.KClass

abstract class AppBarFragment : BaseAppBarFragment() {
    override val insetBottomContent: Boolean
        get() = parentFragment?.let { !it.insetsContentRecursive() } ?: true

    open val setCurrentScreen: ((KClass<out Any>) -> Unit)? = null

    private var headerBarLinked = false

    /** Asks for the app bar to follow the content's scroll; [linkToolbarScrollEvents] joins them once the view exists. */
    fun linkHeaderBarScrollEvents() {
        headerBarLinked = true
    }

    /** Lifts the app bar while the content is scrolled away from its top. */
    fun linkToolbarScrollEvents() {
        val appBar = view?.findViewById<AppBarLayout>(R.id.appBarLayout) ?: return
        if (!headerBarLinked) return
        // Replaces any scroll listener already on the container.
        containerView.setOnScrollChangeListener { content, _, _, _, _ ->
            appBar.isLifted = content.canScrollVertically(-1)
        }
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        setCurrentScreen?.invoke(this::class)
    }

    @CallSuper
    override fun showQuitConfirmation(onQuit: () -> Unit) {
        CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive).run {
            setTitle(R.string.quit_confirmation_desc)
            setNegativeButton(R.string.cancel) { _, _ -> }
            setPositiveButton(R.string.quit) { _, _ -> onQuit() }
            show()
        }
    }

    companion object {
        @JvmStatic
        fun Fragment.insetsContentRecursive(): Boolean {
            // Walks up the parent chain, stopping at the first fragment that reports it insets its
            // bottom content.
            return (this as? InsetHandler)?.insetBottomContent == true ||
                (parentFragment?.insetsContentRecursive() == true)
        }
    }
}
