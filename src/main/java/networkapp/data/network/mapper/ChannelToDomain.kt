/*
 * Wraps a raw channel number in a domain Channel without checking or changing it.
 */
package networkapp.data.network.mapper

import networkapp.domain.network.model.RadioConfiguration.Radio.Channel

object ChannelToDomain : (@JvmSuppressWildcards Int) -> Channel {
    override fun invoke(data: Int): Channel {
        return Channel(data)
    }
}
