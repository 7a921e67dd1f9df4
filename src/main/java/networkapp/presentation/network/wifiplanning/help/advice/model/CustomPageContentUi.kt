/*
 * Carries one help page's image resource and optional eco label through a Parcel: writeToParcel
 * writes the image, then a presence marker and the label, and CREATOR reads the same fields back
 * in that order.
 */
package networkapp.presentation.network.wifiplanning.help.advice.model

import android.os.Parcel
import android.os.Parcelable
import fr.evlevel.lib.ui.components.advice.model.AdviceUi

data class CustomPageContentUi(
    val imageRes: Int, val ecoLabel: Int?
) : AdviceUi.Page.Content.CustomLayout.CustomUi {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(imageRes)
            // A 0 marker alone stands for a null label, 1 is followed by the value
            if (ecoLabel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ecoLabel)
            }
        }
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CustomPageContentUi> {
        override fun createFromParcel(parcel: Parcel): CustomPageContentUi {
            val imageRes = parcel.readInt()
            // Reads must keep writeToParcel's order; for example, a parcel holding 5, 0 gives
            // imageRes 5 and no label, while 5, 1, 7 gives label 7.
            val nullCheck = parcel.readInt()
            val ecoLabel = if (nullCheck == 0) null else parcel.readInt()
            return CustomPageContentUi(imageRes, ecoLabel)
        }

        override fun newArray(size: Int): Array<CustomPageContentUi?> =
            arrayOfNulls(size)
    }
}
