/*
 * Picks a counter implementation and routes unhandled coroutine exceptions through every platform
 * handler, then to the current thread's uncaught-exception handler.
 */
package io.grpc.internal;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImplKt;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;

public final class LongCounterFactory {
  /**
   * Creates a {@link LongCounter}, falling back to an atomic counter when the LongAdder one failed to initialize.
   */
  public static LongCounter create() {
    // The LongAdder-backed counter is used only when its static initialization recorded no
    // exception.
    if (ReflectionLongAdderCounter.initializationException == null) {
      return new ReflectionLongAdderCounter();
    }
    return new AtomicLongCounter();
  }

  public static final void handleUncaughtCoroutineException(CoroutineContext context, Throwable exception) {
    Throwable throwable;
    for (CoroutineExceptionHandler handler : CoroutineExceptionHandlerImplKt.platformExceptionHandlers) {
      try {
        handler.handleException(context, exception);
      } catch (Throwable exception2) {
        // A handler that rethrows the original exception has it reported as is; any other failure
        // is wrapped, with the original attached as suppressed.
        if (exception == exception2) {
          throwable = exception;
        } else {
          throwable = new RuntimeException("Exception while trying to handle coroutine exception", exception2);
          ExceptionsKt.addSuppressed(throwable, exception);
        }
        Thread currentThread = Thread.currentThread();
        // Reporting here does not stop the loop, so the remaining handlers still run.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
      }
    }
    try {
      // Attaches the context for diagnostics; a failure here is ignored so the final report below
      // still happens.
      ExceptionsKt.addSuppressed(exception, new DiagnosticCoroutineContextException(context));
    } catch (Throwable ignored) {
    }
    Thread currentThread = Thread.currentThread();
    currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
  }
}
