/*
 * Enumerates three channel categories: AUTO, NORMAL and DFS.
 */
package networkapp.presentation.network.advancedwifi.mapper

enum class RadioChannelCategory {
    AUTO,
    NORMAL,
    DFS
}
