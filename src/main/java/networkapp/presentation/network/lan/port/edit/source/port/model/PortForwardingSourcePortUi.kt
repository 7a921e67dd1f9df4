/*
 * Holds the source-port form as text, either one unique port or a start and end of a range, with
 * isUniqueChecked telling which applies.
 */
package networkapp.presentation.network.lan.port.edit.source.port.model

data class PortForwardingSourcePortUi(
    val uniquePort: String,
    val rangePortStart: String,
    val rangePortEnd: String,
    val isUniqueChecked: Boolean,
) {
    // Hashes and prints isUniqueChecked first, ahead of the constructor order.
    override fun hashCode(): Int {
        // Equals stays the data-class one over the same four fields, so values that are equal
        // still get equal hashes whatever the field order here.
        var result = isUniqueChecked.hashCode()
        result = result * 31 + uniquePort.hashCode()
        result = result * 31 + rangePortStart.hashCode()
        result = result * 31 + rangePortEnd.hashCode()
        return result
    }

    override fun toString(): String =
        "PortForwardingSourcePortUi(isUniqueChecked=$isUniqueChecked, uniquePort=$uniquePort, " +
            "rangePortStart=$rangePortStart, rangePortEnd=$rangePortEnd)"
}
