/*
 * A closed set of FAQ topics, so a `when` over `FaqItem` used as an expression must cover each
 * one.
 */
package networkapp.presentation.more.faq.model

sealed interface FaqItem {
    data object CreateProfile : FaqItem
    data object WifiKey : FaqItem
    data object ChannelConfig : FaqItem
    data object BandSplit : FaqItem
    data object ConnectSupport : FaqItem
    data object FreeSupport : FaqItem
    data object OtherAdvancedSettings : FaqItem
    data object Planning : FaqItem
}
