/*
 * Maps a remote box model to its domain server target one to one, and null stays null.
 */
package networkapp.data.remoteconfig.mapper

import networkapp.data.remoteconfig.model.RemoteFirmwareVersion
import networkapp.domain.box.model.Changelog

class RemoteChangelogModelTypeToDomainMapper : DomainMapper<RemoteFirmwareVersion.Changelog.Model?, Changelog.Target.Server?> {

    /**
     * The when expression must cover every Model constant, so a new model will not compile until
     * it is mapped here.
     */
    override fun invoke(type: RemoteFirmwareVersion.Changelog.Model?): Changelog.Target.Server? = when (type) {
        null -> null
        RemoteFirmwareVersion.Changelog.Model.ultra -> Changelog.Target.Server.Ultra
        RemoteFirmwareVersion.Changelog.Model.pop -> Changelog.Target.Server.Pop
        RemoteFirmwareVersion.Changelog.Model.delta -> Changelog.Target.Server.Delta
        // The remote name mini4k maps to Mini; the other names match their targets directly.
        RemoteFirmwareVersion.Changelog.Model.mini4k -> Changelog.Target.Server.Mini
        RemoteFirmwareVersion.Changelog.Model.revolution -> Changelog.Target.Server.Revolution
        RemoteFirmwareVersion.Changelog.Model.one -> Changelog.Target.Server.One
    }
}
