/*
 * Converts one KnownBox into a list row, with the icon taken from its box type.
 */
package common.presentation.boxlist.list.mapper

import common.presentation.boxlist.list.model.BoxItem
import common.presentation.boxlist.list.model.KnownBox
import common.presentation.common.mapper.BoxTypeToOnDisplayIcon
import common.presentation.common.model.BoxUi

class KnownBoxToListItem(val boxCount: Int) : (KnownBox) -> BoxItem {

    val typeMapper = BoxTypeToOnDisplayIcon()

    override fun invoke(knownBox: KnownBox): BoxItem {
        val box = knownBox.box
        return BoxItem(
            box = BoxUi(
                iconRes = typeMapper(box.type),
                id = box.id,
                name = box.name,
                isLocal = knownBox.isLocal
            ),
            checked = knownBox.isCurrent.takeIf { boxCount > 1 },
            showSettingsButton = knownBox.isPaired,
            id = "${box.id}+${knownBox.isPaired}".hashCode(),
        )
    }

}
