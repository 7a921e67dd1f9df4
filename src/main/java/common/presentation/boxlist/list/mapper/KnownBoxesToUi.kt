/*
 * Builds the box list from KnownBox entries. Each box becomes a row, and the rows are grouped into
 * a paired section followed by an available section. The available section always gets a
 * plural-aware header and an explanatory message. The paired section gets a header only when
 * available boxes also exist.
 */
package common.presentation.boxlist.list.mapper

import android.content.Context
import common.presentation.boxlist.list.model.BoxListItem
import common.presentation.boxlist.list.model.HeaderItem
import common.presentation.boxlist.list.model.KnownBox
import common.presentation.boxlist.list.model.MessageItem
import fr.evlevel.network.R

class KnownBoxesToUi(
    val context: Context,
) : (List<KnownBox>) -> List<BoxListItem> {

    override fun invoke(knownBoxes: List<KnownBox>): List<BoxListItem> {
        // This total covers both sections and is passed to every row mapper to decide whether
        // check marks appear.
        val boxCount = knownBoxes.size
        val mapper = KnownBoxToListItem(boxCount)
        // Split boxes by paired status for paired / available section :
        val boxSections = knownBoxes.groupByTo(LinkedHashMap()) { it.isPaired }.mapValues { (_, boxes) ->
            boxes.map { item -> mapper(item) }
        }
        val pairedBoxes = boxSections[true]
        val availableBoxes = boxSections[false]
        // Create a list for paired and available sections :
        val boxes = buildList<BoxListItem> {
            if (pairedBoxes != null) {
                // With only paired boxes, no header is added, so 3 paired and 0 available give
                // just three rows.
                if ((availableBoxes?.size ?: 0) > 0) {
                    val text = context.resources.getQuantityString(
                        R.plurals.box_list_section_paired,
                        pairedBoxes.size,
                    )
                    // The header id is derived from its text, so it stays stable while the count
                    // and wording are unchanged.
                    add(HeaderItem(id = text.hashCode(), sequence = text, isDivider = true))
                }
                addAll(pairedBoxes)
            }
            if (availableBoxes != null) {
                val text = context.resources.getQuantityString(
                    R.plurals.box_list_section_available,
                    availableBoxes.size,
                )
                add(HeaderItem(id = text.hashCode(), sequence = text, isDivider = true))
                add(MessageItem(context.getText(R.string.box_list_available_box_message), null))
                addAll(availableBoxes)
            }
        }
        return boxes
    }

}
