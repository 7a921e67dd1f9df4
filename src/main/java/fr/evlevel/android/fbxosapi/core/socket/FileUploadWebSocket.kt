/*
 * Uploads files to the box over one WebSocket per evlevelUid, one file at a time from a first-in,
 * first-out queue. uploadFile queues an Upload with its Callback and, if the socket is closed,
 * opens it on an IO coroutine; onOpen then calls nextUpload, which sends an upload_start request.
 * Replies arrive in onMessage and move socketState from uploading through finalizing back to
 * ready, with sendData streaming the file in pieces in between. Every request takes a fresh
 * requestIdCounter value, and only replies carrying the latest value advance the upload. Shared
 * state is guarded by the instance monitor, and MessageHandler is given sendData, abort and
 * onCancelTimeout for scheduled work.
 */
package fr.evlevel.android.fbxosapi.core.socket

import android.content.Context
import android.net.Uri
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.Lazy
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.api.ErrorCode
import fr.evlevel.android.fbxosapi.api.entity.CommonResponse
import fr.evlevel.android.fbxosapi.api.entity.Session
import fr.evlevel.android.fbxosapi.api.entity.UploadState
import fr.evlevel.android.fbxosapi.core.error.InvalidFileException
import fr.evlevel.android.fbxosapi.service.FileHandles
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.android.fbxosapi.utils.DocumentUtils
import fr.evlevel.android.fbxosapi.utils.FbxLogger
import fr.evlevel.android.fbxosapi.utils.LogsState
import java.io.IOException
import java.io.InputStream
import java.io.StringReader
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.ws.RealWebSocket
import okio.ByteString
import okio.ByteString.Companion.readByteString

class FileUploadWebSocket(private val configuration: FbxConfiguration) {
    companion object {
        /**
         * Keyed by evlevelUid, so every caller for the same box shares the socket, queue and
         * request counter.
         */
        val instances = HashMap<String, FileUploadWebSocket>()

        /**
         * Creates and injects an instance only the first time a uid is seen; later calls return
         * the stored instance with its first configuration, even if config differs.
         */
        fun getInstance(config: FbxConfiguration): FileUploadWebSocket {
            val uid = config.evlevelUid

            var instance = instances[uid]
            if (instance == null) {
                instance = FileUploadWebSocket(config)
                instances[uid] = instance

                EvlevelOsService.getComponent(uid).inject(instance)
            }
            return instance
        }
    }

    enum class SocketState {
        /**
         * Initial state, and the state after abort, failure or close; uploadFile reconnects from
         * here.
         */
        closed,
        opening, //When the socket is opening (waiting for onOpen event).
        uploading, //When a current upload is in progress.
        finalizing, //When waiting for finalize confirmation.
        ready, //When the socket is ready for next upload.
        cancelling, //When waiting for cancel confirmation.
    }

    enum class Action {
        upload_start,
        upload_cancel,
        upload_finalize,
        upload_data
    }

    /**
     * Serialized by gson with underscore naming, so the JSON carries action and request_id, and
     * the Action constants are sent as they are spelled.
     */
    open class RequestData(@Suppress("unused") val action: Action, @Suppress("unused") val requestId: Int)

    inner class Upload(val destination: String, val file: Uri) {
        /**
         * Default identity hash of this Upload; uploadFile returns it and cancelUpload matches on
         * it.
         */
        val id = this.hashCode()
        /**
         * Bytes to skip at the start of the file when the box already holds part of it; set only
         * when a conflict is resumed.
         */
        var resumeOffset: Long = 0
        /**
         * Bytes counted as sent, including skipped resume bytes; sendData compares it with the
         * file size to decide when to finalize.
         */
        var sentBytes: Long = 0
        private var fileInfo: DocumentUtils.FileInfo? = null

        /**
         * Caches the info after the first successful lookup; a SecurityException returns null
         * without caching, so a later call tries again.
         */
        fun getFileInfo(context: Context): DocumentUtils.FileInfo? {
            if (fileInfo == null)
                fileInfo = try {
                    FileHandles.get(context, file)?.info
                } catch (e: SecurityException) {
                    if (logs)
                        logger.e(TAG, "Error getting file info", e)
                    return null
                }
            return fileInfo
        }
    }

