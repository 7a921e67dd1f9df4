/*
 * Enumerates three caller categories: anonymous, a known contact, or any other caller.
 */
package networkapp.presentation.home.details.phone.action.common.model

enum class PhoneCallerType {
    ANONYMOUS, CONTACT, OTHER
}
