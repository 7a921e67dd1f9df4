/*
 * Lists the two destinations the splash screen can navigate to next.
 */
package networkapp.presentation.start.splash.model

enum class Route {
    ROUTER,
    AUTHENTICATION
}
