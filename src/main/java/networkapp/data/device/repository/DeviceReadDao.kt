/*
 * Room DAO for per-device read records, keyed by device id and box uid.
 */
package networkapp.data.device.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import java.util.ArrayList

import networkapp.data.device.entity.DeviceRead

@Dao
interface DeviceReadDao {

    @Query("DELETE FROM deviceread WHERE deviceId = :deviceId AND boxUid = :boxUid")
    fun clear(deviceId: Long, boxUid: String)

    /**
     * Room binds parameters by name, so :id is matched against deviceId and :mac against boxUid.
     */
    @Query("SELECT * FROM deviceread WHERE deviceId = :id AND boxUid = :mac")
    fun getDeviceRead(mac: String, id: String): ArrayList<DeviceRead?>

    @Insert
    fun insertDeviceRead(device: DeviceRead)
}
