/*
 * Turns each universe category into the string key used to store it. These are the same keys that
 * StringKeyToUniverseCategoryMapper turns back into categories.
 */
package networkapp.data.user.behavior.mapper

import networkapp.domain.user.model.UniverseCategory

class CategoryToStringKeyMapper : (UniverseCategory) -> String {
    override fun invoke(category: UniverseCategory): String =
        when (category) {
            UniverseCategory.DEVICE -> "key-category-device"
            UniverseCategory.HOME -> "key-category-home"
            UniverseCategory.MORE -> "key-category-more"
            UniverseCategory.NETWORK -> "key-category-network"
            UniverseCategory.PROFILE -> "key-category-profile"
        }
}
