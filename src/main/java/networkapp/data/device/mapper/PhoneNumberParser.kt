package networkapp.data.device.mapper

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import networkapp.domain.equipment.model.PhoneNumber

class PhoneNumberParser : (String) -> PhoneNumber {

    private val phoneNumberUtils = PhoneNumberUtil.getInstance()

    override fun invoke(phone: String) =
            try {
                // Numbers without an international prefix are read as FR numbers.
                val phoneNumber = phoneNumberUtils.parse(phone, "FR")
                // An empty dialing format falls back to the raw input.
                val intlPhone = phoneNumberUtils.formatNumberForMobileDialing(phoneNumber, "FR", false)!!
                        .takeIf { it.isNotEmpty() }
                        ?: phone

                // isNational is true only for country code 33, the code of the FR default region.
                PhoneNumber(intlPhone, phoneNumber.countryCode == 33)
            } catch (e: NumberParseException) {
                // Unparseable input is kept as typed and treated as national.
                PhoneNumber(phone, isNational = true)
            }
}
