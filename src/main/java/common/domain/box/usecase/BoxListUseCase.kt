/*
 * Gathers boxes shared by other installed apps over broadcasts and keeps only those of the
 * accepted types. It finds other apps' receivers for the box query action and registers one
 * exported receiver for their replies. It then sends each app a targeted query naming this package
 * as the reply target. Replies reach ExternalBoxListCallback, which holds the suspended
 * continuation; when no such app exists, the list completes as empty at once.
 */
package common.domain.box.usecase

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.boxstore.repository.ExternalBoxListCallback
import common.domain.box.model.BoxModel

import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.android.fbxosapi.service.EvlevelShareManager
import fr.evlevel.android.fbxosapi.service.ShareResultListener

import kotlinx.coroutines.suspendCancellableCoroutine

class BoxListUseCase(
    val boxRepository: BoxRepositoryImpl,
    private val boxTypeList: Array<BoxModel.Type>
) {

    suspend fun getExternalBoxList(): List<BoxModel> {
        // The coroutine resumes only through the callback, so the response receiver's answer
        // decides when this returns.
        val boxList = suspendCancellableCoroutine<List<BoxModel>> { continuation ->
            val callback = ExternalBoxListCallback(boxRepository, continuation)
            val manager = EvlevelOsService.sharedBoxComponent.evlevelShareManager()
            val context = manager.context
            // Other installed apps able to share their boxes
            val components = context.packageManager
                .queryBroadcastReceivers(Intent("fr.evlevel.android.fbxosapi.action.GET_BOXES"), 0)
                .filter { it.activityInfo.packageName != context.packageName }
                .mapTo(ArrayList()) { ComponentName(it.activityInfo.packageName, it.activityInfo.name) }
            if (components.isNotEmpty()) {
                val logger = manager.logger
                // The receiver gets the queried components, and its listener passes the boxes it
                // collects to the callback.
                val receiver = EvlevelShareManager.BoxesResponseReceiver(logger, components, ShareResultListener(manager) { boxes ->
                    callback(boxes)
                })
                logger.d("EvlevelShareManager", "Registering response receiver")
                ContextCompat.registerReceiver(
                    context,
                    receiver,
                    IntentFilter("fr.evlevel.android.fbxosapi.action.BOXES_RESPONSE"),
                    // the answers come from the other apps
                    ContextCompat.RECEIVER_EXPORTED
                )
                for (component in components) {
                    logger.d("EvlevelShareManager", "Query $component")
                    val intent = Intent("fr.evlevel.android.fbxosapi.action.GET_BOXES")
                    // An explicit component makes each query reach only that one app.
                    intent.component = component
                    intent.putExtra("x-fbxosapi-box-query-response-receiver", context.packageName)
                    context.sendBroadcast(intent)
                }
            } else {
                callback(emptyList())
            }
        }
        // With boxTypeList holding one type, boxes of every other model are dropped; an empty
        // array drops them all.
        return boxList.filter { it.model in boxTypeList }
    }
}
