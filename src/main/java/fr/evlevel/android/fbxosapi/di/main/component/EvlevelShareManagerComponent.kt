/*
 * Declares a component that provides the share manager and injects its box-list request receiver.
 */
package fr.evlevel.android.fbxosapi.di.main.component

import fr.evlevel.android.fbxosapi.service.EvlevelShareManager

interface EvlevelShareManagerComponent {
    fun evlevelShareManager(): EvlevelShareManager
    fun inject(boxListRequestReceiver: EvlevelShareManager.BoxListRequestReceiver)
}
