/*
 * Converts a domain box update into the presentation state by building the presentation box type
 * from the box model, then choosing the state from the domain status; the delay flag is fixed at
 * construction and used only for NeedsUpdate.
 */
package common.presentation.update.auto.mapper

import common.domain.box.model.BoxUpdate
import common.presentation.common.mapper.BoxTypeToPresentation
import common.presentation.update.auto.model.BoxUpdate.NeedsUpdate
import common.presentation.update.auto.model.BoxUpdate.Updating

class BoxUpdateToPresentation(val canBeDelayed: Boolean) : (BoxUpdate) -> common.presentation.update.auto.model.BoxUpdate {

    override fun invoke(boxUpdate: BoxUpdate): common.presentation.update.auto.model.BoxUpdate =
        boxUpdate.let {
            val boxType = BoxTypeToPresentation(it.box.model)
            when (it.status) {
                BoxUpdate.Status.NEED_UPDATE -> NeedsUpdate(boxType, canBeDelayed)
                // An up-to-date box maps to Done, which BoxUpdateToDesc turns into no description.
                BoxUpdate.Status.UP_TO_DATE -> Updating.Done(boxType)
                BoxUpdate.Status.UPDATING -> Updating.Waiting(boxType)
            }
        }

}
