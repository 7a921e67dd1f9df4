package fr.evlevel.android.fbxosapi.api.entity

/**
 * Planning de filtrage parental
 */
data class ParentalFilterPlanning(
    /**
     * Liste des plages horaires définissant des jours spéciaux
     */
    val cdayranges: ArrayList<String>,
    /**
     * Résolution temporelle du planning
     */
    val resolution: Int,
    /**
     * Liste des modes associés à chaque créneau horaire
     *
     * valeurs possibles : autorisé / bloqué / service web seulement
     */
    var mapping: List<ParentalControlConfiguration.Mode>
) {
    /**
     * Modes become ordinals, so [allowed, denied] gives [2, 0].
     */
    private fun getIntMapping(): IntArray {
        return mapping.map { it.ordinal }.toIntArray()
    }

    /**
     * A value outside 0..2 throws IndexOutOfBoundsException, leaving mapping unchanged.
     */
    private fun setMappingFromInt(intMapping: IntArray) {
        this.mapping = intMapping.map { ParentalControlConfiguration.Mode.entries[it] }
    }
}
