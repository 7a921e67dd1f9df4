/*
 * Two route values, APP_START and BACK, with no data attached.
 */
package common.presentation.boxlist.settings.model

enum class Route {
    APP_START,
    BACK,
}
