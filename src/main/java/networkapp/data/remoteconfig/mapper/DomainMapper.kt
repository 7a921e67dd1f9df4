package networkapp.data.remoteconfig.mapper

/**
 * A mapper from a remote config model to its domain model.
 */
interface DomainMapper<in T, out R> : (T) -> R
