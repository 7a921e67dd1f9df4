package networkapp.presentation.vpn.server.file.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The WireGuard user whose configuration file is wanted, and what to do with the file.
 */
@Parcelize
data class VpnConfigurationFileResult(
    val userName: String,
    val fileUsage: FileUsage
) : Parcelable {
    enum class FileUsage {
        DOWNLOAD,
        SEND
    }
}
