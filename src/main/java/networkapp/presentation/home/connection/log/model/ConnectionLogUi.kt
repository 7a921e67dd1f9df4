package networkapp.presentation.home.connection.log.model

/**
 * Connection log ui item.
 *
 * @property items The connection log items.
 */
data class ConnectionLogUi(
    val items: List<Any>
)
