/*
 * Maps each box generation to the board names that belong to it, and maps each remote app to the
 * dimension resource for its logo stroke width. Both are exhaustive whens, so a new enum constant
 * fails compilation until it gets a branch.
 */
package common.data.box.mapper

import androidx.annotation.DimenRes
import common.domain.box.model.BoxGeneration
import fr.evlevel.android.fbxosapi.api.entity.BoardName
import fr.evlevel.network.R
import kotlin.jvm.functions.Function1
import networkapp.presentation.remote.apps.model.RemoteApp

class BoxGenerationToModels : Function1<BoxGeneration, Array<BoardName>> {

    override fun invoke(boxGeneration: BoxGeneration): Array<BoardName> = when (boxGeneration) {
        // V6 spans six board names, so the API version table gets six entries from one V6
        // generation.
        BoxGeneration.V6 -> arrayOf(
            BoardName.revolution_1,
            BoardName.revolution_2,
            BoardName.mini_1,
            BoardName.mini_2,
            BoardName.onebox_1,
            BoardName.onebox_2
        )
        BoxGeneration.V7 -> arrayOf(BoardName.v7)
        BoxGeneration.V8 -> arrayOf(BoardName.v8, BoardName.v8_ild)
        BoxGeneration.V9 -> arrayOf(BoardName.v9)
    }
}

internal class RemoteAppStrokeWidthMapper : Function1<RemoteApp, Int> {

    // Stroke width of the app logo, thicker for black icons
    @Suppress("ComplexMethod")
    @DimenRes
    override fun invoke(app: RemoteApp): Int = when (app) {
        RemoteApp.EVLEVEL_TV -> R.dimen.remote_app_stroke_width_black_icon
        RemoteApp.EVLEVEL_REPLAY -> R.dimen.remote_app_stroke_width_black_icon
        RemoteApp.EVLEVEL_RECORDS -> R.dimen.remote_app_stroke_width_black_icon
        // Only these two apps use the regular width; the other four take the black-icon width.
        RemoteApp.NETFLIX -> R.dimen.remote_app_stroke_width
        RemoteApp.YOUTUBE -> R.dimen.remote_app_stroke_width
        RemoteApp.CANAL_VOD -> R.dimen.remote_app_stroke_width_black_icon
    }
}
