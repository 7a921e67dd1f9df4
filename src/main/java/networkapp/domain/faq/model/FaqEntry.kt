/*
 * Closed set of FAQ entries as singleton data objects; because the interface is sealed, a when
 * over FaqEntry can be exhaustive without an else branch.
 */
package networkapp.domain.faq.model

sealed interface FaqEntry {
    data object FreeSupport : FaqEntry
    data object ConnectSupport : FaqEntry
    data object ChannelConfig : FaqEntry
    data object BandSplit : FaqEntry
    data object WifiKey : FaqEntry
    data object CreateProfile : FaqEntry
    data object OtherAdvancedSettings : FaqEntry

    /**
     * Planning is only a namespace and not a FaqEntry; its nested Sleep and StandBy are.
     */
    object Planning {
        data object Sleep : FaqEntry
        data object StandBy : FaqEntry
    }
}
