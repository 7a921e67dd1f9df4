/*
 * Lists the two actions, start and stop, that AirMedia requests carry.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

enum class AirMediaAction {
    start,
    stop,
}
