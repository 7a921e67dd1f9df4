/*
 * Internal implementation of CustomerAccountLinkRepository whose single override takes no
 * arguments and returns Unit.
 */
package networkapp.data.useraccount.repository

import common.domain.useaccount.repository.CustomerAccountLinkRepository

internal class CustomerAccountLinkRepositoryImpl : CustomerAccountLinkRepository {
    override fun getCustomerAccountLoginWifiLinkUrl() {
    }
}
