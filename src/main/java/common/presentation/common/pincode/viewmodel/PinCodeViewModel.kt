/*
 * Declares what a PIN screen observes, the PIN and error events, and the input it forwards.
 */
package common.presentation.common.pincode.viewmodel

import androidx.lifecycle.LiveData
import common.presentation.common.pincode.model.PinCode

interface PinCodeViewModel {
    val pinCode: LiveData<PinCode>
    val error: LiveData<Unit>

    fun onKeyButtonClicked(key: Int)

    fun onDeleteButtonClicked()

    fun onBiometricButtonClicked()

    fun onErrorAnimationEnd()
}
