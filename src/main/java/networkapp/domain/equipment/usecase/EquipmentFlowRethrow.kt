/*
 * Equipment flow error handler: rethrows each error unchanged, never returning.
 */
package networkapp.domain.equipment.usecase

@Throws(Throwable::class)
internal fun rethrowEquipmentFlowError(error: Throwable): Nothing {
    throw error
}
