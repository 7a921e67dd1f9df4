package networkapp.presentation.network.wifisupport

import androidx.lifecycle.ViewModel
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.diViewModel

/**
 * A box stand-in paired with the app's API client and stored as the program stores its boxes, and the Wi-Fi view
 * models built by the app's view model component against it. [close] stops the stand-in and forgets the client.
 */
class WifiBoxSession : AutoCloseable {

    val box: BoxStandIn = BoxStandIn.start()
    val boxId: String = PairedBox.pair(box)

    /** The view model of [type] as the view model component builds it, with [arguments] in its saved state. */
    fun <T : ViewModel> viewModel(type: Class<T>, arguments: Map<String, Any?> = mapOf("boxId" to boxId)): T =
        diViewModel(type, arguments)

    /** The stand-in's whole model, without blanks, to look for a JSON fragment in. */
    fun state(): String = box.control("state", "GET").replace(" ", "")

    override fun close() = PairedBox.close(box)
}
