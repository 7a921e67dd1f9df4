/*
 * Keeps a PIN held in the shared LiveData growing digit by digit up to a given length, shrinking
 * on delete and clearing after a failed full entry; every method does nothing while the LiveData
 * has no value.
 */
package common.presentation.common.pincode.viewmodel

import androidx.lifecycle.MutableLiveData
import common.presentation.common.pincode.model.PinCode

class PinCodeHandler(val pinCode: MutableLiveData<PinCode>) {
    fun appendDigit(digit: Int, length: Int, onComplete: (String) -> Unit) {
        pinCode.value?.let { pinCode ->
            this.pinCode.value = pinCode.copy(
                pin = when {
                    // Once the PIN is full, the next digit starts a new PIN: with length 4, "1234"
                    // plus 5 gives "5".
                    pinCode.pin.length < length -> pinCode.pin + digit
                    else -> digit.toString()
                }
            )
        }
        this.pinCode.value?.pin?.let {
            if (it.length == length) onComplete(it)
        }
    }

    fun deleteDigit() {
        pinCode.value?.let { pinCode ->
            this.pinCode.value = pinCode.copy(
                pin = pinCode.pin.take((pinCode.pin.length - 1).coerceAtLeast(0))
            )
        }
    }

    fun clearPinOnError(length: Int) {
        pinCode.value?.let { pinCode ->
            if (pinCode.pin.length == length) {
                this.pinCode.value = pinCode.copy(pin = "")
            }
        }
    }
}
