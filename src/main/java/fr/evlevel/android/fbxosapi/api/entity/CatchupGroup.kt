package fr.evlevel.android.fbxosapi.api.entity

/**
 * Represents the structure of a Catchup Group inside the catchup system.
 */
data class CatchupGroup(
        /** Id of the group */
        val id: Long,

        /** The name of the group */
        val name: String,

        val usableProgramCount: Int,
        val channelId: Long,

        /** UrI to get the group's picture */
        val picture: String?,

        /** Uri to the group's last program picture */
        val lastProgramPicture: String?,

        val lastModifiedProgram: Long,

        /** Date of the last add to the group */
        val lastAddDate: Long,

        val program: CatchupProgram?
) {
    /**
     * name() returns these exact lowercase identifiers, so renaming or recasing a constant changes
     * any string built from it.
     */
    enum class Order {
        reverse_last_add_date,
        last_add_date
    }
}
