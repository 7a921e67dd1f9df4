package fr.evlevel.android.fbxosapi.api.entity

data class HomeAdapter(
    /**
     * The internal identifier of the compatible device (a.k.a. Adapter)
     */
    val id: Long,
    /**
     * The URL of the device icon
     */
    val iconUrl: String?,
    /**
     * The label of the device
     */
    val label: String?,
    val type: Type,
    val status: Status,
    /**
     * Specific properties of the device
     */
    val props: Map<String, String>
) {

    /**
     * Lowercase constants are matched by exact name under name-based enum mapping.
     */
    enum class Status {
        /**
         * The device is unplugged
         */
        unplugged,
        /**
         * The device is disabled
         */
        disabled,
        /**
         * The device is active
         */
        active
    }

    /**
     * Equality depends only on name, the sole property.
     */
    data class Type(
        /**
         * The type identifier of the device
         */
        val name: String
    )
}
