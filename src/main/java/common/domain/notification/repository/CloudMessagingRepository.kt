/*
 * Cloud messaging repository type that declares no members.
 */
package common.domain.notification.repository

interface CloudMessagingRepository
