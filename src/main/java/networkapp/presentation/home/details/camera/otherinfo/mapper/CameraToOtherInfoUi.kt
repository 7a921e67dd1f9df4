/*
 * Turns a Camera's optional details into the labelled text rows for its other-info screen. MAC and
 * IPv4 always appear, with "-" when missing. IPv6 and down time appear only when present.
 */
package networkapp.presentation.home.details.camera.otherinfo.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.home.common.mapper.LongToDateLabel
import networkapp.presentation.home.details.camera.details.model.Camera
import networkapp.presentation.home.details.common.model.OtherInfoItem
import networkapp.presentation.home.details.common.model.OtherInfoSimpleTextItem

internal class CameraToOtherInfoUi(
    private val context: Context
) : (Camera) -> List<OtherInfoItem> {

    /**
     * Built once per mapper instance and reused to format the down time after it is converted to
     * Long.
     */
    private val dateMapper = LongToDateLabel(context)

    override fun invoke(camera: Camera): List<OtherInfoItem> {
        // A camera with null details yields an empty list, not rows of dashes.
        return camera.details?.let {
            // An absent IPv6 or down time becomes a null entry here that filterNotNull drops, so a
            // camera with only a MAC gives two rows, in order: its MAC, then "-" for IPv4.
            arrayOf(
                OtherInfoSimpleTextItem(R.string.camera_other_info_mac, context, it.macAddress ?: "-"),
                OtherInfoSimpleTextItem(R.string.camera_other_info_ipv4, context, it.ipv4 ?: "-"),
                it.ipv6?.let { ipV6 -> OtherInfoSimpleTextItem(R.string.camera_other_info_ipv6, context, ipV6) },
                it.downTime?.let { downTime ->
                    OtherInfoSimpleTextItem(
                        R.string.camera_other_info_downtime,
                        context,
                        dateMapper(downTime.toLong())
                    )
                },
            ).filterNotNull()
        } ?: kotlin.run {
            emptyList()
        }
    }
}
