package common.domain.useaccount.repository

/**
 * Link into the customer account site used to fetch the Wi-Fi keys.
 */
interface CustomerAccountLinkRepository {
    fun getCustomerAccountLoginWifiLinkUrl()
}
