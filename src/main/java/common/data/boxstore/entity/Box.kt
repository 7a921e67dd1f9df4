package common.data.boxstore.entity

/**
 * A box as stored in its own preferences file: custom name, default name and variant by name.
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
