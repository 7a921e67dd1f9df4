/*
 * Lists the three kinds a logged call can have: missed, incoming or outgoing.
 */
package networkapp.presentation.home.details.phone.logs.model

enum class PhoneCallType {
    MISSED, INCOMING, OUTGOING
}
