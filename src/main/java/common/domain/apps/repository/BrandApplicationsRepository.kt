package common.domain.apps.repository

import android.content.Intent
import common.domain.apps.model.BrandAppInfo
import common.domain.apps.model.BrandAppLink

interface BrandApplicationsRepository {
    fun getApp(type: BrandAppInfo.Type): BrandAppInfo
    fun getDeepLink(key: BrandAppLink): Intent?
    /**
     * Deep link, launch and store intents are nullable; getApp returns a non-null value.
     */
    fun getLaunchIntent(type: BrandAppInfo.Type): Intent?
    fun getStoreIntent(type: BrandAppInfo.Type): Intent?
}
