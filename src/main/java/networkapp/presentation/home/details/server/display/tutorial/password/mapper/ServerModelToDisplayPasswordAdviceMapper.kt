/*
 * Picks the password display tutorial for a server model. Pop and any Ultra get a single page with
 * the oval-screen description and one picture. Every other model gets the multi-page square-screen
 * tutorial. Pop is matched by equality and Ultra with is, so every Ultra instance matches whatever
 * data it holds.
 */
package networkapp.presentation.home.details.server.display.tutorial.password.mapper

import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.home.details.server.details.model.Server

class ServerModelToDisplayPasswordAdviceMapper : (Server.Model) -> AdviceUi {
    /**
     * A new square-screen mapper is created and invoked on each fallback call, so nothing is kept
     * between calls.
     */
    override fun invoke(equipmentModel: Server.Model): AdviceUi =
        when (equipmentModel) {
            Server.Model.Pop, is Server.Model.Ultra -> {
                // This uses the AdviceUi form that takes one page and one button string, unlike
                // the three-argument form in the square-screen mapper.
                AdviceUi(
                    AdviceUi.Page.createFromRes(
                        ParametricStringUi(
                            ParametricStringUi.StringResource(R.string.server_display_help_pwd_title),
                            emptyList(),
                            false
                        ),
                        ParametricStringUi(
                            ParametricStringUi.StringResource(R.string.server_display_help_pwd_desc_oval),
                            emptyList(),
                            false
                        ),
                        R.drawable.img_lcd_menu_wifi_key_display_v8
                    ),
                    R.string.server_display_help_pwd_button
                )
            }

            else -> DisplayPasswordSquareScreenToAdviceMapper()()
        }
}
