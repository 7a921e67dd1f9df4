/*
 * Clock implementation that reports the current wall-clock time in epoch milliseconds.
 */
package fr.evlevel.android.fbxosapi.di.main.module

import com.google.android.datatransport.runtime.time.Clock

class LoggerModule: Clock {
    override fun getTime(): Long {
        return System.currentTimeMillis()
    }
}
