/*
 * Holds one lease record as a plain class whose init block copies each of the eight constructor
 * parameters into a read-only property.
 */
package fr.evlevel.android.fbxosapi.api.entity

/**
 * This is not a data class, so equals and hashCode compare identity, not field values.
 */
class DynamicLease(mac: String?,
                   host: LanHost?,
                   hostname: String?,
                   ip: String?,
                   leaseRemaining: Long,
                   assignTime: Long,
                   resfreshTime: Long,
                   isStatic: Boolean) {
    val mac: String?
    val host: LanHost?
    val hostname: String?
    val ip: String?
    val leaseRemaining: Long
    val assignTime: Long
    /**
     * The property is spelled resfreshTime, and code that reads it must use that exact spelling.
     */
    val resfreshTime: Long
    val isStatic: Boolean

    init {
        this.mac = mac
        this.host = host
        this.hostname = hostname
        this.ip = ip
        this.leaseRemaining = leaseRemaining
        this.assignTime = assignTime
        this.resfreshTime = resfreshTime
        this.isStatic = isStatic
    }
}
