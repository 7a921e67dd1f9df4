package networkapp.data.device.mapper

import java.util.concurrent.TimeUnit

/**
 * To Core Mapper
 * Maps the boot time, or the last seen time when there is no valid boot time, from seconds to milliseconds.
 */
class RepeaterLastUpToDomainMapper : (Long?, Long?) -> Long? {
    /**
     * A boot time of zero or less falls back to lastSeen. For example, (0, 1700) gives 1700000 ms.
     */
    override fun invoke(bootTime: Long?, lastSeen: Long?) =
            (bootTime?.takeIf { it > 0L } ?: lastSeen)
                    ?.let(TimeUnit.SECONDS::toMillis)
}
