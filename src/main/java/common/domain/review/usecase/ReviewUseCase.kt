package common.domain.review.usecase

import common.data.review.repository.ReviewRepositoryImpl
import java.util.concurrent.TimeUnit

/**
 * Use case to show in app review.
 */
class ReviewUseCase(
    val reviewRepository: ReviewRepositoryImpl,
) {
    /**
     * Show in app review if triggered.
     *
     * @return `true` if review has been displayed correctly
     */
    suspend fun showInAppReviewIfTriggered(): Boolean {
        val triggered = reviewRepository.reviewSettings.inAppReviewSettings.readyToDisplay
        val condition = triggered && canDisplay(
            reviewRepository.getLastInAppReviewDisplay(),
            reviewRepository.getReviewRequestCount(),
        )
        // This flag is cleared before display is attempted, whether or not the date and count
        // checks pass.
        reviewRepository.setReadyToDisplay(false)
        return if (condition) {
            val success = reviewRepository.showInAppReview()
            if (success) {
                reviewRepository.setLastInAppReviewDisplay(System.currentTimeMillis())
                // The count only grows after a successful display, so failed attempts don't use up
                // the allowance.
                reviewRepository.setReviewRequestCount(reviewRepository.getReviewRequestCount() + 1)
            }
            success
        } else false
    }

    /**
     * Needs over 30 whole days since the last display and fewer than 2 past requests; 30.9 days
     * truncates to 30 and fails.
     */
    companion object {
        /**
         * Check if display is allowed regarding review date and review count.
         */
        fun canDisplay(
            lastDisplay: Long,
            reviewCount: Int,
        ): Boolean = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lastDisplay) > 30 && reviewCount < 2
    }
}
