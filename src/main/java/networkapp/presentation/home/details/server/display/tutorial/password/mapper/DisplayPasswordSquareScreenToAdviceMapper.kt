/*
 * Builds the square-screen password display tutorial as a paged advice: each of the four menu
 * pictures becomes one page, and every page shares the same title and has no description. Each
 * call builds a new AdviceUi. The model-based mapper uses this as its fallback.
 */
package networkapp.presentation.home.details.server.display.tutorial.password.mapper

import android.view.ViewGroup
import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

/**
 * Mapper of the square screen password display tutorial to [AdviceUi]
 */
class DisplayPasswordSquareScreenToAdviceMapper : () -> AdviceUi {
    override fun invoke(): AdviceUi {
        // This is a plain string resource with no format arguments, and the same instance is
        // reused as the title of every page.
        val title = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.server_display_help_pwd_title),
            emptyList(),
            false
        )
        val pictoParams = AdviceUi.Page.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0)
        // One page per step of the menu navigation
        val pages = listOf(
            R.drawable.img_lcd_menu,
            R.drawable.img_lcd_menu_wifi,
            R.drawable.img_lcd_menu_wifi_key,
            R.drawable.img_lcd_menu_wifi_key_display
        ).map { pictoRes ->
            AdviceUi.Page.createFromRes(title, null, pictoRes, pictoParams)
        }

        // The first argument is left null, and the button carries two string resources, the
        // generic next label and the tutorial's own label.
        return AdviceUi(
            null,
            pages,
            AdviceUi.Button(
                R.string.next,
                R.string.server_display_help_pwd_button
            )
        )
    }
}
