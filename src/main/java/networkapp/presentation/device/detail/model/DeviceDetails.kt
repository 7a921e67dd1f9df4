/*
 * Holds the presentation view of one device with its peer equipment, block state and flags, and
 * writes itself to and reads itself back from an Android Parcel by hand; the nested BlockState
 * does the same for its three flags. Reading must follow the exact write order, since Parcel
 * values carry no field names.
 */
package networkapp.presentation.device.detail.model

import android.os.Parcel
import android.os.Parcelable
import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.common.model.ConnectedDevice
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.device.common.model.Device

/**
 * Presentation device details
 */
data class DeviceDetails(
    val device: Device,
    override val peerEquipment: Equipment?,
    val blockState: BlockState?,
    val isUnknown: Boolean,
    val suggestCustomization: Boolean,
) : ConnectedDevice, Parcelable {
    /**
     * The access point is not stored separately; it comes from the wrapped device, so it is not
     * written to the parcel.
     */
    override val accessPoint: AccessPoint? get() = device.accessPoint

    /**
     * Network control availability state.
     */
    data class BlockState(
        val isEnabled: Boolean,
        val hasDevices: Boolean,
        val shouldSuggestProfiles: Boolean,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Booleans are stored as ints, 1 for true and 0 for false, and any nonzero value reads
            // back as true.
            parcel.writeInt(if (isEnabled) 1 else 0)
            parcel.writeInt(if (hasDevices) 1 else 0)
            parcel.writeInt(if (shouldSuggestProfiles) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BlockState> {
            override fun createFromParcel(parcel: Parcel): BlockState {
                return BlockState(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<BlockState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        device.writeToParcel(parcel, flags)
        parcel.writeParcelable(peerEquipment, flags)
        // A leading int marks whether blockState follows: 0 means null and nothing more is
        // written, and 1 means its three flag ints come next.
        if (blockState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            blockState.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isUnknown) 1 else 0)
        parcel.writeInt(if (suggestCustomization) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceDetails> {
        /**
         * Fields are read in the same order writeToParcel wrote them: the device, the peer
         * equipment, the block-state marker and flags, isUnknown, then suggestCustomization.
         */
        override fun createFromParcel(parcel: Parcel): DeviceDetails {
            return DeviceDetails(
                Device.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<Equipment>(DeviceDetails::class.java.classLoader),
                if (parcel.readInt() == 0) null else BlockState.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<DeviceDetails?> {
            return arrayOfNulls(size)
        }
    }
}
