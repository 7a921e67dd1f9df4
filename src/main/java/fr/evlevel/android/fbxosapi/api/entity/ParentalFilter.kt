package fr.evlevel.android.fbxosapi.api.entity

/**
 * Filtrage parental
 */
data class ParentalFilter(
    /**
     * Liste des adresses MAC associées au profil
     */
    val macs: ArrayList<String>,
    /**
     * Liste des hôtes associés au profil
     */
    val hosts: ArrayList<String>,
    /**
     * Description
     */
    val desc: String?,
    /**
     * Etat de forçage : forcé en autorisation / interdiction / nul
     */
    val forced: Boolean?,
    /**
     * Mode de filtrage forcé
     */
    val forcedMode: ParentalControlConfiguration.Mode,
    /**
     * Date d'expiration du mode de filtrage temporaire
     */
    val tmpModeExpire: Long?,
    /**
     * Mode de filtrage temporaire
     */
    val tmpMode: ParentalControlConfiguration.Mode,
    /**
     * Id du profil
     */
    val id: Long,
    /**
     * Adresse IP associée au filtrage parental
     */
    val ip: String?,
    val schedulingMode: SchedulingMode,
    /**
     * Prochain changement de mode de filtrage
     */
    val nextChange: Long,
    val filterState: ParentalControlConfiguration.Mode
) {
    /**
     * Constant names are lowercase, so name and valueOf use exactly these strings.
     */
    enum class SchedulingMode {
        planning,
        /**
         * This constant is separate from the nullable forced Boolean field above.
         */
        forced,
        temporary
    }
}
