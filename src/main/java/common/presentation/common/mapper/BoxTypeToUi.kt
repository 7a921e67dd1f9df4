/*
 * Bundles a box type's on-display icon and name resource into a BoxTypeUi, passing isSelected
 * through as the discovered flag.
 */
package common.presentation.common.mapper

import common.presentation.common.model.BoxType
import common.presentation.common.model.BoxTypeUi

object BoxTypeToUi : (BoxType, Boolean) -> BoxTypeUi {

    override fun invoke(boxType: BoxType, isSelected: Boolean): BoxTypeUi {
        // Creates new mapper instances on every call, and throws for Persisted because both
        // mappers reject it.
        return BoxTypeUi(
            icon = BoxTypeToOnDisplayIcon().invoke(boxType),
            name = BoxTypeToUiName().invoke(boxType),
            discovered = isSelected,
            type = boxType,
        )
    }
}
