package networkapp.domain.network.repository

/**
 * Declares an empty repository interface, with the empty-block warning suppressed.
 */
@Suppress("EmptyClassBlock")
interface StationDiagnosticRepository {
}
