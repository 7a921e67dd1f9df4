package networkapp.presentation.device.pairing.forceband.start.model

/**
 * What the start screen has to tell before forcing the band; NONE once it has been shown.
 */
enum class ForceWifiBandWarnings { NONE, BANDS_SPLIT, DISABLED_24 }
