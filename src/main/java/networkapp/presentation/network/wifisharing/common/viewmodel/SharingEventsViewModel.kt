/*
 * Exposes two LiveData streams to observers: a QrCodeUi that may be null, and onCopy, whose Unit
 * values carry no data.
 */
package networkapp.presentation.network.wifisharing.common.viewmodel

import androidx.lifecycle.LiveData
import networkapp.presentation.network.wifisharing.home.model.QrCodeUi

interface SharingEventsViewModel {

    val qrCode: LiveData<QrCodeUi?>

    val onCopy: LiveData<Unit>
}
