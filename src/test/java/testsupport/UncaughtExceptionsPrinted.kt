package testsupport

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Surefire's listener (pom.xml): before the first test, the test JVM gets a default handler for uncaught exceptions
 * that prints them. The Crashlytics handler that each test's application installs hands a dying background thread's
 * exception on to the handler it found, and ends the JVM with System.exit(1) when it found none.
 */
class UncaughtExceptionsPrinted : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("uncaught in $thread")
            e.printStackTrace()
        }
    }
}
