/*
 * Saved in-app review state: a readiness flag, the last display time and the display count.
 */
package common.data.review.model

data class ReviewSettings(
    val readyToDisplay: Boolean,
    val lastInAppReviewDisplay: Long,
    val displayCount: Int
)
