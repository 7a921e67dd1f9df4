/*
 * Stores a string built from one of two constructor inputs and exposes it as the value.
 */
package common.domain.analytics.common.model

import java.util.ArrayList

class AnalyticsListValue : AnalyticsValue {
    private val raw: Any?

    constructor(list: ArrayList<*>) {
        // The list [a, b] becomes "a;b", and an empty list gives "".
        this.raw = list.joinToString(";")
    }

    constructor(value: ClassLoader) {
        this.raw = value.toString()
    }

    override val value: String
        get() = raw as String
}
