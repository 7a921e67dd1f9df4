/*
 * Formats a raw phone number for display with libphonenumber, in national or international style
 * depending on the isNational flag.
 */
package networkapp.presentation.home.details.phone.common.mapper

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import networkapp.presentation.home.details.phone.common.model.PhoneNumber

internal class PhoneNumberToUi : (PhoneNumber) -> String {

	override fun invoke(number: PhoneNumber): String {
		return number.rawNumber.let { phoneNumberCall ->
			try {
				val phoneNumberUtil = PhoneNumberUtil.getInstance()
				// The number is parsed with no default region, so only numbers that carry their
				// own country code, such as ones starting with +, can parse. Any
				// NumberParseException falls through to the catch, which returns the raw string
				// unchanged.
				val phoneNumber = phoneNumberUtil.parse(phoneNumberCall, null)
				val phoneNumberFormat =
					if (number.isNational) PhoneNumberUtil.PhoneNumberFormat.NATIONAL
					else PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
				phoneNumberUtil.format(phoneNumber, phoneNumberFormat)
			} catch (e: NumberParseException) {
				phoneNumberCall
			}
		}
	}
}
