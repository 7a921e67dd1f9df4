/*
 * Marker interface for exception categories, made Parcelable so implementations can be stored in a
 * Bundle.
 */
package common.presentation.common.model

import android.os.Parcelable

interface ExceptionType : Parcelable
