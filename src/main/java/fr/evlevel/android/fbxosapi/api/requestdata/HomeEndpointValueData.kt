/*
 * Wraps one value typed as Any, and each nested subclass limits its constructor to one Kotlin
 * type.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

internal open class HomeEndpointValueData(val value: Any) {
    /**
     * Void accepts only Unit.
     */
    class Void(value: Unit) : HomeEndpointValueData(value)

    class Integer(value: Int) : HomeEndpointValueData(value)

    class Float(value: kotlin.Float) : HomeEndpointValueData(value)

    class String(value: kotlin.String) : HomeEndpointValueData(value)

    class Boolean(value: kotlin.Boolean) : HomeEndpointValueData(value)
}
