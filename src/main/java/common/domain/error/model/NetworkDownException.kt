package common.domain.error.model

/**
 * NetworkDownException takes no constructor arguments, so every instance reports one fixed
 * message.
 */
class NetworkDownException : Exception(
    "Network is down"
)
