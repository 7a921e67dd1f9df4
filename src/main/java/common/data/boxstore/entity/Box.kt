package common.data.boxstore.entity

/**
 * A box stored on this device: its uid, the name the user gave it, the name the box announced,
 * and its hardware variant.
 */
data class Box(
    val uid: String,
    val name: String?,
    val defaultName: String?,
    val variant: Variant,
) {
    enum class Variant {
        REGULAR,
        ANNIVERSARY,
    }
}
