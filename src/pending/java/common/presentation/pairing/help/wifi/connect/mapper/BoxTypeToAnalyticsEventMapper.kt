package common.presentation.pairing.help.wifi.connect.mapper

import common.domain.analytics.common.model.AnalyticsBoxTypeValue
import common.presentation.common.model.BoxType

/**
 * The when over BoxType.Supported is exhaustive, so adding a supported box type will not compile
 * until it gets an analytics value.
 */
class BoxTypeToAnalyticsEventMapper : (BoxType.Supported) -> AnalyticsBoxTypeValue {
    override fun invoke(boxType: BoxType.Supported): AnalyticsBoxTypeValue {
        return when (boxType) {
            BoxType.Supported.V9 -> AnalyticsBoxTypeValue.V9
            BoxType.Supported.Pop -> AnalyticsBoxTypeValue.EvlevelPop
        }
    }
}
