package networkapp.domain.network.model

/**
 *  Represents an ip with four octets
 */
class Ip(
    /**
     * A list of the four parts of the ip
     */
    val parts: ArrayList<Int>
) : Comparable<Ip> {

    /**
     * Whether all the four parts are filled
     */
    val isComplete: Boolean = parts.size == 4

    /**
     * Compare ips by their value
     */
    override fun compareTo(other: Ip): Int = value.compareTo(other.value)

    /**
     * Compare only Ip and behave like default otherwise
     */
    override fun equals(other: Any?): Boolean = if (other is Ip)
        /**
         * Equality compares only the packed value, matching the order used by compareTo.
         */
        value == other.value
    else
        super.equals(other)

    override fun hashCode(): Int = value.hashCode()

    /**
     * A long value representing the ip. Each part of the ip can be decoded as an octet on the four right bytes of the long
     *
     * `(value shr 24) and 0xFF === part_1`
     *
     * `(value shr 16) and 0xFF === part_2`
     *
     * `(value shr 8) and 0xFF === part_3`
     *
     * `value and 0xFF === part_4`
     */
    val value: Long = parts.foldIndexed(0L) {index, v, part ->
        v or (part.toLong() shl (8 * (3 - index)))
    }

    companion object {

        private val SPLITTING_REGEX = Regex("\\.")

        fun fromValue(value: Long) : Ip {
           val parts = mutableListOf<Int>()
            for (i in 3 downTo 0) {
                // ushr and the 0xFF mask pick one octet, most significant first: 0xC0A80001 gives
                // 192.168.0.1.
                parts.add(((value ushr (i * 8)) and 0xFF).toInt())
            }
            return Ip(ArrayList(parts))
        }

        fun parse(ipString: String) : Ip {
            // A trailing dot adds no part. An empty or non-numeric inner part throws from toInt.
            return Ip(ArrayList(ipString.split(SPLITTING_REGEX).dropLastWhile { it.isEmpty() }.map {
                it.toInt().apply {
                    // Keeping each part within 0..255 lets it fit in one octet of value.
                    if (this < 0 || this >= 256) throw NumberFormatException("Invalid ip part number : $it")
                }
            }))
        }
    }

    /**
     * Print the ip with dots between each part
     */
    override fun toString(): String = parts.joinToString(".")
}
