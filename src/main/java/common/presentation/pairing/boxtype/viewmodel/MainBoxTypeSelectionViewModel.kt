/*
 * Lists the main box models a user can pick during pairing and reports this screen to analytics.
 * The list comes from the box type use case, and the entry equal to the currently supported type
 * is marked. Fetching the selection starts as soon as the view model is built.
 */
package common.presentation.pairing.boxtype.viewmodel

import androidx.lifecycle.SavedStateHandle
import common.domain.analytics.start.usecase.AnalyticsPairingUseCase
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.domain.pairing.usecase.BoxTypeUseCase
import common.presentation.common.mapper.BoxTypeToPresentation
import common.presentation.common.model.BoxType
import common.presentation.pairing.boxtype.model.BoxTypeSelection
import common.presentation.pairing.boxtype.model.BoxTypes
import kotlin.reflect.KClass

class MainBoxTypeSelectionViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: BoxTypeUseCase,
    bduc: BoxDiscoveryUseCase,
    private val statsUseCase: AnalyticsPairingUseCase,
) : BoxTypeSelectionViewModel(
    savedStateHandle,
    useCase,
    bduc,
    statsUseCase,
) {
    init {
        fetchBoxTypeSelection()
    }

    /**
     * Keeps only the entries of useCase.boxTypeList that appear in MAIN_BOX_TYPES, in the list's
     * own order. Each one is converted to its presentation form and flagged when it equals
     * supported. For example, four listed types with two main ones give two rows.
     */
    override fun getBoxTypes(supported: BoxType.Supported?): BoxTypes {
        val types = BoxTypeUseCase.MAIN_BOX_TYPES
        return useCase.boxTypeList.filter { types.contains(it) }.map { BoxTypeToPresentation(it) }.map { BoxTypeSelection(it, supported == it) }.let {
            BoxTypes(ArrayList(it), false)
        }
    }

    /**
     * Records the screen under the fixed name "boxModelList", then logs its display under that
     * same name.
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.run {
            setCurrentScreen(screenClass, "boxModelList")
            onDisplay(arrayOf("boxModelList"))
        }
    }
}
