/*
 * Holds a request's database choice, start and end values, and field names.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class RrdData(val db: Db, val dateStart: Long, val dateEnd: Long, val fields: List<String>) {
    enum class Db { net, temp, dsl, switch }

    private val precision = 10
}
