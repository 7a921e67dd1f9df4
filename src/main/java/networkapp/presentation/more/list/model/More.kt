/*
 * Holds the data shown on the more screen: the cards, and the entries that the mapper groups into
 * sections by their sealed sub-interface.
 */
package networkapp.presentation.more.list.model

import android.content.Intent
import common.presentation.common.model.Box

data class More(
    val cards: Cards,
    val entries: List<Entry>,
) {
    /**
     * Each entry kind (MyEvlevel, Settings, Info, Debug) becomes one section. Box entries allow a
     * null box.
     */
    sealed interface Entry {
        sealed interface MyEvlevel : Entry {
            data class BoxList(val box: Box?) : MyEvlevel
        }

        sealed interface Settings : Entry {
            data object Security : Settings
            data object Notifications : Settings
        }

        sealed interface Info : Entry {
            data object Support : Info
            data object BugReport : Info
            data object Review : Info
            data object MoreApps : Info
            data object About : Info
        }

        sealed interface Debug : Entry {
            data object General : Debug
            data class BoxPreferences(val box: Box?) : Debug
        }
    }

    data class Cards(
        val entries: List<Type>,
        val currentIndex: Int,
    ) {
        /**
         * Each card type exposes an Int id. Every object type returns its own fixed constant.
         */
        sealed interface Type {
            val id: Int

            data object WifiPlanning : Type {
                override val id: Int get() = 2041104919
            }

            data object WifiSleepPlanning : Type {
                override val id: Int get() = 1204778202
            }

            data object EditWifiConfig : Type {
                override val id: Int get() = 1282385830
            }

            data object WifiSharing : Type {
                override val id: Int get() = -434090270
            }

            data object WifiDiagnostic : Type {
                override val id: Int get() = 275478497
            }
            /**
             * Unlike the fixed ids, this id comes from the data class hashCode, which is computed
             * from the intent. It changes with the intent it wraps.
             */
            data class FilesApp(val intent: Intent) : Type {
                override val id: Int get() = hashCode()
            }
        }
    }
}
