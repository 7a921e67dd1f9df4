/*
 * A layout container with no view, because containerView is always null.
 */
package common.presentation.pairing.authorization.start.help.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer

class BoxAuthorizationImageViewHolder : LayoutContainer {
    override val containerView: View? = null
}
