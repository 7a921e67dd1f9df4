package common.domain.support

import android.content.Intent

import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.data.link.repository.LinkRepositoryImpl
import common.domain.apps.model.BrandAppInfo
import common.domain.apps.model.BrandAppLink

/**
 * Use case to get the support intent.
 */
class SupportUseCase(
    private val appRepository: BrandApplicationRepositoryImpl,
    private val linkRepository: LinkRepositoryImpl,
) {
    /**
     * Get the intent of the support.
     *
     * @return intent of the support
     */
    fun getSupportIntent(): Intent? = if (appRepository.getLaunchIntent(BrandAppInfo.Type.ACCOUNT) != null) {
        // The account app is installed, so its help deep link is preferred; the generic link is
        // used if it has none.
        appRepository.getDeepLink(BrandAppLink.Account.ShowHelp) ?: linkRepository.getLinkIntent()
    } else {
        // May still be null, since the result type allows no intent.
        linkRepository.getLinkIntent()
    }
}
