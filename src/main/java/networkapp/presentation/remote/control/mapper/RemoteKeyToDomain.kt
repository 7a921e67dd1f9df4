/*
 * Routes any presentation key to its domain key by handing long presses to LongPressToDomain and
 * strokes to StrokeToDomain.
 */
package networkapp.presentation.remote.control.mapper

import networkapp.domain.remote.model.RemoteKey as DomainRemoteKey
import networkapp.presentation.remote.control.model.RemoteKey
import networkapp.presentation.remote.control.model.RemoteKey.LongPress
import networkapp.presentation.remote.control.model.RemoteKey.Stroke

class RemoteKeyToDomain : (RemoteKey) -> DomainRemoteKey {
    /**
     * There is no else branch, so a new direct subtype of RemoteKey must be routed here.
     */
    override fun invoke(key: RemoteKey): DomainRemoteKey = when (key) {
        is LongPress -> LongPressToDomain(key)
        is Stroke -> StrokeToDomain(key)
    }
}
