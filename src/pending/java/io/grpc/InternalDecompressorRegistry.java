/*
 * Reports an uncaught coroutine exception. Each platform exception handler gets it first, and
 * failures of those handlers are reported separately. Finally the exception, tagged with its
 * coroutine context, goes to the current thread's uncaught exception handler.
 */
package io.grpc;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImplKt;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;

public final class InternalDecompressorRegistry {
    public static final void handleUncaughtCoroutineException(CoroutineContext coroutineContext, Throwable exception) {
        for (CoroutineExceptionHandler coroutineExceptionHandler : CoroutineExceptionHandlerImplKt.platformExceptionHandlers) {
            try {
                coroutineExceptionHandler.handleException(coroutineContext, exception);
            } catch (Throwable handlerException) {
                Throwable reported;
                // A handler that rethrows the same exception has it reported as is, since an
                // exception cannot be added as suppressed to itself.
                if (exception == handlerException) {
                    reported = exception;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                    ExceptionsKt.addSuppressed(reported, exception);
                }
                Thread currentThread = Thread.currentThread();
                // The loop continues after a failing handler, so later handlers still see the
                // exception.
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, reported);
            }
        }
        try {
            // Attaches the context for diagnostics; any failure here is ignored so the final
            // report still happens.
            ExceptionsKt.addSuppressed(exception, new DiagnosticCoroutineContextException(coroutineContext));
        } catch (Throwable ignored) {
        }
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, exception);
    }
}
