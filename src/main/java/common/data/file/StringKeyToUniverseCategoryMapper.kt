/*
 * Maps a fixed set of category key strings to UniverseCategory values through a function object
 * that can be called like a lambda. Keys must match exactly, and any other string returns null.
 */
package common.data.file

import networkapp.domain.user.model.UniverseCategory

class StringKeyToUniverseCategoryMapper : (String) -> UniverseCategory? {
    override fun invoke(categoryName: String): UniverseCategory? {
        return when (categoryName) {
            "key-category-more" -> UniverseCategory.MORE
            "key-category-network" -> UniverseCategory.NETWORK
            "key-category-device" -> UniverseCategory.DEVICE
            "key-category-profile" -> UniverseCategory.PROFILE
            "key-category-home" -> UniverseCategory.HOME
            else -> null
        }
    }
}
