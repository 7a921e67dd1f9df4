package fr.evlevel.lib.ui.components.fragment.dsl

import android.view.View
import androidx.fragment.app.Fragment
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.fragment.dsl.fragment.FragmentInit
import fr.evlevel.lib.ui.components.fragment.dsl.views.ViewsInit

/** Fragment set-up block, run in onCreate with the fragment as lifecycle owner. */
typealias FragmentInitBlock = (LifecycleOwner) -> Unit

/** View set-up block, run once the view exists: the fragment, its default up icon, and what each toolbar gets. */
typealias ViewsInitBlock = (Fragment, Int, (Toolbar) -> Unit) -> Unit

/**
 * The fragment is kept under another name than the fragment { } block, so that initializer.fragment { } finds the block.
 */
class Initializer(internal val owner: Fragment) {
    var fragmentInitializer: FragmentInit? = null
    var viewInitializer: ViewsInit? = null

    /**
     * The receiver is read when the block runs, so clearing fragmentInitializer beforehand makes it
     * throw.
     */
    fun fragment(block: FragmentInit.(LifecycleOwner) -> Unit) {
        fragmentInitializer = FragmentInit(fragment = owner, init = {
            this@Initializer.fragmentInitializer!!.block(it)
        })
    }

    /**
     * A cleared viewInitializer skips the block instead of throwing; toolbarSetter and defaultIcon are
     * set first so the block can use them.
     */
    fun views(block: ViewsInit.(View, LifecycleOwner) -> Unit) {
        viewInitializer = ViewsInit(
            fragment = owner,
            init = { fragment, defaultIcon, toolbarSetter ->
                val viewInitializer = this@Initializer.viewInitializer ?: return@ViewsInit
                viewInitializer.toolbarSetter = toolbarSetter
                viewInitializer.defaultIcon = defaultIcon
                viewInitializer.block(fragment.requireView(), fragment.viewLifecycleOwner)
            }
        )
    }
}

// Some screens import these by name; they hand on to the members.
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun Initializer.fragment(block: FragmentInit.(LifecycleOwner) -> Unit) = fragment(block)
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun Initializer.views(block: ViewsInit.(View, LifecycleOwner) -> Unit) = views(block)
