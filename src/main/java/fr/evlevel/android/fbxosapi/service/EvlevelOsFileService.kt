package fr.evlevel.android.fbxosapi.service

import com.squareup.picasso.Picasso
import fr.evlevel.android.fbxosapi.utils.FbxLogger

/**
 * File and image access of one box, through the box's own Picasso (its client trusts the box's
 * certificate and sends the session).
 */
class EvlevelOsFileService(
    val picasso: Picasso,
    val boxId: String,
    val logger: FbxLogger,
)
