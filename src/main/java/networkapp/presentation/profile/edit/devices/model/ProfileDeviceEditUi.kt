package networkapp.presentation.profile.edit.devices.model

/**
 * listItems is star-projected, so the element type is unchecked and readers must cast.
 */
data class ProfileDeviceEditUi(
    val profileName: String,
    val listItems: ArrayList<*>
)
