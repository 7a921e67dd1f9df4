/*
 * A Throwable that carries the OtherApplication it concerns, exposed as app.
 */
package common.presentation.more.apps.model

class AppNotFoundException(val app: OtherApplication) : Throwable()
