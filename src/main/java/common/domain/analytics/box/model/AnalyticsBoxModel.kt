/*
 * A closed set of box variants, each a singleton carrying a fixed string that serves as its
 * AnalyticsValue.
 */
package common.domain.analytics.box.model

import common.domain.analytics.common.model.AnalyticsValue

sealed class AnalyticsBoxModel(override val value: String) : AnalyticsValue {
    data object Delta : AnalyticsBoxModel("delta")
    /**
     * Several strings differ from the object names, such as "mini4k" here and "ultra" for V9.
     */
    data object Mini : AnalyticsBoxModel("mini4k")
    data object One : AnalyticsBoxModel("one")
    data object Pop : AnalyticsBoxModel("pop")
    data object Revolution : AnalyticsBoxModel("revolution")
    data object V9 : AnalyticsBoxModel("ultra")
}
