/*
 * Closed set of notification payloads; SystemUpdate wraps a Bundle that may be null.
 */
package networkapp.domain.notification.model

import android.os.Bundle

sealed interface NotificationPayload {
    data class SystemUpdate(val bundle: Bundle?) : NotificationPayload
}
