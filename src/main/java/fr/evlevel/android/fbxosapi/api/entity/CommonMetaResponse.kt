/*
 * Pairs a result of any type with a nullable error made of two strings.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class CommonMetaResponse<ResultType>(
    val data: ResultType,
    val error: Error?
) {
    data class Error(
        val str: String,
        val value: String
    )
}
