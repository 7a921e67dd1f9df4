/*
 * Mirrors a RecyclerView.Adapter's items as views placed straight into a ConstraintLayout and
 * ordered by a Flow helper, with no RecyclerView. Range change, insert and remove notifications
 * are queued in pendingActions. Each one cancels the earlier main-thread post and posts a replay,
 * so a burst of notifications is applied once, against the whole queue. The replay creates,
 * rebinds or removes holders and keeps three things in the same order: viewHolders, the container
 * children after indexOffset, and the Flow's referencedIds. Moves are applied at once after
 * flushing the queue, and full data set changes are ignored.
 */
package fr.evlevel.lib.ui.core.view.list

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import networkapp.presentation.home.home.ui.HomeViewHolder
import java.util.TreeMap

/**
 * Views are only made on insert notifications. Items already in the adapter when the wrapper is
 * built get no views until they are notified as inserted.
 */
class FlowAdapterWrapper<T : RecyclerView.ViewHolder>(
    private val flow: Flow,
    private val container: ConstraintLayout,
    private val adapter: RecyclerView.Adapter<T>
) {

    /**
     * refresh() runs once per rebound, added or removed view. A batch touching n items calls it n
     * times.
     */
    var onChangeListener: HomeViewHolder.DecoratorListener? = null
    /**
     * After a replay, index i holds the holder bound to adapter position i.
     */
    private val viewHolders: MutableList<T> = ArrayList()
    /**
     * Read once at construction. Children already in the container stay in front, and item i is
     * added at child index indexOffset + i.
     */
    private val indexOffset = container.childCount
    /**
     * Kept in arrival order. The Change filter and the Change offset compare entries with indexOf.
     * These are plain classes, so entries match by identity and two identical notifications stay
     * distinct.
     */
    private val pendingActions = ArrayList<DataChange>()
    /**
     * Posting to the main looper runs the replay on the UI thread, after the current message has
     * finished.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the latest posted replay so onItemRangeMoved can cancel it and run it at once.
     */
    private var pendingReplay: Runnable? = null

    init {
        adapter.registerAdapterDataObserver(DataObserver())
    }

    /**
     * `position` is the adapter position as notified. It is also the key that groups entries
     * during replay.
     */
    sealed interface DataChange {
        val position: Int
        class Remove(override val position: Int, val count: Int) : DataChange
        class Change(override val position: Int, val count: Int) : DataChange
        class Insert(override val position: Int, val count: Int) : DataChange
    }

    private inner class DataObserver : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            // Full data set changes are not handled
        }

        /**
         * Queues a Change, then reschedules the shared replay.
         */
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            pendingActions.add(DataChange.Change(positionStart, itemCount))
            // Dropping every pending message on this private handler means only the newest replay
            // runs, and it handles everything queued so far.
            handler.removeCallbacksAndMessages(null)
            handler.post(Runnable {
                // A Change that a Remove queued after it at its position wholly removes is dropped.
                // The rest is stably sorted into removes, inserts, then changes, and grouped by
                // position. TreeMap then walks the groups in ascending position.
                val actions = pendingActions
                    .filter { if (it is DataChange.Change && pendingActions.isNotEmpty()) pendingActions.find { that -> that is DataChange.Remove && it.position == that.position && it.count <= that.count && pendingActions.indexOf(that) > pendingActions.indexOf(it) } == null else true }
                    .sortedWith { a, b -> compareValues(processPriority[a::class], processPriority[b::class]) }
                    .groupBy({ it.position }, { it })
                // Holds the net number of items inserted minus removed by the groups already
                // replayed, all at lower positions. Example: Insert(0, 2) then Remove(5, 1) puts
                // positionOffset at 2 after group 0, so the remove acts on index 7.
                var positionOffset = 0
                // TreeMap orders the groups by ascending position. Inside a group the stable sort
                // keeps arrival order among entries of the same kind.
                TreeMap(actions).entries.forEach { action ->
                    var groupOffset = 0
                    action.value.forEach { change ->
                        when (change) {
                            is DataChange.Change -> {
                                // The group offset is added too, so a Change queued with an Insert
                                // of 3 at the same position rebinds the items after the three new
                                // ones. A Remove queued before the Change is not subtracted: the
                                // Change was notified at the item that then sat there.
                                val position = change.position + positionOffset + groupOffset + action.value.filterIsInstance<DataChange.Remove>().filter { pendingActions.indexOf(it) < pendingActions.indexOf(change) }.sumOf { it.count }
                                (position until position + change.count)
                                    .filter { it in 0 until adapter.itemCount }
                                    .filter { it in 0 until viewHolders.size }
                                    .forEach {
                                        // Indices outside either the adapter or the holder list
                                        // are skipped without error, so a Change reaching past the
                                        // end rebinds only what exists.
                                        val holder = viewHolders[it]
                                        // Rebinds the existing holder in place. No view is created
                                        // or moved.
                                        adapter.onBindViewHolder(holder, it)
                                        onChangeListener?.let { listener -> listener.refresh() }
                                    }
                            }

                            is DataChange.Insert -> {
                                // Example: Insert(2, 3) with positionOffset 0 creates holders for
                                // positions 2, 3 and 4, in that order.
                                val position = change.position + positionOffset
                                (position until position + change.count).forEach { viewPosition ->
                                    val holder = adapter.onCreateViewHolder(
                                        container,
                                        adapter.getItemViewType(viewPosition)
                                    )
                                    // The holder is bound before its view enters the container.
                                    adapter.onBindViewHolder(holder, viewPosition)
                                    holder.itemView.apply {
                                        // Flow references its views by id, so each new view needs
                                        // a unique id.
                                        id = View.generateViewId()
                                        container.addView(this, indexOffset + viewPosition)
                                        // The id is inserted at the same index as the holder, so
                                        // Flow places views in adapter order. viewPosition must
                                        // not exceed the current id count, or the list insert
                                        // throws.
                                        flow.referencedIds = flow.referencedIds.toMutableList()
                                            .apply { add(viewPosition, id) }.toIntArray()
                                        onChangeListener?.let { listener -> listener.refresh() }
                                    }
                                    // Added after the view, so the next viewPosition in this loop
                                    // lands right behind it in all three lists.
                                    viewHolders.add(viewPosition, holder)
                                }
                                // A Change later in the same group is shifted past the new items,
                                // and later groups get the shift through positionOffset.
                                groupOffset += change.count
                            }

                            is DataChange.Remove -> {
                                // Example: Remove(1, 2) with no offset deletes index 1 twice. Each
                                // removeAt pulls the next item down, so original items 1 and 2
                                // both go.
                                val position = change.position + positionOffset
                                (position until position + change.count).forEach {
                                    val child = viewHolders[position].itemView
                                    // Detached from the Flow before leaving the container, so the
                                    // helper no longer refers to the view.
                                    flow.removeView(child)
                                    container.removeView(child)
                                    onChangeListener?.let { listener -> listener.refresh() }
                                    viewHolders.removeAt(position)
                                }
                                // A negative group offset moves later groups back by the count
                                // removed here.
                                groupOffset -= change.count
                            }
                        }
                    }
                    // Applied only after the whole group, so entries sharing a position all start
                    // from the same base.
                    positionOffset += groupOffset
                }
                // Clearing after the replay lets notifications that arrive later start a fresh
                // queue.
                pendingActions.clear()
            }.also { pendingReplay = it })
        }

        /**
         * Queues an Insert and reschedules the same replay body as onItemRangeChanged.
         */
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            pendingActions.add(DataChange.Insert(positionStart, itemCount))
            handler.removeCallbacksAndMessages(null)
            // This is a copy of the replay in onItemRangeChanged. Whichever of the three callbacks
            // posts last runs the replay for the whole queue, so an edit to only one copy takes
            // effect only when that callback fires last.
            handler.post(Runnable {
                val actions = pendingActions
                    .filter { if (it is DataChange.Change && pendingActions.isNotEmpty()) pendingActions.find { that -> that is DataChange.Remove && it.position == that.position && it.count <= that.count && pendingActions.indexOf(that) > pendingActions.indexOf(it) } == null else true }
                    .sortedWith { a, b -> compareValues(processPriority[a::class], processPriority[b::class]) }
                    .groupBy({ it.position }, { it })
                var positionOffset = 0
                TreeMap(actions).entries.forEach { action ->
                    var groupOffset = 0
                    action.value.forEach { change ->
                        when (change) {
                            is DataChange.Change -> {
                                val position = change.position + positionOffset + groupOffset + action.value.filterIsInstance<DataChange.Remove>().filter { pendingActions.indexOf(it) < pendingActions.indexOf(change) }.sumOf { it.count }
                                (position until position + change.count)
                                    .filter { it in 0 until adapter.itemCount }
                                    .filter { it in 0 until viewHolders.size }
                                    .forEach {
                                        val holder = viewHolders[it]
                                        adapter.onBindViewHolder(holder, it)
                                        onChangeListener?.let { listener -> listener.refresh() }
                                    }
                            }

                            is DataChange.Insert -> {
                                val position = change.position + positionOffset
                                (position until position + change.count).forEach { viewPosition ->
                                    val holder = adapter.onCreateViewHolder(
                                        container,
                                        adapter.getItemViewType(viewPosition)
                                    )
                                    adapter.onBindViewHolder(holder, viewPosition)
                                    holder.itemView.apply {
                                        id = View.generateViewId()
                                        container.addView(this, indexOffset + viewPosition)
                                        flow.referencedIds = flow.referencedIds.toMutableList()
                                            .apply { add(viewPosition, id) }.toIntArray()
                                        onChangeListener?.let { listener -> listener.refresh() }
                                    }
                                    viewHolders.add(viewPosition, holder)
                                }
                                groupOffset += change.count
                            }

                            is DataChange.Remove -> {
                                val position = change.position + positionOffset
                                (position until position + change.count).forEach {
                                    val child = viewHolders[position].itemView
                                    flow.removeView(child)
                                    container.removeView(child)
                                    onChangeListener?.let { listener -> listener.refresh() }
                                    viewHolders.removeAt(position)
                                }
                                groupOffset -= change.count
                            }
                        }
                    }
                    positionOffset += groupOffset
                }
                pendingActions.clear()
            }.also { pendingReplay = it })
        }

        /**
         * Moves bypass the queue and run at once, after any queued changes are replayed, and only
         * the single item at fromPosition is moved.
         */
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            // Running the queued replay synchronously first means the move acts on holders that
            // match the adapter's state before the move. That replay also clears the queue.
            if (pendingActions.isNotEmpty()) pendingReplay?.let { handler.removeCallbacks(it); it.run() }
            // Only viewHolders and the Flow's id order change. The views keep their current child
            // index in the container.
            viewHolders.add(toPosition, viewHolders.removeAt(fromPosition))
            (flow as ConstraintHelper).apply {
                // Example: ids [a, b, c] moved from 0 to 2 become [b, c, a].
                referencedIds = ArrayList(referencedIds.toMutableList())
                    .apply { add(toPosition, removeAt(fromPosition)) }.toIntArray()
            }
        }

        /**
         * Queues a Remove and reschedules the same replay body as onItemRangeChanged.
         */
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            pendingActions.add(DataChange.Remove(positionStart, itemCount))
            handler.removeCallbacksAndMessages(null)
            // Same replay as in onItemRangeChanged. Keep it in step with the other two copies.
            handler.post(Runnable {
                val actions = pendingActions
                    .filter { if (it is DataChange.Change && pendingActions.isNotEmpty()) pendingActions.find { that -> that is DataChange.Remove && it.position == that.position && it.count <= that.count && pendingActions.indexOf(that) > pendingActions.indexOf(it) } == null else true }
                    .sortedWith { a, b -> compareValues(processPriority[a::class], processPriority[b::class]) }
                    .groupBy({ it.position }, { it })
                var positionOffset = 0
                TreeMap(actions).entries.forEach { action ->
                    var groupOffset = 0
                    action.value.forEach { change ->
                        when (change) {
                            is DataChange.Change -> {
                                val position = change.position + positionOffset + groupOffset + action.value.filterIsInstance<DataChange.Remove>().filter { pendingActions.indexOf(it) < pendingActions.indexOf(change) }.sumOf { it.count }
                                (position until position + change.count)
                                    .filter { it in 0 until adapter.itemCount }
                                    .filter { it in 0 until viewHolders.size }
                                    .forEach {
                                        val holder = viewHolders[it]
                                        adapter.onBindViewHolder(holder, it)
                                        onChangeListener?.let { listener -> listener.refresh() }
                                    }
                            }

                            is DataChange.Insert -> {
                                val position = change.position + positionOffset
                                (position until position + change.count).forEach { viewPosition ->
                                    val holder = adapter.onCreateViewHolder(
                                        container,
                                        adapter.getItemViewType(viewPosition)
                                    )
                                    adapter.onBindViewHolder(holder, viewPosition)
                                    holder.itemView.apply {
                                        id = View.generateViewId()
                                        container.addView(this, indexOffset + viewPosition)
                                        flow.referencedIds = flow.referencedIds.toMutableList()
                                            .apply { add(viewPosition, id) }.toIntArray()
                                        onChangeListener?.let { listener -> listener.refresh() }
                                    }
                                    viewHolders.add(viewPosition, holder)
                                }
                                groupOffset += change.count
                            }

                            is DataChange.Remove -> {
                                val position = change.position + positionOffset
                                (position until position + change.count).forEach {
                                    val child = viewHolders[position].itemView
                                    flow.removeView(child)
                                    container.removeView(child)
                                    onChangeListener?.let { listener -> listener.refresh() }
                                    viewHolders.removeAt(position)
                                }
                                groupOffset -= change.count
                            }
                        }
                    }
                    positionOffset += groupOffset
                }
                pendingActions.clear()
            }.also { pendingReplay = it })
        }

    }

    companion object {
        /**
         * Sort keys for the replay, lowest first: removes, then inserts, then changes. Within one
         * position, removes run before any insert.
         */
        private val processPriority = mapOf(
            DataChange.Remove::class to 0,
            DataChange.Insert::class to 1,
            DataChange.Change::class to 2,
        )
    }

}
