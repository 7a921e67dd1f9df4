/*
 * Sets up a fragment's views once its view exists. Observers use the view lifecycle owner.
 * toolbar() finds a Toolbar by id, applies toolbarSetter, then runs a ToolbarInit block that
 * carries defaultIcon. Set both fields before calling toolbar(), since each call reads them at
 * that moment.
 */
package fr.evlevel.lib.ui.components.fragment.dsl.views

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import fr.evlevel.lib.ui.components.fragment.dsl.ViewsInitBlock
import fr.evlevel.network.R

class ViewsInit(
    val fragment: Fragment,
    val init: ViewsInitBlock
) {

    var defaultIcon: Int? = null
    // Applied to every toolbar found by toolbar() before its block runs
    var toolbarSetter: (Toolbar) -> Unit = {}

    fun <T> observe(liveData: LiveData<T>, block: (T) -> Unit) =
        liveData.observe(fragment.viewLifecycleOwner, block)

    fun toolbar(
        @IdRes id: Int = R.id.mainToolbar,
        block: ToolbarInit.() -> Unit = { this.upNavigation() }
    ) {
        // requireView throws if the fragment has no view yet, and an id that is not found fails
        // the non-null assertion.
        val toolbar: Toolbar = fragment.requireView()
            .findViewById<Toolbar>(id)!!
        toolbarSetter(toolbar)
        block(ToolbarInit(fragment.viewLifecycleOwner, toolbar, this.defaultIcon))
    }

    /**
     * Both overloads replace the default block, so they call upNavigation themselves.
     */
    fun toolbarTitle(title: String) = toolbar(block = { toolbar.title = title; upNavigation() })
    fun toolbarTitle(@StringRes value: Int) =
        toolbar(block = { title(value); upNavigation() })
}
