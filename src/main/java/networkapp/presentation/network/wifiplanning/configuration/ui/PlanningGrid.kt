/*
 * Builds a grid of sectionCount sections, each holding sectionSize segment views with a text label
 * above each section and each segment, and lets a touch drag toggle a run of segments. The init
 * block reads the PlanningGrid attributes and creates every child view once. onMeasure finds the
 * label band height, and onLayout places the children using that height. Touch events move the
 * startIndex and endIndex pair and call updateSegments, which works out each segment's
 * extremities, paints through segmentDecorator, and on ACTION_UP writes the new states and
 * notifies onChangeListener.
 */
package networkapp.presentation.network.wifiplanning.configuration.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.textview.MaterialTextView
import fr.evlevel.presentation.R
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Planning view.
 *
 * Allows for selecting and unselecting slots of time.
 */
class PlanningGrid constructor(
    context: Context,
    attrs: AttributeSet?
) : ViewGroup(context, attrs, 0) {

    /**
     * Set in onMeasure to the taller of the two sample labels, then read by onLayout as the band
     * height above the segments; stays 0 when both useSectionLabels and useSegmentLabels are
     * false.
     */
    private var labelHeight: Int = 0

    /**
     * Built once in init in row-major order, so flattening gives a global segment index of
     * sectionIndex * sectionSize + segmentIndex.
     */
    private val sections: List<Section>

    /**
     * Number of sections per row; with sectionSize it gives rowSize * sectionSize segments per
     * row, which the extremity and touch math rely on.
     */
    val rowSize: Int
    val sectionSize: Int
    val sectionCount: Int
    private val horizontalSpace: Int
    private val verticalSpace: Int
    private val segmentSpace: Int

    /**
     * Only used by onMeasure for the wanted height; onLayout stretches segments to whatever row
     * height the view actually gets.
     */
    private val segmentHeight: Int

    val rowCount: Int

    /**
     * Initial state of every segment, and also the anchor state assumed by updateSegments when
     * startIndex points at no segment.
     */
    private val defaultState: Boolean

    private val segmentVerticalPadding: Int

    @StyleRes
    private val sectionLabelStyle: Int

    @StyleRes
    private val segmentLabelStyle: Int

    private val useSectionLabels: Boolean
    private val useSegmentLabels: Boolean

    /**
     * X of the ACTION_DOWN, compared with later events to decide when to stop the parent from
     * intercepting.
     */
    private var originalTouchX: Float = 0.0f

    /**
     * Both methods are called from updateLabels and again on every onLayout pass, so binding must
     * give the same text each time it runs.
     */
    interface LabelAdapter {
        fun onBindSectionLabel(label: TextView, sectionIndex: Int)

        fun onBindSegmentLabel(sectionIndex: Int, segmentIndex: Int, label: TextView)
    }

    /**
     * Adapter binding the labels.
     */
    var labelAdapter: LabelAdapter? = object : LabelAdapter {

        // Writes the section index in decimal, so with the default 24 sections the labels read 0
        // to 23.
        override fun onBindSectionLabel(label: TextView, sectionIndex: Int) {
            label.text = sectionIndex.toString()
        }

        override fun onBindSegmentLabel(sectionIndex: Int, segmentIndex: Int, label: TextView) {
            label.text = "."
        }
    }
        set(value) {
            field = value
            // Rebinds every label at once; a null adapter leaves the current texts in place.
            updateLabels()
        }

    /**
     * Decorator applied on each segment each time the view is updated.
     */
    var segmentDecorator: ((segment: Section.Segment, state: SegmentState, simulatedSelection: Boolean?) -> Unit)? =
        if (isInEditMode) EDITOR_DECORATOR else null
        set(value) {
            field = value
            // Repaints the current states with the new decorator without committing or notifying
            // the listener.
            updateSegments()
        }

    /**
     * Called to inform that the segment states have been updated.
     */
    var onChangeListener: ((List<Boolean>, Boolean) -> Unit)? = null

    /**
     * Global segment indices of the drag anchor and of the current touch point; -1 means none.
     * ACTION_DOWN sets them, and only ACTION_CANCEL and setState reset them to -1.
     */
    private var startIndex: Int = -1
    private var endIndex: Int = -1

    init {
        // Dimension defaults are scaled by density, so the 4dp default spacing becomes 8 px at
        // density 2.0.
        val array = context.obtainStyledAttributes(attrs, R.styleable.PlanningGrid)
        rowSize = array.getInt(R.styleable.PlanningGrid_rowSize, 6)
        sectionSize = array.getInt(R.styleable.PlanningGrid_sectionSize, 2)
        sectionCount = array.getInt(R.styleable.PlanningGrid_sectionCount, 24)
        val density = context.resources.displayMetrics.density
        horizontalSpace = array.getDimension(R.styleable.PlanningGrid_horizontalSpacing, 4 * density).toInt()
        verticalSpace = array.getDimension(R.styleable.PlanningGrid_verticalSpacing, 4 * density).toInt()
        segmentSpace = array.getDimension(R.styleable.PlanningGrid_segmentSpacing, 2 * density).toInt()
        segmentHeight = array.getDimension(R.styleable.PlanningGrid_segmentHeight, 16 * density).toInt()
        defaultState = array.getBoolean(R.styleable.PlanningGrid_defaultState, false)
        segmentVerticalPadding = array.getDimension(R.styleable.PlanningGrid_segmentVerticalPadding, 0 * density)
            .toInt()
        sectionLabelStyle = array.getResourceId(R.styleable.PlanningGrid_sectionLabelStyle, 0)
        segmentLabelStyle = array.getResourceId(R.styleable.PlanningGrid_segmentLabelStyle, 0)
        useSectionLabels = array.getBoolean(R.styleable.PlanningGrid_useSectionLabels, true)
        useSegmentLabels = array.getBoolean(R.styleable.PlanningGrid_useSegmentLabels, true)
        // Must come after every attribute read, since the array cannot be used once recycled.
        array.recycle()

        // Rounds up, so the default 24 sections over 6 per row give 4 rows, while 25 sections
        // would give 5 rows with a partly filled last row.
        rowCount = ceil(sectionCount.toDouble() / rowSize).toInt()

        // Children are added in a fixed order: a section label, then for each segment its label
        // followed by its view, which gives 24 * (1 + 2 * 2) = 120 children with the defaults.
        sections = List(sectionCount) {
            val sectionLabel = createLabelView(sectionLabelStyle, true)

            val segments = List(sectionSize) {
                val segmentLabel = createLabelView(segmentLabelStyle, true)

                val segmentView = View(context)
                addView(segmentView)
                Section.Segment(segmentLabel, segmentView, defaultState)
            }

            Section(sectionLabel, segments)
        }

        // The layout preview selects the first third of the flattened segments, which is 24 * 2 /
        // 3 = 16 with the defaults.
        if (isInEditMode) {
            sections
                .flatMap { it.segments }
                .subList(0, sectionCount * sectionSize / 3)
                .forEach { it.state = true }
        }

        // No drag is active here (both indices are -1), so this only paints the initial states
        // through the decorator.
        updateSegments()
        updateLabels()
    }

    /**
     * Class holding all views for a section.
     */
    class Section(
        val label: TextView,
        val segments: List<Segment>
    ) {
        /**
         * Class holding all views for a segment.
         */
        class Segment(
            val label: TextView,
            val view: View,
            /**
             * Boolean standing for the segment selection.
             */
            var state: Boolean
        )
    }

    /**
     * Built for each segment in updateSegments and handed to segmentDecorator so it can style a
     * segment according to where it stands in its row, selection group and section.
     */
    class SegmentState(
        /**
         * A enum value that tells if a segment is at the start of a row, a group, or a section.
         */
        val start: Extremity,
        /**
         * A enum value that tells if a segment is at the end of a row, a group, or a section.
         */
        val end: Extremity,
        /**
         * A boolean telling if the segment is selected.
         */
        val checked: Boolean
    ) {
        /**
         * An item that describe extremities.
         */
        enum class Extremity {
            /**
             * Value describing a segment at an extremity of a row.
             */
            ROW,

            /**
             * Value describing a segment at the end of a group in the selection.
             */
            GROUP,

            /**
             * Value describing a segment at the end of a section and not the end of a group.
             */
            SECTION,

            /**
             * Value describing a segment that is not an extremity.
             */
            NONE
        }
    }

    /**
     * Wrapping the context with the style resource makes the MaterialTextView take its styled
     * attributes; onMeasure passes attach = false to get labels it measures but never adds.
     */
    fun createLabelView(@StyleRes style: Int, attach: Boolean): MaterialTextView {
        val label = MaterialTextView(ContextThemeWrapper(context, style), null, 0)
        if (attach) {
            addView(label)
        }
        return label
    }

    /**
     * Splits the content area into rowSize columns and rowCount rows in doubles and truncates only
     * at each layout call, so rounding does not build up; for example, a width of 600 with
     * horizontalSpace 8 and rowSize 6 gives (600 - 40) / 6 = 93.33 per section.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val planningWidth = r - l - paddingLeft - paddingRight
        val planningHeight = b - t - paddingTop - paddingBottom

        val sectionWidth = ((planningWidth - horizontalSpace * (rowSize - 1)).toDouble()) / rowSize
        val sectionHeight = ((planningHeight - verticalSpace * (rowCount - 1)).toDouble()) / rowCount

        for ((index, section) in sections.withIndex()) {
            val row = index / rowSize
            val col = index % rowSize

            val sectionLeft = paddingLeft.toDouble() + col * (sectionWidth + horizontalSpace)
            val sectionTop = paddingTop.toDouble() + row * (sectionHeight + verticalSpace)

            // A child has to be measured before it is laid out; the label is forced to exactly the
            // section width by labelHeight.
            section.label.measure(
                MeasureSpec.makeMeasureSpec(sectionWidth.toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(labelHeight, MeasureSpec.EXACTLY)
            )

            labelAdapter?.onBindSectionLabel(section.label, index)
            section.label.layout(
                sectionLeft.toInt(),
                sectionTop.toInt(),
                (sectionLeft + sectionWidth).toInt(),
                (sectionTop + labelHeight).toInt()
            )

            // With sectionWidth 93.33, segmentSpace 4 and sectionSize 2, each segment is (93.33 -
            // 4) / 2 = 44.67 wide.
            val segmentWidth = (sectionWidth - segmentSpace * (sectionSize - 1)) / sectionSize

            // Segments fill the part of the cell under the label band, inset by
            // segmentVerticalPadding at both top and bottom.
            val segmentTop = sectionTop + labelHeight + segmentVerticalPadding
            val segmentBottom = sectionTop + sectionHeight - segmentVerticalPadding
            for ((segmentRelativeIndex, segment) in section.segments.withIndex()) {
                val segmentLeft = sectionLeft + segmentRelativeIndex * (segmentWidth + segmentSpace)
                segment.view.layout(
                    segmentLeft.toInt(),
                    segmentTop.toInt(),
                    (segmentLeft + segmentWidth).toInt(),
                    segmentBottom.toInt()
                )

                segment.label.measure(
                    MeasureSpec.makeMeasureSpec(segmentWidth.toInt(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(labelHeight, MeasureSpec.EXACTLY)
                )

                labelAdapter?.onBindSegmentLabel(index, segmentRelativeIndex, segment.label)
                // Segment labels sit in the same band as their section label, one over each
                // segment.
                segment.label.layout(
                    segmentLeft.toInt(),
                    sectionTop.toInt(),
                    (segmentLeft + segmentWidth).toInt(),
                    (sectionTop + labelHeight).toInt()
                )
            }
        }
    }

    /**
     * Measures throwaway labels with no constraint to get their natural height. The width is the
     * spec size only under EXACTLY and 0 under AT_MOST or UNSPECIFIED; for example, labelHeight
     * 40, segmentHeight 32, no padding, 4 rows and verticalSpace 8 give (40 + 32) * 4 + 8 * 3 =
     * 312.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sectionLabel = if (useSectionLabels) createLabelView(sectionLabelStyle, false) else null
        val segmentLabel = if (useSegmentLabels) createLabelView(segmentLabelStyle, false) else null

        val measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        sectionLabel?.measure(measureSpec, measureSpec)
        segmentLabel?.measure(measureSpec, measureSpec)
        labelHeight = max(sectionLabel?.measuredHeight ?: 0, segmentLabel?.measuredHeight ?: 0)

        val height =
            paddingTop + paddingBottom +
                (labelHeight + segmentHeight + 2 * segmentVerticalPadding) * rowCount +
                verticalSpace * (rowCount - 1)

        setMeasuredDimension(
            View.resolveSize(0, widthMeasureSpec),
            View.resolveSize(height, heightMeasureSpec)
        )
    }

    /**
     * ACTION_DOWN anchors a drag, ACTION_MOVE previews the range, and ACTION_UP commits it.
     * Returning true for every event keeps the whole gesture coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startIndex = positionToSegmentIndex(event.x.toInt(), event.y.toInt())
                endIndex = startIndex
                originalTouchX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                // The 20 threshold is in raw pixels of horizontal travel from the down point.
                if (abs(event.x - originalTouchX) > 20.0f) {
                    // It seems like the user do not want to scroll with the swipe he made on the view.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                val index = positionToSegmentIndex(event.x.toInt(), event.y.toInt())
                // Points outside the content keep the last valid endIndex; if the drag began
                // outside, the first point inside becomes the anchor.
                if (index != -1) {
                    if (startIndex == -1) {
                        startIndex = index
                    }
                    endIndex = index
                }
                // simulate is true on both MOVE and UP, so the listener gets true for touch
                // commits and false for those from setState.
                updateSegments(commitChange = event.action == MotionEvent.ACTION_UP, simulate = true)
            }
            // Drops the drag and repaints the committed states without notifying the listener.
            MotionEvent.ACTION_CANCEL -> {
                startIndex = -1
                endIndex = -1
                updateSegments()
            }
        }
        return true
    }

    /**
     * Divides the content area into equal cells of rowSize * sectionSize columns and rowCount
     * rows, ignoring spacing, so a point in a gap maps to a nearby segment. With width 600, no
     * padding and 12 segments per row, x = 130 gives 130 / 600 * 12 = 2.6, which becomes 2; in the
     * second row the result is 2 + 12 = 14.
     */
    private fun positionToSegmentIndex(x: Int, y: Int): Int {
        val planningWidth = right - left - paddingLeft - paddingRight
        val planningHeight = bottom - top - paddingTop - paddingBottom

        val xRange = paddingLeft until paddingLeft + planningWidth
        val yRange = paddingTop until paddingTop + planningHeight
        return if (x in xRange && y in yRange) {
            val segmentsPerRow = rowSize * sectionSize

            val segmentX = (x - paddingLeft).toDouble() / planningWidth * segmentsPerRow
            val segmentY = (y - paddingTop).toDouble() / planningHeight * rowCount
            segmentX.toInt() + segmentY.toInt() * segmentsPerRow
        } else {
            // Outside of the view.
            -1
        }
    }

    /**
     * Set state of the planning view.
     */
    fun setState(state: List<Boolean>) {
        // Clearing the drag leaves an empty range, so the commit below applies only the given
        // states.
        startIndex = -1
        endIndex = -1
        val segments = sections.flatMap { section -> section.segments }

        for ((index, e) in state.withIndex()) {
            // Extra entries are ignored, and a shorter list leaves the remaining segments
            // unchanged.
            segments.getOrNull(index)?.state = e
        }

        // With no range, the commit writes each segment's own state back, repaints, and notifies
        // the listener with simulate = false.
        updateSegments(true, false)
    }

    private fun updateLabels() {
        sections.forEachIndexed { sectionIndex, section ->
            section.label.let {
                labelAdapter?.onBindSectionLabel(it, sectionIndex)
            }
            section.segments.forEachIndexed { segmentIndex, segment ->
                segment.label.let {
                    labelAdapter?.onBindSegmentLabel(sectionIndex, segmentIndex, it)
                }
            }
        }
    }

    /**
     * With commitChange false the range is only previewed through the decorator. With it true,
     * every segment in the range takes the toggled value and the listener gets the full flattened
     * state list.
     */
    private fun updateSegments(commitChange: Boolean = false, simulate: Boolean = false) {
        val lowerBound = min(startIndex, endIndex)
        val upperBound = max(startIndex, endIndex)
        val segments = sections.flatMap { it.segments }
        // The toggle of the anchor's state: starting a drag on an unselected segment selects the
        // whole range, and starting on a selected one clears it.
        val selection = !(segments.getOrNull(startIndex)?.state ?: defaultState)
        // Gives the post-commit state only when committing; during a preview, the neighbours'
        // extremities are worked out from committed states.
        fun segmentState(segmentIndex: Int) =
            if (segmentIndex in lowerBound..upperBound && commitChange) selection
            else segments[segmentIndex].state
        segments.forEachIndexed { i, segment ->
            val simulatedSelection = if ((i in lowerBound..upperBound)) selection else null
            val before = segmentState(i)
            val statusStart =
                if (i > 0)
                    segmentState(i - 1)
                else
                    null
            val checked = segmentState(i)
            // Row start first, then a change of state with the previous segment, then a section start.
            val extremityStart =
                when {
                    // ROW wins over GROUP, which wins over SECTION; with 12 segments per row,
                    // indices 0, 12, 24 and so on are row starts. For index 0 the null previous
                    // state would otherwise count as GROUP.
                    i % (rowSize * sectionSize) == 0 -> SegmentState.Extremity.ROW
                    statusStart != checked -> SegmentState.Extremity.GROUP
                    i % (sectionSize) == 0 -> SegmentState.Extremity.SECTION
                    else -> SegmentState.Extremity.NONE
                }

            val statusEnd = segmentState(i)

            // The last segment has no next one, and null never equals a Boolean, so it gets GROUP
            // unless it also ends a row.
            val statusEnd2 =
                if (i < (sectionCount * sectionSize - 1))
                    segmentState(i + 1)
                else
                    null

            val extremityEnd =
                when {
                    // With 12 segments per row, indices 11, 23 and so on are row ends.
                    i % (rowSize * sectionSize) == rowSize * sectionSize - 1 -> SegmentState.Extremity.ROW
                    statusEnd2 != statusEnd -> SegmentState.Extremity.GROUP
                    i % (sectionSize) == sectionSize - 1 -> SegmentState.Extremity.SECTION
                    else -> SegmentState.Extremity.NONE
                }

            segmentDecorator?.let {
                // Gets the preview value only on commit; during a preview the decorator gets the
                // committed state here and the pending value through its third argument.
                val state = SegmentState(
                    start = extremityStart,
                    end = extremityEnd,
                    checked =
                        if (commitChange && simulatedSelection != null) simulatedSelection
                        else segment.state
                )

                it(
                    segment,
                    state,
                    if (simulatedSelection != null && !commitChange) simulatedSelection else null
                )
            }

            if (commitChange) {
                // Outside the range simulatedSelection is null, and before is then the segment's
                // own state, so only the range changes.
                segment.state = simulatedSelection ?: before
            }
        }

        if (commitChange) {
            onChangeListener?.let { it(segments.map { segment -> segment.state }, simulate) }
        }

        // Asks for a redraw after the decorator may have changed the segment views.
        invalidate()
    }

    companion object {

        /**
         * The preview-only decorator: segments a drag would change get half-transparent green or
         * red (alpha 128 of 255), and all others get solid green when selected or solid red when
         * not.
         */
        val EDITOR_DECORATOR: (Section.Segment, SegmentState, Boolean?) -> Unit =
            { segment, state, simulatedSelection ->
                val color =
                    when {
                        simulatedSelection == true && state.checked != simulatedSelection ->
                            Color.argb(
                                128,
                                Color.red(Color.GREEN),
                                Color.green(Color.GREEN),
                                Color.blue(Color.GREEN)
                            )
                        simulatedSelection == false && state.checked != simulatedSelection ->
                            Color.argb(
                                128,
                                Color.red(Color.RED),
                                Color.green(Color.RED),
                                Color.blue(Color.RED)
                            )
                        else ->
                            if (state.checked) Color.GREEN
                            else Color.RED
                    }

                segment.view.setBackgroundColor(color)
            }
    }
}
