/*
 * Immutable record of a TV channel, with nullable description, logo, price and replay service id,
 * and lists that link it to categories, languages, countries and regions by id through small
 * nested wrappers.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class MetaTvChannel(
  val id: Long,
  val uuid: String,
  val type: Type,
  val name: String,
  val description: String?,
  val logo: String?,
  val available: Boolean,
  val freeAccess: Boolean,
  val price: Int?,
  val cat5: Boolean,
  val evlevelReplayServiceId: Long?,
  val serviceCount: Int,
  val bouquetMappingCount: Int,
  val categories: List<Category>,
  val languages: List<Language>,
  val countries: List<Country>,
  val regions: List<Region>
) {

  enum class Type { tv, vod }

  /**
   * Holds only the category id, not the category's own fields such as its name.
   */
  data class Category(
    val categoryId: Long
  )

  data class Language(
    val languageId: Long
  )

  data class Country(
    val countryId: Long
  )

  data class Region(
    val regionId: Long
  )
}
