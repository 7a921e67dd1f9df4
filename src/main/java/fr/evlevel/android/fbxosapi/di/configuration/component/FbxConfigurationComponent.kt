package fr.evlevel.android.fbxosapi.di.configuration.component

import fr.evlevel.android.fbxosapi.api.EvlevelOsApi
import fr.evlevel.android.fbxosapi.core.call.BaseCall
import fr.evlevel.android.fbxosapi.core.call.FbxAuthorizationCall
import fr.evlevel.android.fbxosapi.core.call.FbxUploadCall
import fr.evlevel.android.fbxosapi.core.request.ApiVersionRequest
import fr.evlevel.android.fbxosapi.core.socket.FileUploadWebSocket
import fr.evlevel.android.fbxosapi.service.EvlevelOsFileService

/**
 * Configuration specific dagger component.
 */
internal interface FbxConfigurationComponent {

    // Exposure of the API
    fun api(): EvlevelOsApi

    // Exposure of the API version request
    fun apiVersion(): ApiVersionRequest

    // Exposure of the service
    fun files(): EvlevelOsFileService

    // Injections
    fun inject(target: BaseCall)
    /**
     * Each inject call fills the target's injected members from this component. A type without its
     * own overload cannot be injected here.
     */
    fun inject(target: FbxAuthorizationCall)
    fun inject(target: FbxUploadCall)
    fun inject(fileUploadWebSocket: FileUploadWebSocket)
}
