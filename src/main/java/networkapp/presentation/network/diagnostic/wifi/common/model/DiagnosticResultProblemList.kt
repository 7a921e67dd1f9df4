/*
 * Parcelable wrapper for fixable problems. It writes a count and then each problem's own fields
 * inline, with no per-element class name, and rebuilds the list in that order.
 */
package networkapp.presentation.network.diagnostic.wifi.common.model

import android.os.Parcel
import android.os.Parcelable

data class DiagnosticResultProblemList(
    val items: ArrayList<DiagnosticResult.Nok.Problem.Fixable>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiagnosticResultProblemList> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        for (result in items) {
            // The element is written inline through writeToParcel rather than writeParcelable, so
            // reading must call Fixable.CREATOR directly instead of readParcelable.
            result.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<DiagnosticResultProblemList> {
        override fun createFromParcel(parcel: Parcel): DiagnosticResultProblemList {
            val size = parcel.readInt()
            val items = ArrayList<DiagnosticResult.Nok.Problem.Fixable>(size)
            for (i in 0 until size) {
                // Each call consumes exactly the fields that one writeToParcel call wrote, so the
                // leading size keeps the reads aligned.
                items.add(DiagnosticResult.Nok.Problem.Fixable.CREATOR.createFromParcel(parcel))
            }
            return DiagnosticResultProblemList(items)
        }

        override fun newArray(size: Int): Array<DiagnosticResultProblemList?> = arrayOfNulls(size)
    }
}
