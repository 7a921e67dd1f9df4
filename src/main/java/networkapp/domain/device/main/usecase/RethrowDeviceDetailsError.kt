/*
 * Error hook for emitDeviceDetails that rethrows the given throwable and never returns normally.
 */
package networkapp.domain.device.main.usecase

internal fun rethrowDeviceDetailsError(t: Throwable): Nothing = throw t
