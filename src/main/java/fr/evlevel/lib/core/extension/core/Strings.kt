package fr.evlevel.lib.core.extension.core

/**
 * Extension method to search substring as [String] and not [Char]
 */
fun CharSequence.indexOf(search: String): ArrayList<Int> {
    val indexes =  ArrayList<Int>()
    var index = this.indexOf(search, 0)
    while(index >= 0 && index < this.length){
        indexes.add(index)
        // Search resumes after the match, so overlaps are skipped: "aaa" with "aa" gives [0]. An
        // empty search moves on by one, so it ends.
        index = this.indexOf(search, index + search.length.coerceAtLeast(1))
    }
    return indexes
}
