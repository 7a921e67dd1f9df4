/*
 * Pairs a list of timestamped DataItem samples with dateStart and dateEnd bounds, and each sample
 * is a flat set of Int readings.
 */
package fr.evlevel.android.fbxosapi.api.entity

import java.util.ArrayList

/**
 * data may be null, which callers must treat apart from an empty list.
 */
data class RrdStats(
	val data: ArrayList<DataItem>?,
	val dateStart: Long,
	val dateEnd: Long
) {
	data class DataItem(
		val time: Long,
		val rateUp: Int,
		val rateDown: Int,
		val bwUp: Int,
		val bwDown: Int,
		val snrUp: Int,
		val snrDown: Int,
		val cpub: Int,
		val cpum: Int,
		val sw: Int,
		val hdd: Int,
		val fanSpeed: Int,
		val rx_1: Int, val tx_1: Int,
		val rx_2: Int, val tx_2: Int,
		val rx_3: Int, val tx_3: Int,
		val rx_4: Int, val tx_4: Int
	)
}
