/*
 * Converts a list of domain categories into bottom-bar tabs, one element at a time.
 */
package networkapp.presentation.main.mapper

import networkapp.domain.user.model.UniverseCategory
import networkapp.presentation.main.model.BottomBarUniverse

class UniverseCategoryListToPresentation : (List<UniverseCategory>) -> List<BottomBarUniverse> {

    /**
     * A single converter instance is reused for every element and every call.
     */
    private val categoryToPresentation = UniverseCategoryToPresentation()

    override fun invoke(categories: List<UniverseCategory>): List<BottomBarUniverse> {
        // map keeps the input order and any duplicates, and an empty list gives an empty list.
        return categories.map(categoryToPresentation::invoke)
    }
}
