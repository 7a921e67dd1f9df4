package networkapp.presentation.device.profile.model

/**
 * What the user chose on the profile suggestion shown before blocking a device: create a profile for it, or
 * block it without one. Sent back to the device details as a navigation result.
 */
enum class ProfileSuggestionResult {
    CREATE_NEW_PROFILE,
    BLOCK_WITHOUT_PROFILE
}
