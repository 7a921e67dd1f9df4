/*
 * Builds a flow that polls every 3000 ms for the given box. On each poll it fetches connections
 * from the profile API and passes them to the merged connection-state matcher, along with
 * producers for hosts, trusted MAC addresses and trusted tag URLs. The matcher invokes these
 * producers itself. If fetching MACs or tags fails, the error is logged and an empty set is used
 * instead.
 */
package networkapp.domain.profile.usecase

import fr.evlevel.lib.core.extension.lifecycle.periodicEmit

import kotlinx.coroutines.flow.flow

internal fun ProfileManagementUseCase.profilesFlow(
    boxId: String,
    activityMap: LinkedHashMap<String, Boolean>,
    initialDelay: Boolean,
) = flow {
    periodicEmit(
        3000L,
        initialDelay,
        { it.logd() },
        {
            connectionStateMatcher.merge(this@profilesFlow).process(
                id = boxId,
                connections = profileAPI.getConnections(),
                activityMap = activityMap,
                hostProducer = { profileAPI.getHosts() },
                macAddressesProducer = {
                    runCatching {
                        // MACs are uppercased so that set lookups do not depend on the letter case
                        // the API returns.
                        profileAPI.getMacAddresses()
                            .filter { it.isTrusted }
                            .map { it.mac.uppercase() }
                            .toSet()
                    }.onFailure {
                        it.logd()
                    }.getOrElse { emptySet() }
                },
                tagUrlsProducer = {
                    runCatching {
                        profileAPI.getTagUrls()
                            .filter { NetworkModifierUseCase.isTagTrusted(it.name) }
                            .map { it.url }
                            .toSet()
                    }.onFailure {
                        it.logd()
                    }.getOrElse { emptySet() }
                },
            )
        },
    )
}
