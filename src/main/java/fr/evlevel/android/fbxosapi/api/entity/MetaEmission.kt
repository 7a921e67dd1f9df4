package fr.evlevel.android.fbxosapi.api.entity

/**
 * Metadata of a TV show (emission), which [MetaDiffusion.emissionId] points at.
 */
data class MetaEmission(
    val id: Long,
)
