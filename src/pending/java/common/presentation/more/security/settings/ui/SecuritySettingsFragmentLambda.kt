/*
 * Forwards a navigation result to one of two fragments, chosen by class id.
 */
package common.presentation.more.security.settings.ui

import androidx.fragment.app.Fragment
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import networkapp.presentation.network.lan.dhcp.common.model.IpRange
import networkapp.presentation.network.lan.dhcp.iprange.ui.DhcpIpRangeFragment

class SecuritySettingsFragmentLambda(private val classId: Int, private val fragment: Fragment) : (Any?) -> Unit
{
    override fun invoke(value: Any?) {
        // Id 0 passes the value on as a biometric result code. Any other id casts it to an IP
        // range, sends it under the fragment's result key, then dismisses the fragment.
        when (classId) {
            0 -> (fragment as SecuritySettingsFragment).onBioAuthResult(value as Int)
            else -> {
                val range = value as IpRange
                val fr = fragment as DhcpIpRangeFragment
                fr.setNavigationResult(fr.args.resultKey, range)
                fr.dismiss()
            }
        }
    }
}
