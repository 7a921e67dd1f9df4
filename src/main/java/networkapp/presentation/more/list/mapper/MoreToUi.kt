/*
 * Turns a More model into a MoreUi: the cards go through the card mapper, and the entries are
 * grouped by kind into sections, each headed by a SectionItem.
 */
package networkapp.presentation.more.list.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.more.list.model.More
import networkapp.presentation.more.list.model.MoreListItem
import networkapp.presentation.more.list.model.MoreUi
import networkapp.presentation.more.list.model.SectionItem

/**
 * Works as a plain (More) -> MoreUi function. Both mappers are built once from the same context
 * and reused on every call.
 */
class MoreToUi(val context: Context) : (More) -> MoreUi {
    val entryMapper = EntryUiMapper(context)
    val cardMapper = MoreCardToCardUiMapper(context)

    override fun invoke(more: More): MoreUi {
        return MoreUi(
            cardMapper(more.cards),
            buildList<MoreListItem> {
                // Groups always come out as MyEvlevel, Settings, Info, Debug, whatever the order
                // of entries. A kind with no entries gets no header. For example, entries [About,
                // Security] give the settings header, then Security, then the other header, then
                // About.
                if (more.entries.any { it is More.Entry.MyEvlevel }) {
                    add(SectionItem(context, R.string.more_section_my_network))
                    addAll(more.entries.filterIsInstance<More.Entry.MyEvlevel>().map(entryMapper))
                }
                if (more.entries.any { it is More.Entry.Settings }) {
                    add(SectionItem(context, R.string.more_section_settings))
                    addAll(more.entries.filterIsInstance<More.Entry.Settings>().map(entryMapper))
                }
                if (more.entries.any { it is More.Entry.Info }) {
                    add(SectionItem(context, R.string.more_section_other))
                    addAll(more.entries.filterIsInstance<More.Entry.Info>().map(entryMapper))
                }
                if (more.entries.any { it is More.Entry.Debug }) {
                    add(SectionItem(context, R.string.more_section_debug))
                    addAll(more.entries.filterIsInstance<More.Entry.Debug>().map(entryMapper))
                }
            }
        )
    }
}
