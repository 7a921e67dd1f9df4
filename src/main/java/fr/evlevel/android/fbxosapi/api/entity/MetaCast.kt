/*
 * Describes one cast credit, linking a person to a role and a job, each carrying a numeric id.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.annotations.SerializedName

data class MetaCast(val personne: MetaPersonne,
                    val role: CastRole,
                    @SerializedName("fonction")
                    val job: CastJob) {

    data class CastJob(val id: Long,
                       val description: String)

    data class CastRole(val id: Long,
                        val role: String,
                        val emissionId: Long)
}
