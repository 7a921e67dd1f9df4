/*
 * Orders home devices by equipment kind and trims the list to at most six entries. Sorting is
 * stable, so devices of equal rank keep their input order, and kinds missing from the priority map
 * rank 0 and come first.
 */
package networkapp.presentation.home.home.mappers

import kotlin.reflect.KClass
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.home.model.HomeDevice

class TruncateHomeDeviceListMapper : (List<HomeDevice>) -> List<HomeDevice> {

    companion object {
        /**
         * Lower values sort earlier; both phone states share the top rank 5, so phones always end
         * the sorted list.
         */
        private val classPriority: Map<KClass<out Equipment>, Int> = mapOf(
            Equipment.Server::class to 1,
            Equipment.Player::class to 2,
            Equipment.Repeater::class to 3,
            Equipment.Camera::class to 4,
            Equipment.Phone.Online::class to 5,
            Equipment.Phone.Offline::class to 5
        )
    }

    override fun invoke(list: List<HomeDevice>): List<HomeDevice> =
        list.sortedWith { o1, o2 ->
            val o1Class = o1.equipment::class
            val o2Class = o2.equipment::class
            (classPriority[o1Class] ?: 0) - (classPriority[o2Class] ?: 0)
        }.run {
            when {
                // Only slice if there are at least 6 elements
                size < 6 -> this
                // keep the last Phone outside of the 6 first elements
                last().equipment is Equipment.Phone -> toMutableList()
                    .let {
                        // For example, eight devices ending in a phone yield the first five plus
                        // that phone, six in total.
                        val last = it.removeAt(it.lastIndex)
                        it.subList(0, 5).apply {
                            add(last)
                        }
                    }
                // else : just keep the 6 first elements
                else -> subList(0, 6)
            }
        }
}
