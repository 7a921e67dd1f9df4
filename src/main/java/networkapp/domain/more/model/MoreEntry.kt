package networkapp.domain.more.model

import common.domain.box.model.BoxModel

/**
 * Entries of the more screen; sealed, so every when over them must handle each case.
 */
sealed interface MoreEntry {
    data class BoxList(
        val currentBox: BoxModel?,
    ) : MoreEntry

    /**
     * Launch about section
     */
    data object About : MoreEntry

    /**
     * Launch debug generic page
     */
    data object DebugGeneral : MoreEntry

    /**
     * Launch debug box section
     * @param currentBox current selected network app box
     */
    data class DebugBox(val currentBox: BoxModel?) : MoreEntry

    /**
     * Launch notification channels activity
     */
    data object Notifications : MoreEntry

    /**
     * Launch review
     */
    data object Review : MoreEntry

    /**
     * Launch other applications
     */
    data object MoreApps : MoreEntry

    /**
     * Launch get support action
     */
    data object Support : MoreEntry

    /**
     * Launch bug report action
     */
    data object BugReport : MoreEntry

    /**
     * Launch router security section
     */
    data object Security : MoreEntry
}
