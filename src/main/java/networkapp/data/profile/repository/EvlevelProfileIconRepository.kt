/*
 * Supplies a fixed set of profile icon paths: a selectable list of twelve numbered images and a
 * separate default image, all built by prefixing file names with one shared relative directory.
 */
package networkapp.data.profile.repository

import networkapp.domain.profile.repository.ProfileIconRepository

// Static data
internal class EvlevelProfileIconRepository : ProfileIconRepository {

    override fun getProfileIconUrls(): List<String> = listOf(
            "${FB_URL}profile_01.png",
            "${FB_URL}profile_02.png",
            "${FB_URL}profile_03.png",
            "${FB_URL}profile_04.png",
            "${FB_URL}profile_05.png",
            "${FB_URL}profile_06.png",
            "${FB_URL}profile_07.png",
            "${FB_URL}profile_08.png",
            "${FB_URL}profile_09.png",
            "${FB_URL}profile_10.png",
            "${FB_URL}profile_11.png",
            "${FB_URL}profile_12.png",
        )

    /**
     * profile_00 is returned only here and is kept out of the selectable list above.
     */
    override fun getDefaultProfileIconUrl() = "${FB_URL}profile_00.png"
}

/**
 * Ends with a slash, so each file name is appended directly without adding a separator.
 */
private const val FB_URL = "/resources/images/profile/"
