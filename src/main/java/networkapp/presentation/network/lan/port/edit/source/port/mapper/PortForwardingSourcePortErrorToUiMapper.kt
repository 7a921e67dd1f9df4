/*
 * Turns each source-port validation error into a localized issue item for display. The allowed
 * port bounds, taken from the given range, are inserted into the out-of-range messages.
 */
package networkapp.presentation.network.lan.port.edit.source.port.mapper

import android.content.Context

import fr.evlevel.network.R

import kotlin.ranges.IntRange

import networkapp.presentation.common.mapper.IssueListItemUi
import networkapp.presentation.network.lan.port.common.model.PortForwardingPortErrors

class PortForwardingSourcePortErrorToUiMapper(
    private val context: Context,
    portRange: IntRange,
) : (PortForwardingPortErrors.Error) -> IssueListItemUi {
    /**
     * IntRange.last is inclusive. For example, a range of 1..100 puts 1 and 100 in the messages.
     */
    private val start = portRange.first
    private val end = portRange.last

    /**
     * The when has no else branch, so as an expression it must cover every Error subtype, and a
     * new subtype needs a branch here.
     */
    override fun invoke(error: PortForwardingPortErrors.Error) = IssueListItemUi(when (error) {
        PortForwardingPortErrors.Error.Range.StartPortOutOfRange -> context.getString(
            R.string.port_forward_source_port_error_range_start_out_range,
            start,
            end,
        )
        PortForwardingPortErrors.Error.Range.EndPortOutOfRange -> context.getString(
            R.string.port_forward_source_port_error_range_end_out_range,
            start,
            end,
        )
        // The ordering and format errors take no bound arguments.
        PortForwardingPortErrors.Error.Range.StartGreater -> context.getString(
            R.string.port_forward_source_port_error_range_end_smaller,
        )
        PortForwardingPortErrors.Error.Unique.PortOutOfRange -> context.getString(
            R.string.port_forward_source_port_error_unique_out_range,
            start,
            end,
        )
        PortForwardingPortErrors.Error.Range.InvalidEndPortFormat -> context.getString(
            R.string.port_forward_source_port_range_end_error_format,
        )
        PortForwardingPortErrors.Error.Range.InvalidStartPortFormat -> context.getString(
            R.string.port_forward_source_port_range_start_error_format,
        )
        PortForwardingPortErrors.Error.Unique.InvalidFormat -> context.getString(
            R.string.port_forward_source_port_error_unique_format,
        )
    })
}
