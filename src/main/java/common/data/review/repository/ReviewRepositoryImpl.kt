/*
 * Keeps in-app review bookkeeping in the configuration repository's inAppReviewSettings and runs
 * the Play in-app review flow. Each setter reads the current settings, copies them with one field
 * changed and assigns the whole object back, so the other fields keep their values.
 * showInAppReview first requests review info, then launches the flow on the application's current
 * activity.
 */
package common.data.review.repository

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import common.domain.review.repository.ReviewRepository
import fr.evlevel.network.FbxApplication
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import networkapp.data.configuration.repository.AppConfigurationRepository

class ReviewRepositoryImpl(
        val reviewSettings: AppConfigurationRepository,
        val manager: ReviewManager,
        val activityRepository: FbxApplication

) : ReviewRepository {

    override fun setReviewRequestCount(count: Int) {
        reviewSettings.inAppReviewSettings =
            reviewSettings.inAppReviewSettings.copy(displayCount = count)
    }

    override fun getReviewRequestCount(): Int =
        reviewSettings.inAppReviewSettings.displayCount

    fun getLastInAppReviewDisplay(): Long {
        return reviewSettings.inAppReviewSettings.lastInAppReviewDisplay
    }

    override fun setLastInAppReviewDisplay(lastInAppReviewDisplay: Long) {
        reviewSettings.inAppReviewSettings =
            reviewSettings.inAppReviewSettings.copy(lastInAppReviewDisplay = lastInAppReviewDisplay)
    }

    fun setReadyToDisplay(readyToDisplay: Boolean) {
        reviewSettings.inAppReviewSettings =
                reviewSettings.inAppReviewSettings.copy(readyToDisplay = readyToDisplay)
    }

    suspend fun showInAppReview(): Boolean {
        // A failed request resumes with null, which ends the call early with false.
        val reviewInfo = suspendCancellableCoroutine<ReviewInfo?> { continuation ->
            manager.requestReviewFlow()
                    .addOnSuccessListener { continuation.resume(it) }
                    .addOnFailureListener { continuation.resume(null) }
        } ?: return false

        // With no current activity the flow is not launched and the result is false; otherwise the
        // result is whether the launch task succeeded.
        return suspendCancellableCoroutine<Boolean?> { continuation ->
            val activity = activityRepository.currentActivity
            if (activity != null) {
                manager.launchReviewFlow(activity, reviewInfo)
                        .addOnCompleteListener { continuation.resume(it.isSuccessful) }
            } else {
                continuation.resume(null)
            }
        } ?: false
    }
}
