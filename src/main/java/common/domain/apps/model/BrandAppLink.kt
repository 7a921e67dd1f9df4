/*
 * Sealed hierarchy of in-app link targets, grouped into security, TV, download and account; the
 * data classes carry the box, camera and path IDs their target needs.
 */
package common.domain.apps.model

sealed interface BrandAppLink {
    sealed interface Security: BrandAppLink {
        data class LiveFeed(val boxId: String, val cameraId: String): Security
    }

    sealed interface Tv: BrandAppLink {
        data object ShowRecords: Tv
    }

    sealed interface Download: BrandAppLink {
        data class ShowPath(val boxId: String, val startPath: String): Download
        data class StartApp(val boxId: String): Download
        data class VpnClient(val boxId: String): Download
    }

    sealed interface Account: BrandAppLink {
        data object ShowHelp : Account
    }
}
