package networkapp.presentation.device.block.model

/** What the block confirmation (or the identification screen that relays it) hands back to the device details. */
enum class BlockConfirmationResult {
    BLOCK,
    UNBLOCK,
    ALREADY_BLOCKED,
    UNBLOCKABLE,
}
