/*
 * Builds the single remote-control shortcut description that CreateShortcutActivity returns to the
 * launcher. The JvmName lets Java callers reach getShortcutInfo as a static method on
 * RemoteShortcutHelper.
 */
@file:JvmName("RemoteShortcutHelper")

package networkapp.presentation.remote.standalone.ui

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import fr.evlevel.network.R

fun getShortcutInfo(context: Context): ShortcutInfoCompat {
    // This id is also passed to reportShortcutUsed in RemoteControlActivity, so changing one
    // without the other breaks the link.
    return ShortcutInfoCompat.Builder(context, "remote_control_dynamic")
        .setShortLabel(context.getString(R.string.remote_shortcut_short_label))
        .setLongLabel(context.getString(R.string.remote_shortcut_long_label))
        .setIcon(
            IconCompat.createWithResource(
                context,
                R.mipmap.ic_remote_shortcut
            )
        )
        .setIntents(
            arrayOf(
                Intent(
                    context,
                    RemoteControlActivity::class.java
                ).apply {
                    // Each launch from the shortcut starts RemoteControlActivity in a fresh,
                    // cleared task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    action = "fr.evlevel.connect.REMOTE_CONTROL"
                }
            )
        )
        .build()
}
