/*
 * Exchanges saved box lists between apps over broadcasts. BoxListRequestReceiver answers a query
 * by sending the stored boxes back to the package named in the query. Each app token is sent only
 * as its SHA-256 hex digest. BoxesResponseReceiver collects those answers from an expected set of
 * packages. It finishes when every expected package has answered, or when 15 seconds pass with no
 * new answer. Both receivers use the same extra keys for the box list and the sender package.
 */
package fr.evlevel.android.fbxosapi.service

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.IntentCompat
import fr.evlevel.android.fbxosapi.FbxSharedConfiguration
import fr.evlevel.android.fbxosapi.utils.FbxLogger
import fr.evlevel.android.fbxosapi.utils.Utils.toHexaString
import java.security.MessageDigest
import javax.inject.Inject

class EvlevelShareManager(val context: Context, val logger: FbxLogger) {

    /**
     * The receiver is done once every component in items has answered or the timeout fires. Either
     * way it passes the boxes gathered so far to the listener.
     */
    class BoxesResponseReceiver(
        private val logger: FbxLogger,
        items: ArrayList<ComponentName>,
        private val listener: ShareResultListener
    ) : BroadcastReceiver() {

        private val timeout = 15_000L
        /**
         * This is a copy, so the caller's list is never changed. Entries are matched against
         * senders by package name only.
         */
        private val toReceive = ArrayList(items)
        private val receivedBoxes = ArrayList<FbxSharedConfiguration>()

        /**
         * Uses the main looper, so the timeout callback runs on the main thread.
         */
        private val handler = Handler(Looper.getMainLooper())

        // When no further answer arrives in time, deliver what has been received so far
        private val timeoutRunnable: Runnable =
            Runnable { listener.invoke(receivedBoxes, this) }

        init {
            // The countdown starts when the object is built, not when it is registered.
            handler.postDelayed(timeoutRunnable, timeout)
        }

        override fun onReceive(context: Context, intent: Intent) {
            @Suppress("DEPRECATION")
            val boxesList: List<FbxSharedConfiguration> = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) IntentCompat.getParcelableArrayListExtra(
                intent,
                "x-fbxosapi-shared-boxes-result",
                FbxSharedConfiguration::class.java
            ) else intent.getParcelableArrayListExtra<FbxSharedConfiguration>("x-fbxosapi-shared-boxes-result")) ?: emptyList()
            val sender = intent.getStringExtra("x-fbxosapi-shared-boxes-sender")
            logger.d("EvlevelShareManager",
                "Received result boxes from $sender: ${boxesList.joinToString { it.name }}")
            // Clears the pending timeout, which is then either settled or re-armed below. Each
            // answer therefore gives the rest another full 15 seconds. Example: with A and B
            // expected, if A answers at 10 s, B now has until 25 s.
            handler.removeCallbacksAndMessages(null)
            receivedBoxes.addAll(boxesList)
            // A null or unknown sender removes nothing, so its boxes are still added but the wait
            // goes on. A repeated answer from the same package appends its boxes again.
            toReceive.removeAll { it.packageName == sender }
            if (toReceive.isEmpty()) {
                // ShareResultListener unregisters this receiver and then hands over the collected
                // boxes.
                listener.invoke(receivedBoxes, this)
            } else {
                handler.postDelayed(timeoutRunnable, timeout)
            }
        }
    }
    /**
     * Built by the system without constructor arguments, so the logger is injected by field on the
     * first broadcast.
     */
    class BoxListRequestReceiver : BroadcastReceiver() {
        @Inject
        lateinit var logger: FbxLogger
        override fun onReceive(context: Context, intent: Intent) {
            if (!::logger.isInitialized) {
                // Initialize the Dagger Injector
                EvlevelOsService.sharedBoxComponent.run { inject(this@BoxListRequestReceiver) }
            }
            logger.d("EvlevelShareManager", "Received box query")
            val response = Intent("fr.evlevel.android.fbxosapi.action.BOXES_RESPONSE")
            // A query with no reply package gets no response at all.
            val queryPackageName = intent.getStringExtra("x-fbxosapi-box-query-response-receiver") ?: return
            logger.d("EvlevelShareManager", "-> responding to $queryPackageName")
            response.putExtra("x-fbxosapi-shared-boxes-sender", context.packageName)
            response.setPackage(queryPackageName)
            EvlevelOsService.checkInit()
            // Gives an empty list if there is no provider or preferences. Boxes with no app token
            // are skipped. The name falls back from the box name to the default name, then the
            // configuration name, then an empty string.
            val bl = EvlevelOsService.boxListProvider?.preferences?.getBoxList()?.mapNotNull { box ->
                val configuration = EvlevelOsService.boxListProvider!!.preferences.loadBoxConfiguration(box.uid)
                val name = box.name ?: box.defaultName ?: configuration.name ?: ""
                val bytes = configuration.appToken?.toByteArray(Charsets.UTF_8) ?: return@mapNotNull null

                // Only a hash of the token's UTF-8 bytes leaves the app, never the token itself.
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(bytes, 0, bytes.size)
                FbxSharedConfiguration(name,
                        box.uid,
                        messageDigest.digest().toHexaString() ?: return@mapNotNull null,
                        configuration.boxModel,
                        configuration.apiDomain ?: "",
                        configuration.securePort,)
            } ?: emptyList()
            response.putParcelableArrayListExtra(
                    "x-fbxosapi-shared-boxes-result",
                    ArrayList(
                            bl
                    )
            )
            // A failed send is caught so the receiver never throws. The list is rebuilt and logged
            // at info level before the error is reported.
            try {
                context.sendBroadcast(response)
            } catch (e: Exception) {
                EvlevelOsService.checkInit()
                logger.i(response::class.java.simpleName, (EvlevelOsService.boxListProvider?.preferences?.getBoxList()?.mapNotNull { box ->
                    val configuration = EvlevelOsService.boxListProvider!!.preferences.loadBoxConfiguration(box.uid)
                    val name = box.name ?: box.defaultName ?: configuration.name ?: ""
                    FbxSharedConfiguration(name,
                            box.uid,
                            MessageDigest.getInstance("SHA-256").digest(configuration.appToken?.toByteArray(Charsets.UTF_8) ?: return@mapNotNull null).toHexaString() ?: return@mapNotNull null,
                            configuration.boxModel,
                            configuration.apiDomain ?: "",
                            configuration.securePort)
                } ?: emptyList()).joinToString())
                logger.nfe(response::class.java.simpleName, "Share box List -> \"${context.packageName}\" responding to \"$queryPackageName\" failed with an exception", e)
            }
        }
    }
}
