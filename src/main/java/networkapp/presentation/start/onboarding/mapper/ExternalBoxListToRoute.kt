/*
 * Picks the first onboarding route from boxes found externally: the box list when mapping keeps
 * any box, otherwise pairing.
 */
package networkapp.presentation.start.onboarding.mapper

import common.domain.box.model.BoxModel
import common.presentation.boxlist.list.mapper.ExternalBoxModelsToKnownBox
import common.presentation.boxlist.list.model.KnownBoxes
import networkapp.presentation.start.onboarding.model.Route

class ExternalBoxListToRoute : Function1<List<BoxModel>, Route> {

    /**
     * An empty mapped list falls back to Route.Pairing.
     */
    override fun invoke(externalBoxes: List<BoxModel>) =
        externalBoxes.let(ExternalBoxModelsToKnownBox(emptyList(), null))
            .let { if (it.isNotEmpty()) Route.BoxList(KnownBoxes(ArrayList(it))) else Route.Pairing }
}
