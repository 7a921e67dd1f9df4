package testsupport

import android.content.Context
import android.credentials.CreateCredentialException
import android.credentials.CreateCredentialRequest
import android.credentials.CreateCredentialResponse
import android.credentials.CredentialManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The platform's credential manager with a provider that saves, for tests that name this shadow in
 * `@Config(shadows = [...])`: under Robolectric the real one has no credential service behind it and never answers. Each
 * credential the app asks to create is kept in [created] and answered as a provider answers once the user saved it. Each
 * context has its own manager; the app saves through the application's: `Shadow.extract(context.getSystemService(...))`.
 */
@Implements(value = CredentialManager::class, minSdk = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
class ShadowCredentialManager {

    val created = CopyOnWriteArrayList<CreateCredentialRequest>()

    @Implementation
    protected fun createCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<CreateCredentialResponse, CreateCredentialException>,
    ) {
        created += request
        executor.execute { callback.onResult(CreateCredentialResponse(Bundle())) }
    }
}
