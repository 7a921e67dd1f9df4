/*
 * Wraps one Toolbar for a configuration block. Menu providers are tied to the given lifecycle
 * owner, and the navigation icon is either cleared or set.
 */
package fr.evlevel.lib.ui.components.fragment.dsl.views

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.lifecycle.LifecycleOwner

class ToolbarInit(
    val lifecycleOwner: LifecycleOwner,
    val toolbar: Toolbar,
    val defaultIcon: Int?,
) {
    fun menuProvider(provider: MenuProvider) = toolbar.addMenuProvider(provider, lifecycleOwner)

    fun noNavigation() {
        toolbar.setNavigationOnClickListener(null)
        toolbar.navigationIcon = null
    }

    fun title(title: Int) {
        toolbar.setTitle(title)
    }

    /**
     * If neither the argument nor defaultIcon gives an icon, the current icon and click listener
     * stay as they are.
     */
    fun upNavigation(@DrawableRes icon: Int? = defaultIcon) {
        if (icon != null) {
            toolbar.setNavigationIcon(icon)
        }
    }
}
