/*
 * Bundles a Wi-Fi state, a list of network entries, a configuration type and two capability flags,
 * and flattens them to a Parcel by hand. writeToParcel writes the fields in a fixed order, and
 * CREATOR reads them back in that same order. The list is stored as a count followed by each
 * entry's own flattening.
 */
package networkapp.presentation.network.common.model

import android.os.Parcel
import android.os.Parcelable
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType

data class WifiConfiguration(
    val state: WifiState,
    val wifiInfo: List<WifiInfo>,
    val type: WifiConfigurationType,
    val canUseWeakestEncryption: Boolean,
    val isPowerSavingCapable: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(state, flags)
        // The count tells createFromParcel how many WifiInfo blocks follow. The entries carry no
        // type header, so they must be read back with WifiInfo.CREATOR directly.
        parcel.writeInt(wifiInfo.size)
        wifiInfo.forEach { it.writeToParcel(parcel, flags) }
        type.writeToParcel(parcel, flags)
        // Booleans travel as ints: 1 for true, 0 for false. The reader treats any nonzero value as
        // true.
        parcel.writeInt(if (canUseWeakestEncryption) 1 else 0)
        parcel.writeInt(if (isPowerSavingCapable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WifiConfiguration> = object : Parcelable.Creator<WifiConfiguration> {
            override fun createFromParcel(parcel: Parcel): WifiConfiguration {
                // The !! throws if a null is read at this position, since state is non-nullable.
                val state: WifiState = parcel.readParcelable(WifiConfiguration::class.java.classLoader)!!
                // Reads must mirror the write order exactly. Reordering either side shifts every
                // later read onto the wrong bytes.
                val wifiInfoCount = parcel.readInt()
                val wifiInfo = ArrayList<WifiInfo>(wifiInfoCount).apply {
                    // For example, a count of 2 reads two consecutive WifiInfo blocks before the
                    // type is read.
                    repeat(wifiInfoCount) { add(WifiInfo.CREATOR.createFromParcel(parcel)) }
                }
                val type = WifiConfigurationType.CREATOR.createFromParcel(parcel)
                val canUseWeakestEncryption = parcel.readInt() != 0
                val isPowerSavingCapable = parcel.readInt() != 0

                return WifiConfiguration(
                    state = state,
                    wifiInfo = wifiInfo,
                    type = type,
                    canUseWeakestEncryption = canUseWeakestEncryption,
                    isPowerSavingCapable = isPowerSavingCapable,
                )
            }

            override fun newArray(size: Int): Array<WifiConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
