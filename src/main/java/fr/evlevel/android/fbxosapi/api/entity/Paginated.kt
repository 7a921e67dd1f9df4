/*
 * Holds one page of elements of any type, with its page limit and a cursor to nearby pages.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class Paginated<T>(
    val elements: T,
    val pagination: Pagination
) {
    data class Pagination(
        val limit: Int,
        val cursor: Cursor
    ) {
        /**
         * next and prev are non-null Strings even when hasNext or hasPrev is false.
         */
        data class Cursor(
            val hasNext: Boolean,
            val hasPrev: Boolean,
            val next: String,
            val prev: String
        )
    }
}