    /**
     * Body of an upload_start request; force is null for a fresh upload and resume or overwrite
     * after a conflict.
     */
    class CreateUpload(requestId: Int, val dirname: String, val filename: String, val size: Long, val force: UploadState.Force?)
        : RequestData(action = Action.upload_start, requestId = requestId)

    /**
     * Parsed from every text reply; on a destination_conflict, fileSize is the size already on the
     * box.
     */
    data class RequestResponse(
        var action: Action?,
        var requestId: Int,
        var success: Boolean,
        var result: Result?,
        var errorCode: ErrorCode?,
        var fileSize: Long,
    ) {
        data class Result(val totalLen: Long, val complete: Boolean, val cancelled: Boolean)
    }

    interface Callback {
        fun onSuccess(uploadState: UploadState)
        fun onError(response: CommonResponse<*>)
        fun onFailure(e: Exception)
    }

    private val TAG = "FileUploadWebSocket"
    /**
     * 512000 bytes per binary frame: a 1,200,000-byte file goes out as 512000, 512000 and 176000
     * bytes, then is finalized.
     */
    private val PIECE_MAX_SIZE = 500L * 1024L

    /**
     * The naming policy maps properties such as requestId and totalLen to request_id and
     * total_len, both when sending and when parsing.
     */
    private val gson = GsonBuilder().apply {
        serializeNulls()
        disableHtmlEscaping()
        setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    }.create()
    private val handler = MessageHandler(::sendData, ::abort, ::onCancelTimeout)

    private var cancelTime: Long = 0
    private var currentUpload: Upload? = null
    private var currentUploadState: UploadState? = null
    private var currentCallback: Callback? = null
    private var fileReader: InputStream? = null
    /**
     * Id of the most recent request; replies with any other id are not treated as the current
     * step.
     */
    private var requestIdCounter: Int = 0
    private var socketState = SocketState.closed
    private val uploadQueue = ArrayList<Upload>()
    private val callbacks = HashMap<Upload, Callback>()
    private var webSocket: RealWebSocket? = null

