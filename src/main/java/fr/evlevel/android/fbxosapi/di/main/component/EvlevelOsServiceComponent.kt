/*
 * Declares a component that exposes the FbxConfiguration subcomponent builder and the local
 * network binder.
 */
package fr.evlevel.android.fbxosapi.di.main.component

import fr.evlevel.android.fbxosapi.core.network.LocalNetworkBinder

interface EvlevelOsServiceComponent {
    fun fbxConfigurationComponent(): `DaggerEvlevelOsServiceComponent$FbxConfigurationComponentBuilder`
    fun getNetworkBinder(): LocalNetworkBinder
}
