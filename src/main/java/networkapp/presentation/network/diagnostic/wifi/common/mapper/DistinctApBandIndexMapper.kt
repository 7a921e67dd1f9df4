package networkapp.presentation.network.diagnostic.wifi.common.mapper

import java.util.LinkedHashMap

import networkapp.domain.network.model.DiagnosticResult

/**
 * Map [DiagnosticResult.Entry.apId] to the distinct order of all its [DiagnosticResult.Entry.band].
 * If there is only one occurrence of the band, the index will be null.
 * Example :
 * AP1 / 5 GHz
 * AP1 / 2.4 GHz
 * AP2 / 5 GHz
 * AP2 / 2.4 GHz
 * AP3 / 5 GHz
 * AP3 / 2.4 GHz
 * result : AP1=1, AP2=2, AP3=3
 */
class DistinctApBandIndexMapper : (DiagnosticResult<*>) -> LinkedHashMap<Int, Int?> {
    override fun invoke(diagnostic: DiagnosticResult<*>): LinkedHashMap<Int, Int?> {
        // Groups follow first-seen band order and keep entry order within each band.
        val bandsByAp = diagnostic.entryList
            .groupBy { it.band }
            .values

        // bands occurrences by ap
        val bandIndexByAp = LinkedHashMap<Int, Int?>()
        // Later band groups overwrite earlier indexes: with AP1 and AP2 on 5 GHz and then AP1
        // alone on 2.4 GHz, the result is AP1=null and AP2=2.
        bandsByAp.forEach { apEntries ->
            if (apEntries.size == 1) {
                bandIndexByAp[apEntries.first().apId] = null
            } else {
                apEntries.forEachIndexed { index, entry ->
                    bandIndexByAp[entry.apId] = index + 1 // start with 1
                }
            }
        }
        return bandIndexByAp
    }
}
