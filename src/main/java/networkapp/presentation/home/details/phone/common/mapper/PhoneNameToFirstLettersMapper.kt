/*
 * Derives up to two initials from a name split on spaces and hyphens, ignoring blank pieces. Null,
 * empty or all-blank input gives null.
 */
package networkapp.presentation.home.details.phone.common.mapper

internal class PhoneNameToFirstLettersMapper : (String?) -> String? {

	override fun invoke(value: String?): String? {
		return value?.split(*SPLIT_NAME_DELIMITERS)?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() }?.let { splitName ->
			when {
				// If any piece starts with a non-letter, there are no initials at all. For
				// example, "Ab-Cd Ef" gives "AC", since only the first two pieces count, while "Ab
				// 2" gives null. Letter case is kept as it is.
				splitName.all { it.first().isLetter() }.not() -> null
				splitName.size == 1 -> splitName[0].first().toString()
				splitName.size >= 2 -> "${splitName[0].first()}${splitName[1].first()}"
				else -> null
			}
		}
	}

	private companion object {
		private val SPLIT_NAME_DELIMITERS = arrayOf(" ", "-")
	}
}
