package common.presentation.update.auto.mapper

import common.domain.box.model.BoxUpdate
import common.presentation.common.mapper.BoxTypeToPresentation
import common.presentation.update.auto.model.BoxUpdate.NeedsUpdate
import common.presentation.update.auto.model.BoxUpdate.Updating

/**
 * canBeDelayed only affects NeedsUpdate results.
 */
class BoxUpdateToPresentation(val canBeDelayed: Boolean) : (BoxUpdate) -> Any {

    override fun invoke(boxUpdate: BoxUpdate): Any =
        boxUpdate.let {
            val boxType = BoxTypeToPresentation(it.box.model)
            // Mapped by position of the domain update status entry
            when (it.status.ordinal) {
                0 -> NeedsUpdate(boxType, canBeDelayed)
                1 -> Updating.Done(boxType)
                2 -> Updating.Waiting(boxType)
                else -> throw NoWhenBranchMatchedException()
            }
        }

}
