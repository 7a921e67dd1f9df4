/*
 * Supplies profile icon URLs: a single default one and the full list.
 */
package networkapp.domain.profile.repository

interface ProfileIconRepository {
    fun getDefaultProfileIconUrl(): String

    fun getProfileIconUrls(): List<String>
}
