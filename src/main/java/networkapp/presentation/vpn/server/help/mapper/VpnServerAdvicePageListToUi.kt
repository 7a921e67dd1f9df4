/*
 * Builds the VPN server help screen model. A fixed list of pages is turned into AdviceUi pages
 * through TitleMapper, DescriptionMapper and ImageMapper, then wrapped with a toolbar title and
 * next and done button labels. The dialog calls invoke while setting up its views, and nothing is
 * cached between calls.
 */
package networkapp.presentation.vpn.server.help.mapper

import android.view.ViewGroup
import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.help.model.VpnServerAdvicePage

class VpnServerAdvicePageListToUi : () -> AdviceUi {
    override fun invoke(): AdviceUi {
        // The pages appear in the order of this list: Security, WireGuard, then Install.
        return mapToUi(
            listOf(
                VpnServerAdvicePage.Security,
                VpnServerAdvicePage.WireGuard,
                VpnServerAdvicePage.Install,
            )
        )
    }

    private fun mapToUi(
        pages: List<VpnServerAdvicePage>,
    ): AdviceUi {
        val title = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.vpn_server_entry),
            emptyList(),
            false
        )
        val button = AdviceUi.Button(
            nextButton = R.string.vpn_server_help_next,
            endButton = R.string.vpn_server_help_done,
        )
        return AdviceUi(
            toolbarTitle = title,
            pages = pages.map {
                it.mapToUi()
            },
            button = button,
        )
    }

    /**
     * Fresh mapper instances are made for each page; they have no fields, so sharing them would
     * give the same result.
     */
    private fun VpnServerAdvicePage.mapToUi(): AdviceUi.Page {
        val title = TitleMapper().invoke(this)
        val description = DescriptionMapper().invoke(this)
        val image = ImageMapper().invoke(this)
        return AdviceUi.Page.createFromRes(
            title = title,
            message = description,
            image = image,
            params = AdviceUi.Page.LayoutParams(
                width = ViewGroup.LayoutParams.WRAP_CONTENT,
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        )
    }
}
