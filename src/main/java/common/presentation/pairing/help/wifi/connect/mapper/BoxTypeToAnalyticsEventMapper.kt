/*
 * Translates each supported box type into the value reported to analytics, so tracking records a
 * fixed analytics label rather than the presentation model. Ultra is reported as V9, and every
 * other type maps to its same-named value.
 */
package common.presentation.pairing.help.wifi.connect.mapper

import common.domain.analytics.common.model.AnalyticsBoxTypeValue
import common.presentation.common.model.BoxType

class BoxTypeToAnalyticsEventMapper : (BoxType.Supported) -> AnalyticsBoxTypeValue {
    override fun invoke(boxType: BoxType.Supported): AnalyticsBoxTypeValue {
        return when (boxType) {
            is BoxType.Supported.Ultra -> AnalyticsBoxTypeValue.V9
            BoxType.Supported.Pop -> AnalyticsBoxTypeValue.Pop
            BoxType.Supported.Delta -> AnalyticsBoxTypeValue.Delta
            BoxType.Supported.Mini -> AnalyticsBoxTypeValue.Mini
            BoxType.Supported.One -> AnalyticsBoxTypeValue.One
            BoxType.Supported.Revolution -> AnalyticsBoxTypeValue.Revolution
        }
    }
}
