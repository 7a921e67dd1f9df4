package common.presentation.update.auto.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Holder for the API "major" and "minor" values.
 */
@Parcelize
data class TargetApiVersion(val major: Int, val minor: Int) : Parcelable
