/*
 * Reads a stored category key back into a UniverseCategory, the reverse of
 * CategoryToStringKeyMapper. Any other string, including one that differs only in case, gives
 * null.
 */
package networkapp.data.user.behavior.mapper

import networkapp.domain.user.model.UniverseCategory

class StringKeyToUniverseCategoryMapper : (String) -> UniverseCategory? {
    override fun invoke(categoryName: String): UniverseCategory? =
        when (categoryName) {
            "key-category-device" -> UniverseCategory.DEVICE
            "key-category-home" -> UniverseCategory.HOME
            "key-category-more" -> UniverseCategory.MORE
            "key-category-network" -> UniverseCategory.NETWORK
            "key-category-profile" -> UniverseCategory.PROFILE

            else -> null
        }
}
