/*
 * Adapter for the diagnostic detail list that picks one of three view holders for each row from
 * the item's view type. The image callback goes only to range rows, and the click listener is
 * handed to the base ItemListAdapter.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.result.details.model.DiagnosticDetailsListItem
import networkapp.presentation.network.diagnostic.wifi.result.details.ui.DiagnosticDetailClickListener
import networkapp.presentation.network.diagnostic.wifi.result.details.ui.DiagnosticDetailImageCallback

internal class DiagnosticDetailAdapter(
    private val imageCallback: DiagnosticDetailImageCallback,
    callback: DiagnosticDetailClickListener
) : ItemListAdapter<DiagnosticDetailsListItem>(callback) {

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal serves as the view type, and onCreateViewHolder turns it back into the
        // enum with values(). The cast assumes every item in the list is a
        // DiagnosticDetailsListItem.
        return (getItem(position) as DiagnosticDetailsListItem).viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The when covers the enum exhaustively, so a new ViewType will not compile until it gets
        // a branch here.
        return when (DiagnosticDetailsListItem.ViewType.values()[viewType]) {
            DiagnosticDetailsListItem.ViewType.DEFAULT -> DiagnosticDetailItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.diagnostic_detail_item, parent, false)
            )
            DiagnosticDetailsListItem.ViewType.RANGE -> DiagnosticDetailRangeItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.diagnostic_detail_range_item, parent, false),
                imageCallback
            )
            // Timer rows reuse the default row layout but are filled by a different holder.
            DiagnosticDetailsListItem.ViewType.TIMER -> DiagnosticDetailItemTimerViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.diagnostic_detail_item, parent, false)
            )
        }
    }
}
