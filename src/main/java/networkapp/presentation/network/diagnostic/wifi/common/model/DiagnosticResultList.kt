/*
 * Parcelable wrapper for a list of DiagnosticResult. It writes a count and then each element as a
 * nested Parcelable, and Creator reads them back in the same order.
 */
package networkapp.presentation.network.diagnostic.wifi.common.model

import android.os.Parcel
import android.os.Parcelable

data class DiagnosticResultList(
    val items: ArrayList<DiagnosticResult>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiagnosticResultList> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many elements to read back.
        dest.writeInt(items.size)
        for (result in items) {
            dest.writeParcelable(result, flags)
        }
    }

    class Creator : Parcelable.Creator<DiagnosticResultList> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DiagnosticResultList {
            val size = parcel.readInt()
            val items = ArrayList<DiagnosticResult?>(size)
            for (i in 0 until size) {
                // Uses this class's class loader to resolve the DiagnosticResult classes recorded
                // by writeParcelable above.
                items.add(parcel.readParcelable(DiagnosticResultList::class.java.classLoader))
            }
            return DiagnosticResultList(items as ArrayList<DiagnosticResult>)
        }

        override fun newArray(size: Int): Array<DiagnosticResultList?> = arrayOfNulls(size)
    }
}
