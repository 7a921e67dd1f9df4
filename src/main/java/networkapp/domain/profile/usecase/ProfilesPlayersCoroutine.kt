package networkapp.domain.profile.usecase

// Players are not fetched; the mapper always gets an empty list.
internal fun profilesPlayersCoroutine(): List<Nothing> = listOf()
