/*
 * Turns boxes reported from outside the app into KnownBox entries. It drops any box whose id
 * matches a box in appBoxes, keeps one box per id, and marks the box whose id equals currentBoxId
 * as current.
 */
package common.presentation.boxlist.list.mapper

import common.domain.box.model.BoxModel
import common.presentation.boxlist.list.model.KnownBox
import common.presentation.common.mapper.BoxModelToPresentation

class ExternalBoxModelsToKnownBox(
    val appBoxes: List<KnownBox>,
    val currentBoxId: String?,
) : (List<BoxModel>) -> List<KnownBox> {

    override fun invoke(externalBoxes: List<BoxModel>): List<KnownBox> {
        // Remove external boxes owned by the user (those known in the app)
        val uniqueBoxes = externalBoxes
            .filterNot { appBoxes.any { box -> box.box.id == it.id } }
            .distinctBy { it.id }

        return uniqueBoxes
            .map { box ->
                KnownBox(
                    box = BoxModelToPresentation()(box),
                    isCurrent = box.id == currentBoxId,
                    pairingToken = box.externalToken,
                    isLocal = box.isLocal,
                    isPaired = box.isPaired,
                )
            }
    }

}
