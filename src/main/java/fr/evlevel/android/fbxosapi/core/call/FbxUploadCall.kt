/*
 * Runs an upload over a websocket shared per box instead of sending the prepared multipart HTTP
 * request. process() reads the request's parts to find the source file and the destination folder.
 * It then starts the upload on the socket for boxId and keeps the returned uploadId. The socket
 * callback passes progress states straight to the callback, ends the call on complete or
 * cancelled, and reports errors. boxId and logs must be set before process() runs, and cancel()
 * only reaches an upload after process() has stored its id.
 */
package fr.evlevel.android.fbxosapi.core.call

import android.net.Uri
import android.util.Log
import fr.evlevel.android.fbxosapi.api.ErrorCode
import fr.evlevel.android.fbxosapi.api.entity.CommonResponse
import fr.evlevel.android.fbxosapi.api.entity.UploadState
import fr.evlevel.android.fbxosapi.core.error.ApiException
import fr.evlevel.android.fbxosapi.core.socket.FileUploadWebSocket
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import fr.evlevel.android.fbxosapi.utils.LogsState
import java.nio.charset.Charset
import java.util.regex.Pattern
import okhttp3.MultipartBody
import okio.Buffer
import org.json.JSONObject
import retrofit2.Call

class FbxUploadCall : FbxCall<UploadState> {
	lateinit var boxId: String

	lateinit var logs: LogsState

	var uploadId: Int? = null

	internal constructor(base: BaseCall) : super(base)

	internal constructor(call: Call<CommonResponse<UploadState>>) : super(call)

	override fun cancel() {
		FileUploadWebSocket.getInstance(FbxConfigurationStore.get(boxId)).cancelUpload(uploadId)
	}

	internal override fun process() {
		try {
			val request = retrofitCall.request()
			val body = request.body as MultipartBody
			val buffer = Buffer()

			var filePath: String? = null
			var destinationPath: String? = null

			// Retrieve information from request
			for (part in body.parts) {
				buffer.clear()
				part.body.writeTo(buffer)
				val partBuffer = buffer.readString(buffer.size, Charset.defaultCharset())
				// Each part is written into the shared buffer and read back as text, so the buffer
				// is cleared first to keep earlier parts out of it.
				val dispositionHeader = part.headers?.get("Content-Disposition") ?: return

				// Keeps only the quoted name, e.g. form-data; name="destination" gives
				// destination; with no match the header is returned unchanged and fits no branch
				// below.
				val name = Pattern.compile("(?i)^.*name=\"([^\"]+)\".*$").matcher(dispositionHeader).replaceFirst("$1")
				when (name) {
					"file" -> {
						filePath = JSONObject(partBuffer).getString("path")
					}
					"sourceUri" -> {
						filePath = partBuffer
					}
					"destination" -> {
						// Quotes are stripped before percent-decoding, e.g. "%2Fa%20b" with its
						// quotes becomes /a b.
						destinationPath = Uri.decode(partBuffer.replace("\"", ""))
					}
				}
			}

			if (logs == LogsState.ENABLED) {
				log(Log.DEBUG, "FbxUploadCall", "Process file upload : file=$filePath, destination=$destinationPath", null)
			}

			if (destinationPath == null || filePath == null) {
				throw Exception("Missing path info (destinationPath=$destinationPath, filePath=$filePath)")
			}

			val fileUri = Uri.parse(filePath)
			val socket = FileUploadWebSocket.getInstance(FbxConfigurationStore.get(boxId))
			uploadId = socket.uploadFile(destinationPath, fileUri, object : FileUploadWebSocket.Callback {
				override fun onSuccess(uploadState: UploadState) {
					// Only complete and cancelled end the call; every other state is passed to the
					// callback and the upload goes on.
					when (uploadState.state) {
						UploadState.State.complete -> notifySuccess(uploadState)
						// Calls the inherited cancel, not this class's override, so no second
						// cancel request is sent over the socket.
						UploadState.State.cancelled -> super@FbxUploadCall.cancel()
						else -> callback?.onSuccess(uploadState)
					}
				}

				override fun onFailure(e: Exception) {
					notifyFailure(e)
				}

				override fun onError(error: CommonResponse<*>) {
					// auth_required goes through handleApiError so the base call can deal with it;
					// any other error code fails the call directly.
					if (error.errorCode == ErrorCode.auth_required) {
						handleApiError(ApiException(error))
					} else {
						notifyFailure(ApiException(error))
					}
				}
			})
		} catch (e: Exception) {
			// The missing-path exception, a body that is not multipart, and bad JSON in the file
			// part all end up here as a failure.
			notifyFailure(e)
		}
	}

	override fun cloneForRetry(): FbxCall<UploadState> {
		// uploadId starts null in the retry.
		return FbxUploadCall(this as BaseCall).apply {
			boxId = this@FbxUploadCall.boxId
			logs = this@FbxUploadCall.logs
			// The retry gets its own Retrofit call, and the other fields are copied explicitly
			// onto the new instance.
			retrofitCall = this@FbxUploadCall.retrofitCall.clone()
			callback = this@FbxUploadCall.callback
		}
	}
}
