/*
 * Pairs access point configurations, keyed by integer id, with BSS configurations keyed by string
 * id.
 */
package networkapp.domain.network.model

data class WifiDefaultConfig(val aps: ArrayList<Ap>, val bsss: ArrayList<Bss>) {

    data class Ap(
        val apId: Int,
        val config: ApConfiguration
    )

    data class Bss(
        val bssId: String,
        val config: BssConfiguration
    )

}
