/*
 * Describes a TV bouquet by id, name, channel count and state.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class TVBouquet (

        var id: Long,
        var name: String?,
        var channelCount: Int,
        var state: State?
) {

    enum class State {
        ready
    }
}
