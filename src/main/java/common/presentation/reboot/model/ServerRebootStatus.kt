package common.presentation.reboot.model

/**
 * Where the reboot screen stands: not started, box rebooting, box back.
 */
enum class ServerRebootStatus {
    NONE,
    REBOOTING,
    READY,
}
