package fr.evlevel.android.fbxosapi.di.main.component

import fr.evlevel.android.fbxosapi.service.EvlevelDiscoveryManager

/**
 * Entry point for obtaining the EvlevelDiscoveryManager from this graph.
 */
interface DiscoveryManagerComponent {
    fun discoveryManager(): EvlevelDiscoveryManager
}
