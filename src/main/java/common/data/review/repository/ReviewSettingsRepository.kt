/*
 * Holds the in-app review settings as one value that can be read and replaced.
 */
package common.data.review.repository

import common.data.review.model.ReviewSettings

interface ReviewSettingsRepository {

    var inAppReviewSettings: ReviewSettings
}
