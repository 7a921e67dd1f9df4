/*
 * Error hook for emitDevices that rethrows the given throwable and never returns normally.
 */
package networkapp.domain.device.main.usecase

internal fun rethrowDevicesError(t: Throwable): Nothing = throw t
