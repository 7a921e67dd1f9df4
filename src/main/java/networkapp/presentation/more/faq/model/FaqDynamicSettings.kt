package networkapp.presentation.more.faq.model

/**
 * FAQ entries that depend on the box: the planning entry is titled and linked by the box's
 * sleep mode.
 */
data class FaqDynamicSettings(val planningEntry: Planning) {
    enum class Planning { Sleep, StandBy }
}
