package networkapp.data.network.mapper

import networkapp.domain.network.model.RadioConfiguration.Radio.Channel

object ChannelToDomain : (@JvmSuppressWildcards Int) -> Channel {
    override fun invoke(data: Int): Channel {
        // Integers matching no Channel value map to UNKNOWN instead of throwing.
        return Channel.values().firstOrNull { it.value == data } ?: Channel.UNKNOWN
    }
}
