package fr.evlevel.android.fbxosapi.core.network

/**
 * Equality is still the generated one over name and size, so this hash stays consistent with it.
 */
internal data class CacheInfo(
        val name: String,
        val size: Int
) {
    // Size is rendered and hashed before the name
    override fun hashCode(): Int = size.hashCode() * 31 + name.hashCode()

    override fun toString(): String = "CacheInfo(size=$size, name=$name)"
}
