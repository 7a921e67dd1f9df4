package fr.evlevel.lib.ui.components.fragment.model

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a back press goes instead of popping the back stack: an action of the current destination
 * and its arguments. Screens get a list of them in their "backDirections" argument.
 */
@Parcelize
data class BackDirections(
    val actionId: Int,
    val args: Bundle,
) : Parcelable
