/*
 * Builds a map of file listing options through a chained builder. Each setter adds or removes one
 * fixed key/value pair, and build() turns the collected pairs into a map.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

class FileListOptions {
    class Builder {
        /**
         * Pairs compare by value, so removeAll() finds the shared constants below.
         */
        private val filterList = ArrayList<Pair<String, String>>()
        fun setRemoveHidden(removeHidden: Boolean): Builder {
            if (removeHidden)
                // Enabling the same option twice stores a duplicate pair. toMap() still yields one
                // entry, and disabling removes every copy.
                filterList.add(REMOVE_HIDDEN)
            else
                filterList.removeAll(listOf(REMOVE_HIDDEN))

            return this
        }

        fun setSubFolderCount(subfolderCount: Boolean): Builder {
            if (subfolderCount)
                filterList.add(SUBFOLDER_COUNT)
            else
                filterList.removeAll(listOf(SUBFOLDER_COUNT))

            return this
        }

        fun setExifMode(exifEnabled: Boolean): Builder {
            if (exifEnabled)
                filterList.add(EXIF_MODE)
            else
                filterList.removeAll(listOf(EXIF_MODE))

            return this
        }

        fun build(): Map<String, String> {
            // With no options set, the result is an empty map.
            return filterList.toMap()
        }
    }

    companion object {
        private val REMOVE_HIDDEN = ("removeHidden" to "1")
        private val SUBFOLDER_COUNT = ("countSubFolder" to "1")
        private val EXIF_MODE = ("exifMode" to "light")
    }
}
