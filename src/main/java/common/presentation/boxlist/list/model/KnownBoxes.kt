/*
 * Parcelable wrapper that carries the known boxes as a single ArrayList.
 */
package common.presentation.boxlist.list.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class KnownBoxes(
    val list: ArrayList<KnownBox>,
) : Parcelable
