package common.domain.box.model

/**
 * What the password screen must do for a box: create the admin password, log in again after a
 * pairing that sent no permission request, or log in.
 */
enum class AuthorizationState {
    INIT_PWD,
    UPDATE,
    CONNECT,
}
