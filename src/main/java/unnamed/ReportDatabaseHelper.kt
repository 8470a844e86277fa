/*
 * Keeps one SQLite table, report, of log strings keyed by time. onCreate builds the table from the
 * columns definition string. onUpgrade rebuilds it from the same string and copies over only the
 * old columns that the definition still names, as found by getExistingColumns. insertLog adds one
 * row per call.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.text.TextUtils

class ReportDatabaseHelper protected constructor() : SQLiteOpenHelper(null, null, null, 1) {

    // The columns that insertLog writes
    private var columns: String? = "id TEXT, log TEXT"

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE report($columns)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // For example, an old table with id, log and note copies only id and log into the new
        // table; note's data is dropped with the backup.
        val existing = getExistingColumns(db, "report")
        val columns = TextUtils.join(", ", existing)
        db.execSQL("ALTER TABLE report RENAME TO report_backup")
        db.execSQL("CREATE TABLE report(${this.columns})")
        db.execSQL("INSERT INTO report($columns) SELECT $columns FROM report_backup")
        db.execSQL("DROP TABLE report_backup")

    }

    // columns of the table that are still part of the column definitions
    private fun getExistingColumns(db: SQLiteDatabase, table: String): List<String> {
        val columns = ArrayList<String>()
        val cursor = db.rawQuery("pragma table_info($table);", null)
        // Definition entries are split on ", " and then on a space, so only each entry's first
        // word, the column name, is compared.
        val columnArr = this.columns!!.split(", ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        while (cursor.moveToNext()) {
            val columnName = cursor.getString(cursor.getColumnIndex("name"))
            for (i in columnArr.indices) {
                val column = columnArr[i].split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (columnName == column[0]) {
                    columns.add(columnName)
                    break
                }
            }
        }
        cursor.close()
        return columns
    }

    fun insertLog(log: String) {
        val database = writableDatabase
        val values = ContentValues()
        // The id is the millisecond clock written as text.
        values.put("id", System.currentTimeMillis().toString())
        values.put("log", log)
        database.insert("report", null, values)
    }

    companion object
}
