/*
 * Reads the VPN-disable screen's navigation argument from a Bundle into a typed args object. The
 * one required value, boxType, is fetched with the untyped Bundle.get and cast to BoxType. A
 * missing key or a null value raises IllegalArgumentException.
 */
package common.presentation.pairing.vpn.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import common.presentation.common.model.BoxType
import java.io.Serializable

data class VpnDisableFragmentArgs(
	val boxType: BoxType,
) : NavArgs
{
	@Suppress("UNCHECKED_CAST")
	companion object
	{
		@JvmStatic
		fun fromBundle(bundle: Bundle): VpnDisableFragmentArgs
		{
			bundle.classLoader = VpnDisableFragmentArgs::class.java.classLoader

			val __boxType : BoxType?
			if (bundle.containsKey("boxType"))
			{
				// This fails unless BoxType can be stored in a Bundle as Parcelable or
				// Serializable. In that case an UnsupportedOperationException is thrown before any
				// value is read.
				if (!Parcelable::class.java.isAssignableFrom(BoxType::class.java) &&
					!Serializable::class.java.isAssignableFrom(BoxType::class.java))
				{
					throw UnsupportedOperationException("${BoxType::class.java.name}" +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// The cast targets the nullable type, so a stored null passes it and is caught
				// just below. A value of another type fails the cast with ClassCastException.
				__boxType = bundle.get("boxType") as BoxType?
				if (__boxType == null)
				{
					throw IllegalArgumentException("Argument \"boxType\" is marked as non-null but was passed a null value.")
				}
			}
			else
			{
				throw IllegalArgumentException("Required argument \"boxType\" is missing and does not have an android:defaultValue")
			}

			return VpnDisableFragmentArgs(__boxType)
		}
	}
}
