package common.domain.box.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so every field must stay parcelable.
 */
@Parcelize
data class BoxModel(
    /**
     * Box custom name
     */
    val name: String?,

    val defaultName: String,

    /**
     * Box id
     */
    val id: String,

    /**
     * Box model
     */
    val model: Type = Type.UNKNOWN,

    /**
     *  Local box device load from local data.
     */
    val isLocal: Boolean,

    val isPaired: Boolean = true,

    val externalToken: String? = null,

    val apiVersion: ApiVersion? = null,
) : Parcelable {

    enum class Type {
        REVOLUTION,
        MINI,
        DELTA,
        ONE,
        UNKNOWN,
        V8,
        V8_ILIAD,
        V9,
        V9_ANNIVERSARY,
        CRYSTAL,
        /**
         * The leading underscore lets the name start with a digit.
         */
        _4G
    }
}