    private val socketListener = object : WebSocketListener() {
        // Moves to ready and starts the first queued upload.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (logs)
                logger.d(TAG, "opened")
            socketState = SocketState.ready
            nextUpload()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (logs)
                logger.d(TAG, "<=== string message received: $text")

            synchronized(this@FileUploadWebSocket) {
            val message = gson.fromJson(StringReader(text), TypeToken.get(RequestResponse::class.java))
            // Reports the failure for the current upload and moves on to the next queued one.
            fun fail(e: Exception) {
                currentCallback?.onFailure(e)
                socketState = SocketState.ready
                nextUpload()
            }

            val upload = currentUpload ?: return fail(Exception("No current upload"))
            val fileInfo = upload.getFileInfo(context) ?: return fail(InvalidFileException("Unable to get file info"))

            // A reply to an older request: a success is only logged, but an error closes the
            // socket and is passed to onError as a CommonResponse.
            if (message.requestId != requestIdCounter) {
                if (message.success) {
                    logger.w(TAG, "Received invalid message : $message")
                } else {
                    val response: CommonResponse<Session>? = gson.fromJson(StringReader(text),
                        object : TypeToken<CommonResponse<Session?>?>() {}.type)
                    abort()
                    currentCallback?.onError(response!!)
                }
                return
            }

            if (message.success) {
                when (message.action) {
                    // The box accepted the upload: a fresh UploadState is reported as uploading
                    // and the first piece is sent.
                    Action.upload_start -> {
                        socketState = SocketState.uploading
                        currentUploadState = UploadState(fileInfo.name, upload.destination, fileInfo.size)
                        notifyUploadState(UploadState.State.uploading)
                        sendData()
                    }

                    Action.upload_data -> {
                        val res = message.result
                        // Progress comes from the box's total_len; a late reply after a cancel or
                        // finalize fails the state check and is ignored.
                        if (currentUploadState != null && socketState == SocketState.uploading && res != null) {
                            currentUploadState?.notifyProgress(res.totalLen, fileInfo.size)
                            // Queues message 0 on MessageHandler after each acknowledged piece.
                            handler.sendEmptyMessage(0)
                        }
                    }

                    Action.upload_finalize -> {
                        // A finalize reply outside the finalizing state is ignored.
                        if (socketState != SocketState.finalizing)
                            return
                        message.result?.let { res ->
                            if (res.complete) {
                                if (logs)
                                    logger.d(TAG, "Upload complete")
                                notifyUploadState(UploadState.State.complete, res.totalLen)
                            }
                        }
                        socketState = SocketState.ready
                        nextUpload()
                    }

                    Action.upload_cancel -> {
                        message.result?.let { res ->
                            if (res.cancelled) {
                                if (logs)
                                    logger.d(TAG, "Upload cancelled")
                                notifyUploadState(UploadState.State.cancelled)
                            }
                        }
                        // Drops the pending cancel timeout, since the confirmation arrived.
                        handler.removeMessages(2)
                        socketState = SocketState.ready
                        nextUpload()
                    }

                    else -> {}
                }
            } else {
                // The destination already exists: the caller gets a conflict state whose
                // resumeUpload and skipUpload decide what to do, and nothing else happens until
                // one of them is called.
                if (message.action == Action.upload_start && message.errorCode == ErrorCode.destination_conflict) {
                    currentUploadState = object : UploadState(fileInfo.name, upload.destination, message.fileSize) {
                        override fun resumeUpload(forceBehavior: Force) {
                            socketState = SocketState.ready
                            if (forceBehavior == Force.resume) {
                                // Resuming sends from the size the box reports; for 300000 bytes
                                // held of a 1,200,000-byte file, sendData skips 300000 bytes and
                                // sends the remaining 900000.
                                upload.resumeOffset = message.fileSize
                                this@FileUploadWebSocket.createUpload(upload.destination, fileInfo.name, fileInfo.size, Force.resume)
                            } else
                                this@FileUploadWebSocket.createUpload(upload.destination, fileInfo.name, fileInfo.size, Force.overwrite)
                        }

                        override fun skipUpload() {
                            socketState = SocketState.ready
                            // Skipping reports the file as complete with size 0 and moves on.
                            notifyUploadState(UploadState.State.complete, 0L)
                            nextUpload()
                        }
                    }
                    notifyUploadState(UploadState.State.conflict)
                } else {
                    // Any other error reaches onError, and the queue continues with the socket
                    // still open.
                    val response: CommonResponse<Session>? = gson.fromJson(StringReader(text),
                        object : TypeToken<CommonResponse<Session?>?>() {}.type)
                    currentCallback?.onError(response!!)
                    socketState = SocketState.ready
                    nextUpload()
                }
            }
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            if (logs)
                logger.d(TAG, "<=== byte message received: $bytes")
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            if (logs)
                logger.d(TAG, "closing: ($code) $reason")
            synchronized(this@FileUploadWebSocket) {
                // Only a close during the data or finalize phase counts as an interrupted upload.
                val interrupted = socketState == SocketState.uploading || socketState == SocketState.finalizing
                handler.removeMessages(0)
                disposeFileReader()
                socketState = SocketState.closed
                if (interrupted)
                    currentCallback?.onFailure(Exception("Socket closed: ($code) $reason"))
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (logs)
                logger.d(TAG, "closed: ($code) $reason")
            socketState = SocketState.closed
        }

        // The state is set to closed first, so abort only stops the pieces and closes the file,
        // without calling close on the failed socket.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (logs)
                logger.e(TAG, "failure", t)
            socketState = SocketState.closed
            abort()
            currentCallback?.onFailure(Exception(t))
        }
    }

