/*
 * Builds navigation actions from the MAC filter screen to its two pickers, each action packing its
 * arguments into a Bundle built on demand. The input-type action carries a box id with the picker
 * content. The type action carries the picker content and a result key that has a default value.
 */
package networkapp.presentation.network.macfilter.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.network.R
import java.io.Serializable

object MacFilterFragmentDirections {
    /**
     * The factory takes pickerUi first, but the action's constructor takes boxId first, so the
     * order is swapped here.
     */
    fun actionMacFilterToMacFilterInputTypePicker(pickerUi: PickerUi, boxId: String): NavDirections = ActionMacFilterToMacFilterInputTypePicker(boxId, pickerUi)

    fun actionMacFilterToMacFilterTypePicker(pickerUi: PickerUi): NavDirections = ActionMacFilterToMacFilterTypePicker(pickerUi)

    data class ActionMacFilterToMacFilterInputTypePicker(
        val boxId: String,
        val pickerUi: PickerUi
    ) : NavDirections {
        override val actionId: Int = R.id.action_macFilter_to_macFilterInputTypePicker
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                // PickerUi is stored as a Parcelable when its class implements that interface, and
                // otherwise as a Serializable. The check runs on the class, not the instance, so
                // the same branch is taken every time.
                if(Parcelable::class.java.isAssignableFrom(PickerUi::class.java)) {
                    result.putParcelable("pickerUi", this.pickerUi as Parcelable)
                }
                else if(Serializable::class.java.isAssignableFrom(PickerUi::class.java)) {
                    result.putSerializable("pickerUi", this.pickerUi as Serializable)
                }
                else {
                    throw UnsupportedOperationException(PickerUi::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionMacFilterToMacFilterTypePicker(
        val pickerUi: PickerUi,
        val resultKey: String = "x-mac-filter-pick-type"
    ) : NavDirections {
        override val actionId: Int = R.id.action_macFilter_to_macFilterTypePicker
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if(Parcelable::class.java.isAssignableFrom(PickerUi::class.java)) {
                    result.putParcelable("pickerUi", this.pickerUi as Parcelable)
                }
                else if(Serializable::class.java.isAssignableFrom(PickerUi::class.java)) {
                    result.putSerializable("pickerUi", this.pickerUi as Serializable)
                }
                else {
                    throw UnsupportedOperationException(PickerUi::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("resultKey", this.resultKey)
                return result
            }
    }
}
