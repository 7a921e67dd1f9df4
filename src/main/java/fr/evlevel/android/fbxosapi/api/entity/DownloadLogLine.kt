/*
 * Turns one block of log text into a list of DownloadLogLine entries. The Deserializer reads the
 * JSON element as a single string and scans it with a regex for a timestamp, a LogLevel name and a
 * message. It parses each timestamp with a shared formatter into epoch milliseconds and skips any
 * match whose date fails to parse.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * date holds milliseconds since the epoch, taken from Date.time in the deserializer.
 */
data class DownloadLogLine(
        val message: String?,
        val date: Long,
        val logLevel: LogLevel) {

    enum class LogLevel {
        dbg,
        info,
        notice,
        warn,
        err,
        crit,
        alert,
        emerg
    }

    class Deserializer : JsonDeserializer<List<DownloadLogLine>> {

        companion object {
            /**
             * SimpleDateFormat is not thread-safe, so every parse below locks on this shared
             * instance; the pattern has no zone, so the default time zone applies.
             */
            val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.FRENCH)
        }

        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<DownloadLogLine> {
            val resource = json.asString

            val tasks = ArrayList<DownloadLogLine>()

            // A match needs the exact date layout, one of the eight level names, a colon and a
            // space, then a non-empty message; .+ stops at a line end, so each line gives at most
            // one entry.
            val matcher = Pattern.compile("(\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}) (dbg|info|notice|warn|err|crit|alert|emerg): (.+)").matcher(resource)

            while (matcher.find()) {
                val dateString = matcher.group(1) ?: continue
                val logLevelString = matcher.group(2) ?: continue

                val date: Date
                try {
                    date = synchronized(DATE_FORMAT) { DATE_FORMAT.parse(dateString) } ?: continue
                } catch (e: ParseException) {
                    e.printStackTrace()
                    continue
                }

                // This cannot throw, because the regex only admits names that are LogLevel
                // constants.
                val logLevel = enumValueOf<LogLevel>(logLevelString)
                val message = matcher.group(3)

                tasks.add(DownloadLogLine(message, date.time, logLevel))
            }

            // Text with no matching line gives an empty list, not an error.
            return tasks
        }
    }

}
