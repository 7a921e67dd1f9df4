/*
 * Exposes the root View that the binding and context helpers read.
 */
package fr.evlevel.lib.ui.core.binding

import android.view.View

interface LayoutContainer {

    val containerView: View
}
