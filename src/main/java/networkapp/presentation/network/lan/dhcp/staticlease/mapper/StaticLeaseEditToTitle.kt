/*
 * Builds the editor screen title. For a new lease it uses the new-rule string resource, otherwise
 * the edit-rule one, and both get the static lease string resource as the parameter.
 */
package networkapp.presentation.network.lan.dhcp.staticlease.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import networkapp.presentation.network.lan.dhcp.staticlease.model.StaticLeaseEdit

class StaticLeaseEditToTitle : (StaticLeaseEdit) -> ParametricStringUi {

    override fun invoke(staticLease: StaticLeaseEdit): ParametricStringUi {
        return when {
            staticLease.isNew -> ParametricStringUi.createFromRes(intArrayOf(R.string.static_lease), R.string.dhcp_settings_rule_new)
            else -> ParametricStringUi.createFromRes(intArrayOf(R.string.static_lease), R.string.dhcp_settings_rule_edit)
        }
    }
}
