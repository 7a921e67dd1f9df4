/*
 * Exposes stored security settings read-only; changes go through putSecuritySettings.
 */
package common.data.security.repository

import common.data.security.entity.SecuritySettings

interface SecuritySettingsRepository {
    val securitySettings: SecuritySettings
    fun putSecuritySettings(securitySettings: SecuritySettings)
}
