/*
 * Pairs an API domain with an HTTPS port and gives the pair value equality over both fields.
 */
package common.domain.box.model

class BoxConnectionConfiguration(val apiDomain: String, val httpsPort: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxConnectionConfiguration) return false

        if (httpsPort != other.httpsPort) return false
        if (apiDomain != other.apiDomain) return false

        return true
    }

    /**
     * Combines the port and the domain with the multiplier 31, so configurations that are equal by
     * equals also hash alike and work as map keys.
     */
    override fun hashCode(): Int {
        var result = httpsPort
        result = 31 * result + apiDomain.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxConnectionConfiguration(httpsPort=$httpsPort, apiDomain=$apiDomain)"
    }
}
