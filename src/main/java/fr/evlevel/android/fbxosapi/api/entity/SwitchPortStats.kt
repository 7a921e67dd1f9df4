/*
 * Groups one switch port's traffic and error counters as read-only Long values: receive and
 * transmit packet and byte totals split by broadcast, multicast and unicast, rate fields, and
 * receive-error and transmit-collision counts.
 */
package fr.evlevel.android.fbxosapi.api.entity

/**
 * As a data class, two instances are equal only when all 28 counters match, and copy can replace
 * individual fields.
 */
data class SwitchPortStats(
  val rxGoodPackets: Long,
  val rxBroadcastPackets: Long,
  val rxMulticastPackets: Long,
  val rxUnicastPackets: Long,
  val rxGoodBytes: Long,
  val rxBytesRate: Long,
  val rxPacketsRate: Long,
  val txPackets: Long,
  val txBroadcastPackets: Long,
  val txMulticastPackets: Long,
  val txUnicastPackets: Long,
  val txBytes: Long,
  val txBytesRate: Long,
  val txPacketsRate: Long,
  val rxUndersizePackets: Long,
  val rxFragmentsPackets: Long,
  val rxOversizePackets: Long,
  val rxJabberPackets: Long,
  val rxFcsPackets: Long,
  val rxBadBytes: Long,
  val rxErrPackets: Long,
  val txDeferred: Long,
  val txCollisions: Long,
  val txSingle: Long,
  val txMultiple: Long,
  val txExcessive: Long,
  val txLate: Long,
  val txFcs: Long,
)
