/*
 * Turns each BrandAppLink case into a VIEW intent. Account help and TV records map to fixed https
 * pages. Security and download cases build evlevel deep links that carry the box id and the
 * caller's package name. Some cases also add the new-task flag.
 */
package common.data.apps.mapper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import common.domain.apps.model.BrandAppLink

/**
 * Used as a plain (BrandAppLink) -> Intent function; the context is read only for its package
 * name.
 */
internal class BrandAppLinkToIntent(
    private val context: Context
) : (BrandAppLink) -> Intent {
    override fun invoke(data: BrandAppLink): Intent {
        // ShowPath Base64-encodes the start path without line breaks and then URI-encodes it, as
        // startPathEncoded=true announces; e.g. "/a" becomes "L2E=" and then "L2E%3D". Uri.encode
        // escapes any '/', '+' or '=' in the Base64 output, so the value stays one path segment.
        val uri = when (data) {
            is BrandAppLink.Account.ShowHelp -> "https://brand.example/app/account/assistance"

            is BrandAppLink.Security.LiveFeed -> {
                "evlevel://home/%s/camera/%s/live?caller=%s".format(
                    data.boxId,
                    data.cameraId,
                    context.packageName
                )
            }

            is BrandAppLink.Download.ShowPath -> {
                "evlevel://files/%s/path/%s?caller=%s&startPathEncoded=true".format(
                    data.boxId,
                    Uri.encode(
                        Base64.encodeToString(data.startPath.toByteArray(), Base64.NO_WRAP),
                        "UTF-8"
                    ),
                    context.packageName
                )
            }

            is BrandAppLink.Download.StartApp -> {
                "evlevel://files/%s?caller=%s".format(
                    data.boxId,
                    context.packageName
                )
            }

            is BrandAppLink.Download.VpnClient -> {
                "evlevel://files/%s/vpnclient?caller=%s".format(
                    data.boxId,
                    context.packageName
                )
            }

            is BrandAppLink.Tv.ShowRecords -> "https://tv.example/home/npvr"
        }

        // The intent's target is resolved by the system from the URI, and no component is set.
        return Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
            // FLAG_ACTIVITY_NEW_TASK is added for StartApp, ShowPath, ShowHelp and VpnClient;
            // LiveFeed and ShowRecords get no extra flags.
            when (data) {
                is BrandAppLink.Download.StartApp -> {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                is BrandAppLink.Download.ShowPath -> {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                is BrandAppLink.Security.LiveFeed -> {}
                is BrandAppLink.Tv.ShowRecords -> {}

                is BrandAppLink.Account.ShowHelp -> {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                is BrandAppLink.Download.VpnClient -> {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        }
    }
}
