/*
 * Empty interface that declares no members for implementations to provide.
 */
package common.domain.box.repository

interface BoxPowerManagementRepository {

}
