package common.domain.review.repository

/**
 * Repository about reviews.
 */
interface ReviewRepository {
    /**
     * Get number of times the app requested a review prompt.
     * @return number of time the app requested a review prompt
     */
    fun getReviewRequestCount(): Int

    /**
     * Record the number of time the app requested a review prompt.
     * @param count number of time the app requested a review prompt
     */
    fun setReviewRequestCount(count: Int)

    /**
     * Record the last date of review.
     * @param date the last date of review in epoch millis
     */
    fun setLastInAppReviewDisplay(date: Long)
}
