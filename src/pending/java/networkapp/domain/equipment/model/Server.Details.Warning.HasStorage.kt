/*
 * Declares an empty singleton whose backticked name contains dollar signs.
 */
package networkapp.domain.equipment.model

object `Server$Details$Warning$HasStorage`
