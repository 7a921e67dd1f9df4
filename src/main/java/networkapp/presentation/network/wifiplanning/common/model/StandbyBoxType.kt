package networkapp.presentation.network.wifiplanning.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Box generation that the standby help and mode picker draw for: V8 stands for the Dsl and Pop
 * boxes, V9 for the Ultra and Delta boxes.
 */
@Parcelize
enum class StandbyBoxType : Parcelable {
    V8,
    V9
}
