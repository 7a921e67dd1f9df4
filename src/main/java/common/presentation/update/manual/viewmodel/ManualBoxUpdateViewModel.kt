/*
 * Builds the step-by-step pages of a manual box update screen and moves the user through them. The
 * box argument is read from the SavedStateHandle. fetchPages combines that box with the current
 * mode flag into a ManualBoxUpdateUi, which it publishes through boxUpdate. onNextButtonClick
 * reads the published value and either advances displayPageIndex or fires the one-shot done event
 * on the last page. toggleMode flips the mode and rebuilds the pages. Because fetchPages runs in
 * init, boxUpdate holds a value before any click can be handled.
 */
package common.presentation.update.manual.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import common.presentation.update.manual.mapper.BoxTypeToManualBoxUpdate
import common.presentation.update.manual.model.ManualBoxUpdateUi

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import fr.evlevel.network.R

import kotlin.properties.ReadOnlyProperty

class ManualBoxUpdateViewModel(
    override val savedStateHandle: SavedStateHandle,
) : ViewModel(), ArgumentViewModel {

    // Read from the saved state under the @ViewModelArgument name, or the property name if none is given
    private val box: Box by ReadOnlyProperty<ArgumentViewModel, Box> { _, property ->
        val argumentName = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // Throws when the entry is missing or null. The delegate runs this lookup on every read of
        // box, and the first read happens in init, so a missing argument fails while the view
        // model is being constructed.
        savedStateHandle.get<Box>(argumentName)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _boxUpdate = MutableLiveData<ManualBoxUpdateUi>()
    internal val boxUpdate: LiveData<ManualBoxUpdateUi> = _boxUpdate

    private val _displayPageIndex = MutableLiveData<Int>()
    val displayPageIndex: LiveData<Int> = _displayPageIndex

    private val _done = SingleLiveEvent<Unit>()
    val done: LiveData<Unit> = _done

    /**
     * When true, the on-box display walkthrough is shown; when false, the unplug pages are shown.
     * Delta boxes get the unplug pages whatever this value is.
     */
    private var useBoxDisplay = true

    init {
        fetchPages()
    }

    /**
     * Recreate the Manual Box Update Pages according to the display/unplug mode and the box type
     */
    fun fetchPages() {
        // Example: a Mini box with useBoxDisplay true gets the five display pages, with the Mini
        // boot image, plus the unplug-mode string. After toggleMode it gets getUnplugPages(Mini)
        // and the display-mode string.
        _boxUpdate.value = ManualBoxUpdateUi(
            if (useBoxDisplay && box.type != BoxType.Supported.Delta) {
                // The unnamed trailing arguments run from 0 to 4 in list order.
                listOf(
                    ManualBoxUpdateUi.Page(
                        header = R.string.box_update_manual_menu_header,
                        description = R.string.box_update_manual_menu_description,
                        image = R.drawable.img_lcd_menu,
                        button = R.string.next,
                        buttonStyleAttr = R.attr.materialButtonOutlinedStyle,
                        0,
                    ),
                    ManualBoxUpdateUi.Page(
                        header = R.string.box_update_manual_system_header,
                        description = null,
                        image = R.drawable.img_lcd_menu_system,
                        button = R.string.next,
                        buttonStyleAttr = R.attr.materialButtonOutlinedStyle,
                        1,
                    ),
                    ManualBoxUpdateUi.Page(
                        header = R.string.box_update_manual_reboot_header,
                        description = null,
                        image = R.drawable.img_lcd_menu_system_reboot,
                        button = R.string.next,
                        buttonStyleAttr = R.attr.materialButtonOutlinedStyle,
                        2,
                    ),
                    ManualBoxUpdateUi.Page(
                        header = R.string.box_update_manual_reboot_confirmation_header,
                        description = null,
                        image = R.drawable.img_lcd_menu_system_reboot_ok,
                        button = R.string.next,
                        buttonStyleAttr = R.attr.materialButtonOutlinedStyle,
                        3,
                    ),
                    ManualBoxUpdateUi.Page(
                        header = R.string.box_update_manual_boot_header,
                        description = R.string.box_update_manual_boot_description,
                        image = when (box.type) {
                            // A box type outside these four cases reaches the else branch, which
                            // gives 0.
                            BoxType.Supported.Revolution -> R.drawable.img_boot_revolution
                            BoxType.Supported.Mini -> R.drawable.img_boot_mini
                            BoxType.Supported.Delta -> R.drawable.img_boot_delta
                            BoxType.Supported.One -> R.drawable.img_boot_one
                            else -> 0
                        },
                        button = R.string.box_update_manual_boot_button,
                        buttonStyleAttr = R.attr.materialButtonStyle,
                        4,
                    ),
                )
            } else {
                BoxTypeToManualBoxUpdate.getUnplugPages(box.type)
            },
            when {
                // Delta gets null. For other boxes, the string is the one for the mode that is not
                // currently shown.
                box.type == BoxType.Supported.Delta -> {
                    null
                }

                useBoxDisplay -> {
                    R.string.box_update_manual_mode_unplug
                }

                else -> {
                    R.string.box_update_manual_mode_display
                }
            },
        )
    }

    /**
     * Either switch the page to the next one, or finish the update process if we're on the last page.
     */
    fun onNextButtonClick(pageIndex: Int) {
        // Does nothing while boxUpdate is empty, but init always fills it first. Example with 5
        // pages: index 3 sets displayPageIndex to 4, index 4 calls done, and index 7 is ignored.
        _boxUpdate.value?.let {
            if (pageIndex == it.pages.size - 1) {
                _done.call()
            } else if (pageIndex < it.pages.size - 1) {
                _displayPageIndex.value = pageIndex + 1
            }
        }
    }

    /**
     * Toggles the status of the mode: box display or unplug.
     *
     * @see useBoxDisplay
     */
    fun toggleMode() {
        // The flip must come before fetchPages, because fetchPages reads useBoxDisplay to choose
        // the page list. displayPageIndex is not reset here.
        useBoxDisplay = !useBoxDisplay
        fetchPages()
    }
}
