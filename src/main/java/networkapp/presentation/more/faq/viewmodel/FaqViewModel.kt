/*
 * Chooses which help page or app screen each FAQ row opens, and records analytics for the two
 * support rows. At construction it checks the wake repository for the box id and publishes one
 * planning choice, StandBy or Sleep, through parameters. The view holder uses that value for a row
 * title, and onItemClick reads it back to pick the matching planning link. Each click becomes an
 * Intent set on open for the screen to start.
 */
package networkapp.presentation.more.faq.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import common.domain.apps.model.BrandAppInfo
import common.domain.apps.model.BrandAppLink
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlin.reflect.KClass
import networkapp.domain.analytics.more.AnalyticsSupportUseCase
import networkapp.domain.faq.model.FaqEntry
import networkapp.domain.faq.model.SupportLink
import networkapp.domain.faq.usecase.FaqUseCase
import networkapp.presentation.more.faq.model.FaqDynamicSettings
import networkapp.presentation.more.faq.model.FaqItem

/**
 * ViewModel managing the FAQ ui
 *
 * @param savedStateHandle state holding the box id argument.
 */
class FaqViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: FaqUseCase,
    private val statsUseCase: AnalyticsSupportUseCase,
) : RequestStatusViewModel(null) {

    /**
     * Set only in init; onItemClick does nothing while it is still null.
     */
    private val _parameters = MutableLiveData<FaqDynamicSettings>()
    val parameters: LiveData<FaqDynamicSettings> = _parameters

    private val _open = SingleLiveEvent<Intent>()
    val open: LiveData<Intent> = _open

    private val boxId: String by argument()

    init {
        // If getBoxWopSid returns a non-null value for the box, StandBy is chosen; if it returns
        // null, Sleep is chosen.
        val planningEntry = if (useCase.wakeRepository.getBoxWopSid(boxId) != null) {
            FaqEntry.Planning.StandBy
        } else {
            FaqEntry.Planning.Sleep
        }
        // The else branch maps every planning value other than Sleep to StandBy.
        _parameters.value = FaqDynamicSettings(
            planningEntry = when (planningEntry) {
                FaqEntry.Planning.Sleep -> FaqDynamicSettings.Planning.Sleep
                else -> FaqDynamicSettings.Planning.StandBy
            }
        )
    }

    fun onItemClick(item: FaqItem) {
        // With no parameters yet, no intent is opened and no analytics event is recorded.
        val parameters = _parameters.value ?: return

        val faqEntry = when (item) {
            FaqItem.WifiKey -> FaqEntry.WifiKey
            // The Planning row maps back through the stored choice, so when StandBy is stored it
            // becomes FaqEntry.Planning.StandBy and then SupportLink.PLANNING_STAND_BY.
            FaqItem.Planning -> when (parameters.planningEntry) {
                FaqDynamicSettings.Planning.Sleep -> FaqEntry.Planning.Sleep
                FaqDynamicSettings.Planning.StandBy -> FaqEntry.Planning.StandBy
            }
            FaqItem.CreateProfile -> FaqEntry.CreateProfile
            FaqItem.BandSplit -> FaqEntry.BandSplit
            FaqItem.ChannelConfig -> FaqEntry.ChannelConfig
            FaqItem.OtherAdvancedSettings -> FaqEntry.OtherAdvancedSettings
            FaqItem.ConnectSupport -> FaqEntry.ConnectSupport
            FaqItem.FreeSupport -> FaqEntry.FreeSupport
        }

        val support = useCase.supportRepository
        val link = when (faqEntry) {
            FaqEntry.WifiKey -> support.getLinkIntent(SupportLink.WIFI_KEY)
            FaqEntry.Planning.StandBy -> support.getLinkIntent(SupportLink.PLANNING_STAND_BY)
            FaqEntry.Planning.Sleep -> support.getLinkIntent(SupportLink.PLANNING_WIFI)
            FaqEntry.CreateProfile -> support.getLinkIntent(SupportLink.CREATE_PROFILE)
            FaqEntry.BandSplit -> support.getLinkIntent(SupportLink.BAND_SPLIT)
            FaqEntry.ChannelConfig -> support.getLinkIntent(SupportLink.CHANNEL_CONFIG)
            FaqEntry.OtherAdvancedSettings -> support.getLinkIntent(SupportLink.OTHER_ADVANCED_SETTINGS)
            FaqEntry.ConnectSupport -> support.getLinkIntent(SupportLink.SUPPORT_CONNECT)
            // The launch intent only tests whether the account app can be launched; if it can, the
            // help deep link is used, and if the launch intent or the deep link is null, the
            // SUPPORT_FREE link is used instead.
            FaqEntry.FreeSupport -> useCase.appRepository
                .getLaunchIntent(BrandAppInfo.Type.ACCOUNT)
                ?.let { useCase.appRepository.getDeepLink(BrandAppLink.Account.ShowHelp) }
                ?: support.getLinkIntent(SupportLink.SUPPORT_FREE)
        }
        _open.value = link

        // Only the two support rows send an analytics click, and only after the intent has been
        // set; the other rows open without one.
        when (item) {
            FaqItem.ConnectSupport -> statsUseCase.repository.onClick(arrayOf("support", "faqConnectShow"))
            FaqItem.FreeSupport -> statsUseCase.repository.onClick(arrayOf("support", "faqFreeShow"))
            else -> {}
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The caller's screen class is reported together with the fixed "faq" tag.
        statsUseCase.repository.setCurrentScreen(screenClass, *arrayOf("faq"))
    }
}
