/*
 * Box type selections for the picker, plus whether they are deprecated.
 */
package common.presentation.pairing.boxtype.model

data class BoxTypes(
  val selections: java.util.ArrayList<BoxTypeSelection>,
  val deprecated: Boolean,
)
