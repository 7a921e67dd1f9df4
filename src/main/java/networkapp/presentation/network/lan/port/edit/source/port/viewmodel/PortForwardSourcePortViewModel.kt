/*
 * Backs a screen that edits the source port of a port forwarding rule, either as a single port or
 * as a start–end range. On creation it reads the box id and the starting port from saved state,
 * loads the box's valid port range through the use case, publishes empty errors and shows the
 * starting port. Text edits go through updatePortRange, which keeps the last text of all three
 * fields in save, so switching modes brings earlier input back, clears the active mode's errors
 * and recomputes whether submit is enabled. validate parses the current value, checks it against
 * validPortRange and emits onDone only when no error is found.
 */
package networkapp.presentation.network.lan.port.edit.source.port.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.ranges.IntRange
import kotlinx.coroutines.launch
import networkapp.domain.network.model.PortForwarding
import networkapp.domain.network.usecase.PortForwardingUseCase
import networkapp.presentation.network.lan.port.common.model.PortForwardingPort
import networkapp.presentation.network.lan.port.common.model.PortForwardingPortErrors

class PortForwardSourcePortViewModel(
    override val savedStateHandle: SavedStateHandle,
    internal val useCase: PortForwardingUseCase
) : RequestStatusViewModel() {

    // Saved state key is the annotated argument name when set, the property name otherwise
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // boxId carries no ViewModelArgument annotation, so it is read under the key "boxId"; a
        // missing value throws IllegalArgumentException on first read.
        requireNotNull(savedStateHandle.get<String>(key)) { "Missing argument ${property.name}" }
    }
    /**
     * Read under the key "sourcePort" rather than the property name.
     */
    @ViewModelArgument("sourcePort")
    private val initialSourcePort: PortForwardingPort by ReadOnlyProperty<ArgumentViewModel, PortForwardingPort> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        requireNotNull(savedStateHandle.get<PortForwardingPort>(key)) { "Missing argument ${property.name}" }
    }

    /**
     * Assigned in init before the first source port value is published; reading it earlier throws.
     */
    internal lateinit var validPortRange: IntRange

    /**
     * Last text typed into each field, kept across mode switches; equality is used to skip
     * repeated updates.
     */
    data class SourcePortSave(
        val uniquePort: String = "",
        val rangeStart: String = "",
        val rangeEnd: String = ""
    )

    internal val _sourcePort = MutableLiveData<PortForwardingPort>()
    val sourcePort: LiveData<PortForwardingPort> = _sourcePort

    internal val _errors = MutableLiveData<PortForwardingPortErrors>()
    val errors: LiveData<PortForwardingPortErrors> = _errors

    private val _enableValidation = MutableLiveData<Boolean>()
    val enableValidation: LiveData<Boolean> = _enableValidation

    private val _onDone = SingleLiveEvent<PortForwardingPort>()
    val onDone: LiveData<PortForwardingPort> = _onDone

    /**
     * Starts with every field empty, so an update with three empty strings changes nothing.
     */
    private var save = SourcePortSave()

    init {
        viewModelScope.launch(errorHandler) {
            val portRange = useCase.getValidSourcePortRange(boxId)
            // Errors start with the valid range and two empty lists, so the later copy calls in
            // this class have a value to copy.
            _errors.value = PortForwardingPortErrors(portRange, emptyList(), emptyList())

            validPortRange = portRange

            // updatePortRange runs here while _sourcePort is still unset, so it only fills save;
            // the value is assigned afterwards. NotSet becomes an empty Unique, which opens the
            // screen in unique mode.
            _sourcePort.value = when (val initialPort = initialSourcePort) {
                is PortForwardingPort.Unique -> {
                    updatePortRange(initialPort.port, "", "")
                    initialPort
                }
                is PortForwardingPort.Range -> {
                    updatePortRange("", initialPort.start, initialPort.end)
                    initialPort
                }
                is PortForwardingPort.NotSet -> PortForwardingPort.Unique(port = "")
            }

            checkCanSubmit()
            setDone()
        }
    }

    fun checkCanSubmit() {
        // A null source port leaves the flag untouched. Only emptiness is checked here; numeric
        // and range checks wait for validate.
        _enableValidation.value = when (val src = _sourcePort.value ?: return) {
            is PortForwardingPort.NotSet -> false
            is PortForwardingPort.Unique -> src.port.isNotEmpty()
            is PortForwardingPort.Range -> src.start.isNotEmpty() && src.end.isNotEmpty()
        }
    }

    fun onRangeEndPortChanged(rangeEnd: String) =
        updatePortRange(save.uniquePort, save.rangeStart, rangeEnd)

    /**
     * The new Range is built from save, so text typed earlier in range mode comes back; selecting
     * the mode already shown does nothing.
     */
    fun onRangePortSelected() {
        if (_sourcePort.value !is PortForwardingPort.Range) {
            _sourcePort.value = PortForwardingPort.Range(save.rangeStart, save.rangeEnd)
            checkCanSubmit()
        }
    }

    fun onRangeStartPortChanged(rangeStart: String) =
        updatePortRange(save.uniquePort, rangeStart, save.rangeEnd)

    fun onUniquePortChanged(uniquePort: String) =
        updatePortRange(uniquePort, save.rangeStart, save.rangeEnd)

    fun onUniquePortSelected() {
        if (_sourcePort.value !is PortForwardingPort.Unique) {
            _sourcePort.value = PortForwardingPort.Unique(save.uniquePort)
            checkCanSubmit()
        }
    }

    fun updatePortRange(
        uniquePort: String,
        rangeStart: String,
        rangeEnd: String
    ) {
        // Example: with save ("80", "", ""), typing "1" as the range start gives ("80", "1", ""),
        // so the unique text survives.
        val newSave = SourcePortSave(uniquePort, rangeStart, rangeEnd)

        if (newSave == save) return
        save = newSave

        // Always reset error on port change
        if (_sourcePort.value is PortForwardingPort.Range) {
            // Only the mode being shown is rebuilt; a NotSet value is left as it is, while save
            // still records the text.
            _sourcePort.value =
                PortForwardingPort.Range(start = save.rangeStart, end = save.rangeEnd)
            // The copy is written only when it differs, so observers don't get the same errors
            // again.
            _errors.value?.copy(rangePort = emptyList())
                ?.takeIf { it != _errors.value }
                ?.let { _errors.value = it }
        } else if (_sourcePort.value is PortForwardingPort.Unique) {
            _sourcePort.value = PortForwardingPort.Unique(save.uniquePort)
            _errors.value?.copy(uniquePort = emptyList())
                ?.takeIf { it != _errors.value }
                ?.let { _errors.value = it }
        }

        checkCanSubmit()
    }

    fun validate() {

        val srcPort = _sourcePort.value ?: return

        // NotSet has no input to check.
        if (srcPort is PortForwardingPort.NotSet) {
            return
        } else if (srcPort is PortForwardingPort.Range) {

            val start = srcPort.start
            val end = srcPort.end
            try {
                // toInt throws on empty or non-numeric text and on values beyond Int range, which
                // sends control to the format branch. Example: start "1000" and end "900", both
                // inside validPortRange, yield only StartGreater.
                val range = start.toInt()..end.toInt()
                val errors: List<PortForwarding.SourcePortError.Range> =
                    mutableListOf<PortForwarding.SourcePortError.Range>().apply {
                        if (range.first !in validPortRange) add(PortForwarding.SourcePortError.Range.StartOutOfRange)
                        if (range.last !in validPortRange) add(PortForwarding.SourcePortError.Range.EndOutOfRange)
                        if (range.first > range.last) add(PortForwarding.SourcePortError.Range.StartGreater)
                    }
                // Each domain error maps onto exactly one presentation error.
                val validity = errors.map { error ->
                    when (error) {
                        PortForwarding.SourcePortError.Range.EndOutOfRange -> PortForwardingPortErrors.Error.Range.EndPortOutOfRange
                        PortForwarding.SourcePortError.Range.StartOutOfRange -> PortForwardingPortErrors.Error.Range.StartPortOutOfRange
                        PortForwarding.SourcePortError.Range.StartGreater -> PortForwardingPortErrors.Error.Range.StartGreater
                    }
                }
                // Replaces any earlier range errors, so a corrected range clears them, and leaves
                // unique errors as they are.
                _errors.value?.let { _errors.value = it.copy(rangePort = validity) }
                // The range is sent back only when no error was found.
                if (validity.isEmpty()) _onDone.value = srcPort
            } catch (e: NumberFormatException) {

                // Each side is parsed again on its own so that both format errors can be reported
                // together. For example, start "abc" with end "80" yields only
                // InvalidStartPortFormat. Range checks are skipped in this branch.
                val startFormat = try {
                    start.toInt()
                    null
                } catch (e: NumberFormatException) {
                    PortForwardingPortErrors.Error.Range.InvalidStartPortFormat
                }

                val endFormat = try {
                    end.toInt()
                    null
                } catch (e: NumberFormatException) {
                    PortForwardingPortErrors.Error.Range.InvalidEndPortFormat
                }

                _errors.value?.let {
                    _errors.value = it.copy(rangePort = listOfNotNull(startFormat, endFormat))
                }
            }
        } else if (srcPort is PortForwardingPort.Unique) {

            try {
                // Example: if validPortRange were 1024..65535, "80" would yield PortOutOfRange and
                // onDone would not fire.
                val port = srcPort.port.toInt()
                val errors: List<PortForwarding.SourcePortError.Unique> =
                    mutableListOf<PortForwarding.SourcePortError.Unique>().apply {
                        if (port !in validPortRange) add(PortForwarding.SourcePortError.Unique.OutOfRange)
                    }

                val validity = errors.map { error ->
                    when (error) {
                        PortForwarding.SourcePortError.Unique.OutOfRange -> PortForwardingPortErrors.Error.Unique.PortOutOfRange
                    }
                }
                // Only the unique errors are replaced, so range errors stay as they were.
                _errors.value?.let { _errors.value = it.copy(uniquePort = validity) }
                if (validity.isEmpty()) _onDone.value = srcPort
            } catch (e: NumberFormatException) {
                // A format error replaces any earlier unique error, and the range errors are kept.
                _errors.value?.let {
                    _errors.value = it.copy(
                        uniquePort = listOf(PortForwardingPortErrors.Error.Unique.InvalidFormat)
                    )
                }
            }
        }
    }
}
