/*
 * Variant of the picker that offers only deprecated box types. It shows the list at once while a
 * one-time box discovery runs, then rebuilds the list with the discovered type marked. It also
 * stores the result in discoveredBox, which selectBoxType reads. setDone follows whether discovery
 * was cancelled or finished.
 */
package common.presentation.pairing.boxtype.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.analytics.start.usecase.AnalyticsPairingUseCase
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.domain.pairing.usecase.BoxTypeUseCase
import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.common.mapper.BoxTypeToPresentation
import common.presentation.common.model.BoxType
import common.presentation.pairing.boxtype.model.BoxTypeSelection
import common.presentation.pairing.boxtype.model.BoxTypes
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class DeprecatedBoxTypeSelectionViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: BoxTypeUseCase,
    bduc: BoxDiscoveryUseCase,
    private val statsUseCase: AnalyticsPairingUseCase,
) : BoxTypeSelectionViewModel(savedStateHandle, useCase, bduc, statsUseCase) {

    init {
        viewModelScope.launch(silentErrorHandler) {
            // Discovery starts before the first list is published, so the unmarked list is on
            // screen while it runs.
            val localBoxFetching = async {
                boxDiscoveryUseCase.discoverBox()
            }

            _boxTypes.value = getBoxTypes(discoveredBoxType = null)

            // join returns even if the task was cancelled, so setDone still runs. Calling await on
            // a cancelled Deferred would throw instead.
            localBoxFetching.join()
            if (localBoxFetching.isCancelled) {
                setDone()
                return@launch
            }
            discoveredBox = localBoxFetching.await()?.let { BoxModelToPresentation()(it) }
            _boxTypes.value = getBoxTypes(discoveredBoxType = discoveredBox?.type)
            setDone()
        }
    }

    override fun getBoxTypes(discoveredBoxType: BoxType.Supported?): BoxTypes {
        // Keeps the order of boxTypeList. If no type is deprecated, the list is empty.
        val deprecated = useCase.boxTypeList.filter { it in BoxTypeUseCase.DEPRECATED_BOX_TYPES }
        return BoxTypes(
            selections = ArrayList(deprecated.map { BoxTypeToPresentation(it) }.map { boxType ->
                BoxTypeSelection(
                    type = boxType,
                    isDiscovered = discoveredBoxType == boxType,
                )
            }),
            deprecated = true
        )
    }

    /**
     * The screen name is fixed; only the class varies with the caller.
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "boxDeprecatedModelList")
    }
}
