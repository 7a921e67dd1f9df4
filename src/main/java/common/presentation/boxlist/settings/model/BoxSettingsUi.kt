package common.presentation.boxlist.settings.model

class BoxSettingsUi {
    /**
     * The valid port range shown under the port field; [args] fill the out-of-range message.
     */
    class PortError(first: Int, last: Int) {
        val args: Array<Any> = arrayOf(first, last)
    }
}
