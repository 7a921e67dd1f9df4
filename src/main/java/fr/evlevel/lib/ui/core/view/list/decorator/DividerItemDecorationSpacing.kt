/*
 * Draws a vertical list's dividers under each item, inset left and right by a dimension resource,
 * while skipping items whose adapter view type is in noDecorationViewTypes and, unless flagged,
 * the last item. getItemOffsets and onDraw both ask isDecorated, which checks the position range,
 * the view type and the footer flags. An optional extra divider is drawn above position 0. Setting
 * a drawable reloads the inset, and any orientation request is forced to vertical.
 */
package fr.evlevel.lib.ui.core.view.list.decorator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.network.R

class DividerItemDecorationSpacing(
    val context: Context,
    val noDecorationViewTypes: IntArray?
) : DividerItemDecoration(context, RecyclerView.VERTICAL) {
    var decorateHeader = false
    var decorateFooter = true
    // The last item's divider is drawn whatever its view type.
    var forceDecorateFooter = false
    var _orientation = RecyclerView.VERTICAL
    val animate = true
    var _spacingPx = 0

    private fun drawHorizontalDivider(
        mDivider: Drawable,
        child: View,
        left: Int,
        right: Int,
        canvas: Canvas,
        edge: Int
    ) {
        val layoutParams = child.layoutParams as RecyclerView.LayoutParams
        // The divider starts at the child's top or bottom edge plus its margin. While animating,
        // it follows the child's translationY, so it moves with item animations; for example,
        // bottom 200, margin 4 and translationY 10 gives 214.
        val top: Int =
            (if (edge == ALIGN_TOP) {
                child.top + layoutParams.topMargin
            } else {
                child.bottom + layoutParams.bottomMargin
            }) + (if (animate) child.translationY.toInt() else 0)
        val bottom: Int = top + mDivider.intrinsicHeight
        if (_orientation == RecyclerView.VERTICAL) {
            // The inset is applied to both horizontal ends.
            mDivider.setBounds(left + _spacingPx, top, right - _spacingPx, bottom)
        } else {
            mDivider.setBounds(left, top + _spacingPx, right - _spacingPx, bottom)
        }
        if (animate) {
            // The divider fades with the child, scaled from the child's 0..1 alpha.
            mDivider.alpha = (child.alpha * 254).toInt()
        }
        mDivider.draw(canvas)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (noDecorationViewTypes == null) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        val pos = parent.getChildAdapterPosition(view)
        // Space is reserved only when this item and the next are both decorated. For the last
        // item, pos + 1 is out of range, so it never gets an offset here even when its divider is
        // drawn.
        if (isDecorated(pos, parent) && isDecorated(pos + 1, parent)) {
            super.getItemOffsets(outRect, view, parent, state)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    private fun isDecorated(pos: Int, parent: RecyclerView): Boolean {
        // Out-of-range positions return false. This includes -1, which getChildAdapterPosition
        // gives for a child no longer bound to the adapter.
        if (parent.adapter?.itemCount ?: 0 <= pos || pos < 0) {
            return false
        }
        val viewType: Int = parent.adapter?.getItemViewType(pos) ?: 0
        val decorateType = noDecorationViewTypes?.let {
            !it.contains(viewType)
        } ?: true
        var decorateAlign = true
        // The last item follows decorateFooter instead of always being decorated.
        // forceDecorateFooter returns before the view-type check, so it also overrides an excluded
        // type.
        if (pos == parent.adapter!!.itemCount - 1) {
            decorateAlign = decorateFooter
            if (forceDecorateFooter) return true
        }
        return decorateType && decorateAlign
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val mDivider = drawable
        if (mDivider == null) {
            return
        }
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // The header divider is drawn only while the child at adapter position 0 is attached, and
        // only along its top edge.
        if (decorateHeader && parent.childCount > 0) {
            if (isDecorated(0, parent)) {
                for (child in parent.children) {
                    val pos = parent.getChildAdapterPosition(child)
                    if (pos == 0) {
                        drawHorizontalDivider(mDivider, child, left, right, c, ALIGN_TOP)
                    }
                }
            }
        }
        for (child in parent.children) {
            val pos = parent.getChildAdapterPosition(child)
            if (isDecorated(pos, parent)) {
                drawHorizontalDivider(mDivider, child, left, right, c, ALIGN_BOTTOM)
            }
        }
    }

    override fun setDrawable(drawable: Drawable) {
        super.setDrawable(drawable)
        // _spacingPx stays 0 until a drawable is set through this method.
        _spacingPx = context.resources.getDimension(R.dimen.list_divider_margins).toInt()
    }

    override fun setOrientation(orientation: Int) {
        // The requested orientation is ignored; both the parent and _orientation stay vertical.
        super.setOrientation(RecyclerView.VERTICAL)
        _orientation = RecyclerView.VERTICAL
    }

    private companion object {
        // Edge of the child along which the divider is drawn
        const val ALIGN_TOP = 1
        const val ALIGN_BOTTOM = 2
    }
}
