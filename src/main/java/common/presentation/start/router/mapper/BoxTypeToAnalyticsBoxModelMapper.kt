/*
 * Maps each supported box type one-to-one onto its analytics model, reporting the Ultra type as
 * V9.
 */
package common.presentation.start.router.mapper

import common.domain.analytics.box.model.AnalyticsBoxModel
import common.presentation.common.model.BoxType

internal class BoxTypeToAnalyticsBoxModelMapper : (BoxType.Supported) -> AnalyticsBoxModel {
    override fun invoke(model: BoxType.Supported): AnalyticsBoxModel =
        when (model) {
            BoxType.Supported.Revolution ->
                AnalyticsBoxModel.Revolution

            BoxType.Supported.Mini ->
                AnalyticsBoxModel.Mini

            BoxType.Supported.Delta ->
                AnalyticsBoxModel.Delta

            BoxType.Supported.Pop ->
                AnalyticsBoxModel.Pop

            BoxType.Supported.One ->
                AnalyticsBoxModel.One

            is BoxType.Supported.Ultra ->
                AnalyticsBoxModel.V9
        }
}
