package networkapp.presentation.start.onboarding.mapper

import common.domain.box.model.ExternalBoxModel
import common.presentation.boxlist.list.mapper.ExternalBoxModelsToKnownBox
import common.presentation.boxlist.list.model.KnownBoxes
import networkapp.presentation.start.onboarding.model.Route

class ExternalBoxListToRoute : Function1<List<ExternalBoxModel>, Route> {

    /**
     * An empty mapped list routes to Pairing, so BoxList is never built here with no boxes.
     */
    override fun invoke(externalBoxes: List<ExternalBoxModel>) =
        externalBoxes.let(ExternalBoxModelsToKnownBox(emptyList(), null))
            .let { if (it.isNotEmpty()) Route.BoxList(KnownBoxes(it)) else Route.Pairing }
}
