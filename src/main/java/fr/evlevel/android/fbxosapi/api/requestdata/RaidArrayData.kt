/*
 * Request payload for a RAID array: a name, a level and member disks given by id, plus fixed start
 * and stop states.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.RaidArray

data class RaidArrayData(val name: String, val level: RaidArray.Level, val members: List<Member>) {
    /**
     * Wraps each id in a Member, in the order given: (name, level, 3, 5) yields [Member(3),
     * Member(5)].
     */
    constructor(name: String, level: RaidArray.Level, vararg diskIds: Long) :
            this(name, level, diskIds.toList().map { Member(it) })

    data class Member(val id: Long)
    abstract class State(val state: RaidArray.State) {
        object Start : State(RaidArray.State.running)
        object Stop : State(RaidArray.State.stopped)
    }
}