    @Inject lateinit var _okHttpClient: Lazy<OkHttpClient>
    @Inject lateinit var _logger: Lazy<FbxLogger>
    @Inject lateinit var logState: LogsState
    @Inject lateinit var _context: Lazy<Context>
    private val context: Context get() = _context.get()
    private val logger: FbxLogger get() = _logger.get()
    private val logs: Boolean get() = (logState == LogsState.ENABLED)

    /**
     * Sends one piece per call, and only while uploading and while OkHttp's outgoing queue holds
     * under 1 MiB; when the queue is fuller, the call does nothing.
     */
    @Synchronized
    private fun sendData() {
        webSocket?.let { webSocket ->
            if (webSocket.queueSize() < 1024 * 1024 && socketState == SocketState.uploading) {
                currentUpload?.let { upload ->
                    val fileReader = this.fileReader ?: FileHandles.get(context, upload.file)?.inputStream?.also {
                        this.fileReader = it
                        if (upload.resumeOffset > 0)
                            upload.sentBytes = it.skip(upload.resumeOffset)
                    } ?: return

                    try {
                        val fileInfo = upload.getFileInfo(context) ?: return
                        val remainingBytes = fileInfo.size - upload.sentBytes
                        // All bytes sent: the reader is closed and upload_finalize is requested.
                        if (remainingBytes <= 0) {
                            if (logs)
                                logger.d(TAG, "Sent ${upload.sentBytes} bytes")
                            handler.removeMessages(0)
                            disposeFileReader()
                            finalizeUpload()
                        } else {
                            val data = fileReader.readByteString(Math.min(remainingBytes, PIECE_MAX_SIZE).toInt())
                            upload.sentBytes += data.size
                            this.webSocket?.send(data)
                            if (logs)
                                upload.getFileInfo(context)?.let { info ->
                                    logger.d(TAG, "===> [$requestIdCounter] Send ${data.size} bytes (${upload.sentBytes}/${info.size})")
                                }
                            handler.sendEmptyMessage(0)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        cancelUpload(upload.id)
                        currentCallback?.onFailure(e)
                        currentCallback = null
                    }
                }
            }
        }
    }

    @Synchronized
    private fun abort() {
        if (logs)
            logger.d(TAG, "Abort upload")
        handler.removeMessages(0)
        disposeFileReader()
        if (socketState != SocketState.closed) {
            webSocket?.close(1000, null)
            socketState = SocketState.closed
        }
    }

    @Synchronized
    internal fun cancelUpload(uploadId: Int?) {
        val upload = currentUpload
        if (upload != null && upload.id == uploadId) {
            handler.removeMessages(0)
            socketState = SocketState.cancelling
            cancelTime = System.currentTimeMillis()
            webSocket?.send(gson.toJson(RequestData(Action.upload_cancel, ++requestIdCounter)))
            disposeFileReader()
            if (logs)
                currentUpload?.getFileInfo(context)?.let { info ->
                    logger.d(TAG, "===> [$requestIdCounter] Cancel upload" + info.name)
                }
            handler.sendEmptyMessageDelayed(2, 10000)
        } else if (uploadQueue.removeAll { it.id == uploadId }) {
            callbacks.keys.removeAll { it.id == uploadId }
            logger.d(TAG, "===> Remove upload $uploadId from queue")
        }
    }

    @Synchronized
    private fun createUpload(dirname: String, filename: String, size: Long, force: UploadState.Force?) {
        val data = gson.toJson(CreateUpload(++requestIdCounter, dirname, filename, size, force))
        socketState = SocketState.uploading
        if (logs)
            logger.d(TAG, "===> [$requestIdCounter] Create upload : $data")
        webSocket?.send(data)
    }

    @Synchronized
    private fun disposeFileReader() {
        try {
            fileReader?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            fileReader = null
        }
    }

    @Synchronized
    private fun finalizeUpload() {
        socketState = SocketState.finalizing
        webSocket?.send(gson.toJson(RequestData(Action.upload_finalize, ++requestIdCounter)))
        if (logs)
            currentUpload?.getFileInfo(context)?.let { info ->
                logger.d(TAG, "===> [$requestIdCounter] Finalize upload : ${info.name}")
            }
    }

    @Synchronized
    private fun nextUpload() {
        if (uploadQueue.isEmpty()) {
            requestIdCounter++
            synchronized(this) {
                handler.sendEmptyMessageDelayed(1, 5000)
            }
            return
        }
        synchronized(this) {
            handler.removeMessages(1)
        }

        // Uploads added while busy stay queued; the finalize, cancel or error reply calls this
        // again.
        if (socketState != SocketState.ready)
            return

        currentUpload?.let { upload ->
            val fh = FileHandles.fileHandles.remove(upload.file)
            fh?.inputStream?.close()
        }

        val upload = uploadQueue.removeAt(0)
        currentUpload = upload

        currentCallback = callbacks.remove(upload)
        currentUploadState = null
        if (logs)
            logger.d(TAG, "Next upload : " + upload.file)

        // An unreadable file fails at once, and the next upload is tried through a posted call,
        // leaving the state ready.
        upload.getFileInfo(context)?.let { info ->
            createUpload(upload.destination, info.name, info.size, null)
        } ?: kotlin.run {
            currentCallback?.onFailure(InvalidFileException("Invalid file : " + upload.file))
            handler.post { nextUpload() }
        }
    }

    @Synchronized
    private fun notifyUploadState(state: UploadState.State, fileSize: Long = 0L) {
        currentUploadState?.let { uploadState ->
            uploadState.state = state
            uploadState.fileSize = fileSize
        }
        currentCallback?.onSuccess(currentUploadState ?: return)
    }

    @Synchronized
    fun uploadFile(destination: String, file: Uri, callback: Callback): Int {
        if (logs)
            logger.d(TAG, "Upload file $file (state=$socketState)")

        val upload = Upload(destination, file)
        uploadQueue.add(upload)
        callbacks[upload] = callback
        val state = socketState
        when (state) {
            SocketState.closed -> synchronized(this) {
                // Connecting needs network, so it runs off the caller's thread. If anything here
                // throws, the queued uploads fail and the socket is left closed.
                socketState = SocketState.opening
                CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e ->
                    synchronized(this@FileUploadWebSocket) {
                        val failed = uploadQueue.mapNotNull { callbacks.remove(it) }
                        uploadQueue.clear()
                        socketState = SocketState.closed
                        failed.forEach { it.onFailure(Exception(e)) }
                    }
                }) {
                    // Permissions are requested before connecting; an exception here goes to the
                    // handler above.
                    EvlevelOsService.get(configuration).getPermissions().exec()

                    val url = "${configuration.apiUrl}ws/upload/"
                    if (logs)
                        logger.d(TAG, "Open socket : $url")
                    val request = Request.Builder()
                        .url(url)
                        .build()
                    socketState = SocketState.opening
                    val client = _okHttpClient.get()
                    // Builds OkHttp's WebSocket directly with the client's ping interval and
                    // compression threshold, then connects it; events come to socketListener.
                    webSocket = RealWebSocket(TaskRunner.INSTANCE, request, socketListener, Random(), client.pingIntervalMillis.toLong(), null, client.minWebSocketMessageToCompress).apply { connect(client) }
                }
            }

            SocketState.ready -> nextUpload()

            SocketState.cancelling -> {
                // Treats the cancel as done when 10 s have passed or message 2 is no longer
                // pending.
                if (System.currentTimeMillis() - cancelTime >= 10000 || !handler.hasMessages(2)) {
                    socketState = SocketState.ready
                    nextUpload()
                }
            }

            else -> {}
        }
        return upload.id
    }

    /**
     * Stops waiting for a cancel confirmation and starts the next upload; does nothing if a reply
     * already moved the state on.
     */
    private fun onCancelTimeout() {
        synchronized(this) {
            if (socketState == SocketState.cancelling) {
                socketState = SocketState.ready
                nextUpload()
            }
        }
    }
}
