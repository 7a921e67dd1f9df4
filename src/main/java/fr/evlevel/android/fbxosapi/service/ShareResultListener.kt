/*
 * Adapts a plain result callback to the listener that BoxesResponseReceiver calls. It logs,
 * unregisters the finished receiver through the manager's context, then hands over the boxes.
 */
package fr.evlevel.android.fbxosapi.service

import android.content.BroadcastReceiver
import fr.evlevel.android.fbxosapi.FbxSharedConfiguration

class ShareResultListener(
    private val manager: EvlevelShareManager,
    private val callback: (Collection<FbxSharedConfiguration>) -> Unit
) : (Collection<FbxSharedConfiguration>, BroadcastReceiver) -> Unit {
    override fun invoke(result: Collection<FbxSharedConfiguration>, receiver: BroadcastReceiver) {
        manager.logger.d("EvlevelShareManager", "DONE ! Unregistering response receiver")

        manager.context.unregisterReceiver(receiver)
        callback(result)
    }
}
