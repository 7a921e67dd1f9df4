package networkapp.presentation.remote.apps.mapper

import fr.evlevel.network.R
import networkapp.domain.user.model.UniverseCategory
import networkapp.presentation.main.model.BottomBarUniverse
import networkapp.presentation.remote.apps.model.RemoteApp

/**
 * Shared mapper: with [kind] 0 it maps a [RemoteApp] to its stroke width dimension,
 * otherwise it maps a [UniverseCategory] to its [BottomBarUniverse].
 */
class AppToStroke(val kind: Int) : Function1<Any, Any> {

    /**
     * Any kind other than 0 takes the category branch, and an input of the wrong type fails its
     * cast with ClassCastException.
     */
    override fun invoke(input: Any): Any = when (kind) {
        0 -> invoke(input as RemoteApp)
        // Universe categories are matched by declaration order
        else -> when ((input as UniverseCategory).ordinal) {
            0 -> BottomBarUniverse.HOME
            1 -> BottomBarUniverse.DEVICE
            2 -> BottomBarUniverse.PROFILE
            3 -> BottomBarUniverse.NETWORK
            4 -> BottomBarUniverse.MORE
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Remote apps are matched by declaration order
    fun invoke(app: RemoteApp): Int = when (app.ordinal) {
        // Ordinals 0–2 and 5 share the black-icon width, and any higher ordinal throws, so each
        // new constant needs a branch.
        0, 1, 2 -> R.dimen.remote_app_stroke_width_black_icon
        3, 4 -> R.dimen.remote_app_stroke_width
        5 -> R.dimen.remote_app_stroke_width_black_icon
        else -> throw NoWhenBranchMatchedException()
    }
}
