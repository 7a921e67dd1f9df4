/*
 * Wraps one state drawn from three values: unplugged, unpaired or paired.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class SecurityModule(val state: State) {
    enum class State { unplugged, unpaired, paired }
}
