/*
 * Styles one segment of the planning grid by choosing a background drawable from the segment's
 * checked flag and how its start and end are bounded, setting it on the segment's view and tinting
 * it. The class is itself a function of (segment, state, allProfile), so the grid calls it once
 * per segment to draw. The mutable isEdited flag is read on every call to choose the checked
 * color, so changing it only affects segments that are decorated again afterwards. A non-null
 * allProfile overrides the checked-based color with a translucent one.
 */
package networkapp.presentation.network.wifiplanning.configuration.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import fr.evlevel.network.R
import networkapp.presentation.network.wifiplanning.configuration.ui.PlanningGrid.SegmentState.Extremity

class PlanningDecorator(val context: Context) : (PlanningGrid.Section.Segment, PlanningGrid.SegmentState, Boolean?) -> Unit {

    val colorDisabled = context.getColor(R.color.planning_color_enabled)
    /**
     * Read on every invoke rather than cached, so it must be set before the segments are redrawn
     * for the new color to appear.
     */
    var isEdited: Boolean = false

    override fun invoke(segment: PlanningGrid.Section.Segment, state: PlanningGrid.SegmentState, allProfile: Boolean?) {
        val color = context.getColor(if (isEdited) R.color.planning_color_edition else R.color.planning_color_disabled)

        // Any non-null allProfile forces alpha to 0.6f * 255 = 153 after toInt truncation: true
        // keeps the isEdited-dependent color, false uses colorDisabled, and only null falls back
        // to the segment's own checked flag.
        val intColor = if (allProfile == true) Color.argb((0.6f * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))
        else if (allProfile == false) Color.argb((0.6f * 255).toInt(), Color.red(colorDisabled), Color.green(colorDisabled), Color.blue(colorDisabled))
        else if (state.checked) color
        else colorDisabled

        val checked = state.checked
        val start = state.start
        val end = state.end

        // Checked segments treat ROW and GROUP ends alike, while unchecked ones split them: ROW
        // selects the padded "group" drawables and GROUP the "none" ones.
        val alone = arrayOf(PlanningGrid.SegmentState.Extremity.ROW, PlanningGrid.SegmentState.Extremity.GROUP)
        val margin = arrayOf(PlanningGrid.SegmentState.Extremity.ROW)
        val noMargin = arrayOf(PlanningGrid.SegmentState.Extremity.GROUP)

        val background = when {
            // One square color
            checked && alone.contains(start) && alone.contains(end) -> R.drawable.planning_segment_bg_nopadding_startgroup_endgroup
            checked && alone.contains(start) && end == Extremity.SECTION -> R.drawable.planning_segment_bg_nopadding_startgroup_endsection
            checked && start == Extremity.SECTION && alone.contains(end) -> R.drawable.planning_segment_bg_nopadding_startsection_endgroup
            checked && alone.contains(start) -> R.drawable.planning_segment_bg_nopadding_startgroup
            checked && alone.contains(end) -> R.drawable.planning_segment_bg_nopadding_endgroup
            checked && start == Extremity.SECTION -> R.drawable.planning_segment_bg_nopadding_startsection
            checked && end == Extremity.SECTION -> R.drawable.planning_segment_bg_nopadding_endsection
            checked -> R.drawable.planning_segment_bg_nopadding_middle
            // Colored square with margins
            margin.contains(start) && margin.contains(end) -> R.drawable.planning_segment_bg_padding_startgroup_endgroup
            margin.contains(start) && noMargin.contains(end) -> R.drawable.planning_segment_bg_padding_startgroup_endnone
            noMargin.contains(start) && margin.contains(end) -> R.drawable.planning_segment_bg_padding_startnone_endgroup
            margin.contains(start) && end == Extremity.SECTION -> R.drawable.planning_segment_bg_padding_startgroup_endsection
            start == Extremity.SECTION && margin.contains(end) -> R.drawable.planning_segment_bg_padding_startsection_endgroup
            start == Extremity.SECTION && noMargin.contains(end) -> R.drawable.planning_segment_bg_padding_startsection_endnone
            noMargin.contains(start) && end == Extremity.SECTION -> R.drawable.planning_segment_bg_padding_startnone_endsection
            noMargin.contains(start) -> R.drawable.planning_segment_bg_padding_startnone
            noMargin.contains(end) -> R.drawable.planning_segment_bg_padding_endnone
            margin.contains(start) -> R.drawable.planning_segment_bg_padding_startgroup
            margin.contains(end) -> R.drawable.planning_segment_bg_padding_endgroup
            start == Extremity.SECTION -> R.drawable.planning_segment_bg_padding_startsection
            end == Extremity.SECTION -> R.drawable.planning_segment_bg_padding_endsection
            else -> R.drawable.planning_segment_bg_padding_middle
        }

        // The background is read back after being set so the tint is applied to the drawable the
        // view actually holds.
        val realBackground = segment.view.apply { setBackgroundResource(background) }.background
        // For a layered background only the first layer is tinted, so any other layers keep the
        // colors from their resource.
        val sshape = if (realBackground is LayerDrawable) realBackground.getDrawable(0) else realBackground
        sshape.setTint(intColor)
    }
}
