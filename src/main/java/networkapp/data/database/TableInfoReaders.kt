package networkapp.data.database

import android.database.Cursor
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One column pair of a foreign key, as read from `PRAGMA foreign_key_list`.
 */
class ForeignKeyFieldMapping(val id: Int, val sequence: Int, val from: String, val to: String)

/**
 * Reads the column pairs of every foreign key the cursor of `PRAGMA foreign_key_list` lists,
 * ordered by key then by position in the key.
 */
fun readForeignKeyFieldMappings(cursor: Cursor): List<ForeignKeyFieldMapping> {
    val idIndex = cursor.getColumnIndex("id")
    val seqIndex = cursor.getColumnIndex("seq")
    val fromIndex = cursor.getColumnIndex("from")
    val toIndex = cursor.getColumnIndex("to")
    return buildList {
        while (cursor.moveToNext()) {
            add(ForeignKeyFieldMapping(cursor.getInt(idIndex), cursor.getInt(seqIndex), cursor.getString(fromIndex), cursor.getString(toIndex)))
        }
    }.sortedWith(compareBy({ it.id }, { it.sequence }))
}

/**
 * Reads the key columns of the index [name] and their orders; null when it lists none.
 */
fun readIndex(db: SupportSQLiteDatabase, name: String, unique: Boolean): TableInfo.Index? =
    db.query("PRAGMA index_xinfo(`$name`)").use { cursor ->
        val seqnoIndex = cursor.getColumnIndex("seqno")
        val cidIndex = cursor.getColumnIndex("cid")
        val nameIndex = cursor.getColumnIndex("name")
        val descIndex = cursor.getColumnIndex("desc")
        if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
            return@use null
        }
        val columns = sortedMapOf<Int, Pair<String, String>>()
        while (cursor.moveToNext()) {
            // A negative cid is the rowid the index carries, not one of its key columns.
            if (cursor.getInt(cidIndex) < 0) continue
            columns[cursor.getInt(seqnoIndex)] =
                cursor.getString(nameIndex) to if (cursor.getInt(descIndex) > 0) "DESC" else "ASC"
        }
        columns.values.takeIf { it.isNotEmpty() }
            ?.let { TableInfo.Index(name, unique, it.map { c -> c.first }, it.map { c -> c.second }) }
    }
