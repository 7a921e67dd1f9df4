/*
 * Presentation model of one station diagnostic, made of a device, optional problems and an
 * estimated download rate, all flattened into a single Parcel by hand. The outer writeToParcel
 * calls the nested writers in sequence, and the outer CREATOR reads back in that same sequence.
 * Any change to the field order on one side must be made on the other side too.
 */
package networkapp.presentation.network.diagnostic.station.common.model

import android.os.Parcel
import android.os.Parcelable

data class StationDiagnostic(
	val device: DiagnosticDevice,
	val problems: Problems,
	val estimatedDownloadRate: Long,
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		device.writeToParcel(dest, flags)
		problems.writeToParcel(dest, flags)
		dest.writeLong(estimatedDownloadRate)
	}

	/**
	 * Each field is null when its check passed and non-null when it reported a problem.
	 */
	data class Problems(
		val wanSaturation: WanSaturation?,
		val wanLimitation: WanLimitation?,
		val wifiRange: WifiRange?,
	) : Parcelable {
		override fun describeContents() = 0

		override fun writeToParcel(dest: Parcel, flags: Int) {
			with(dest) {
				// WanSaturation and WifiRange are stateless objects, so only a presence flag of 1
				// or 0 is written for them.
				writeInt(if (wanSaturation == null) 0 else 1)

				if (wanLimitation == null) writeInt(0)
				else {
					// The flag comes before the usageRate long, so the reader knows whether to
					// consume that long.
					writeInt(1)
					wanLimitation.writeToParcel(this, flags)
				}

				writeInt(if (wifiRange == null) 0 else 1)
			}
		}

		companion object {
			@JvmField
			val CREATOR = object : Parcelable.Creator<Problems> {
				override fun createFromParcel(parcel: Parcel): Problems =
					with(parcel) {
						// Any non-zero flag counts as present. Reading follows the write order:
						// the saturation flag, then the limitation flag with its optional long,
						// then the Wi-Fi flag.
						val saturation = if (readInt() != 0) WanSaturation else null

						val limitation = if (readInt() != 0) WanLimitation.CREATOR.createFromParcel(this) else null
						val wifiRange = if (readInt() != 0) WifiRange else null

						Problems(saturation, limitation, wifiRange)
					}

				override fun newArray(size: Int) = arrayOfNulls<Problems>(size)
			}
		}
	}

	object WanSaturation

	data class WanLimitation(val usageRate: Long) : Parcelable {
		override fun describeContents() = 0

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeLong(usageRate)
		}

		companion object {
			@JvmField
			val CREATOR = object : Parcelable.Creator<WanLimitation> {
				override fun createFromParcel(parcel: Parcel) = WanLimitation(usageRate = parcel.readLong())

				override fun newArray(size: Int) = arrayOfNulls<WanLimitation>(size)
			}
		}
	}

	object WifiRange

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<StationDiagnostic> {
			override fun createFromParcel(parcel: Parcel) = StationDiagnostic(
				device = DiagnosticDevice.CREATOR.createFromParcel(parcel),
				problems = Problems.CREATOR.createFromParcel(parcel),
				estimatedDownloadRate = parcel.readLong(),
			)

			override fun newArray(size: Int) = arrayOfNulls<StationDiagnostic>(size)
		}
	}
}
