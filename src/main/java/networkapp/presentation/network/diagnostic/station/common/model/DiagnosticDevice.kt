/*
 * Holds the device identity for a station diagnostic and is written to and read from a Parcel by
 * hand, so it can travel inside StationDiagnostic.
 */
package networkapp.presentation.network.diagnostic.station.common.model

import android.os.Parcel
import android.os.Parcelable

data class DiagnosticDevice(
	val id: String,
	val name: String,
	val icon: String?,
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeString(name)
		dest.writeString(icon)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<DiagnosticDevice> {
			// Reads the fields in the same order that writeToParcel writes them; id and name must
			// not be null, but icon may be.
			override fun createFromParcel(parcel: Parcel) = DiagnosticDevice(
				id = parcel.readString()!!,
				name = parcel.readString()!!,
				icon = parcel.readString(),
			)

			override fun newArray(size: Int) = arrayOfNulls<DiagnosticDevice>(size)
		}
	}
}
