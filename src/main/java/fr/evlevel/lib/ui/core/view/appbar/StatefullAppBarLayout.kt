package fr.evlevel.lib.ui.core.view.appbar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * An AppBarLayout that knows whether it is fully expanded, fully collapsed or in between, from its
 * vertical offset.
 */
class StatefullAppBarLayout
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : AppBarLayout(context, attrs) {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    var currentState: State = State.EXPANDED
        private set

    init {
        addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            currentState = when {
                verticalOffset == 0 -> State.EXPANDED
                abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
                else -> State.IDLE
            }
        }
    }
}
