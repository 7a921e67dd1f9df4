package fr.evlevel.android.fbxosapi.api.entity

/**
 * Merge info of a program/diffusion [MetaDiffusion] & its metadata [MetaEmission].
 */
data class MetaDiffusionAndEmission(
    val diffusion: MetaDiffusion,
    val emission: MetaEmission
)
