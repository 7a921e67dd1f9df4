/*
 * Declares CloudMessagingRepositoryImpl as an empty class with no constructor parameters or
 * members.
 */
package networkapp.data.notification.repository

class CloudMessagingRepositoryImpl
