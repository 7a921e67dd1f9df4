/*
 * Maps a presentation FAQ item to its domain entry, using the dynamic settings to pick variants.
 * `ChannelConfig` and `BandSplit` switch to 5 GHz-only entries without 2.4 GHz support, and
 * `ConnectSupport` carries the `isPowerEvlevel` flag.
 */
package networkapp.presentation.more.faq.mapper

import networkapp.domain.faq.model.FaqEntry
import networkapp.presentation.more.faq.model.FaqDynamicSettings
import networkapp.presentation.more.faq.model.FaqItem

class FaqItemToDomainMapper : (FaqItem, FaqDynamicSettings) -> FaqEntry {

    /**
     * There is no `else` branch, so a new `FaqItem` won't compile until it is mapped. For example,
     * `BandSplit` with `supports24Ghz` false gives `BandSplit5GhzOnly`.
     */
    override fun invoke(type: FaqItem, settings: FaqDynamicSettings): FaqEntry = when (type) {
        FaqItem.CreateProfile -> FaqEntry.CreateProfile
        FaqItem.WifiKey -> FaqEntry.WifiKey
        FaqItem.ChannelConfig -> if (settings.supports24Ghz) {
            FaqEntry.ChannelConfig
        } else {
            FaqEntry.ChannelConfig5GhzOnly
        }
        FaqItem.ConnectSupport -> FaqEntry.ConnectSupport(settings.isPowerEvlevel)
        FaqItem.FreeSupport -> FaqEntry.FreeSupport
        FaqItem.OtherAdvancedSettings -> FaqEntry.OtherAdvancedSettings
        FaqItem.BandSplit -> if (settings.supports24Ghz) {
            FaqEntry.BandSplit
        } else {
            FaqEntry.BandSplit5GhzOnly
        }
        FaqItem.Planning -> FaqEntry.Planning
    }
}
