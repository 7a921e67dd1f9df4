/*
 * A screen model that holds the list rows and the about button's ParametricStringUi text.
 */
package common.presentation.more.apps.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi

class MoreAppsUi(val items: List<MoreAppsListItem>, val aboutButtonText: ParametricStringUi)
