/*
 * Box discovery repository type that declares no members.
 */
package common.domain.box.repository

interface BoxDiscoveryRepository
