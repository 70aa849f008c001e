/*
 * Opens a prebuilt SQLite area database once per process and keeps the open handle for
 * AreaRepository to query. On the first getInstance call, initDatabase copies the bundled asset to
 * DB_PATH if no file is there yet, then opens that path. The database field is lateinit and is
 * only set inside initDatabase, so it must not be read before getInstance has run.
 */
package com.soltevik.android.core.data.database

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Area数据库，使用单例
 */
class AreaDatabaseHelper {

    lateinit var database : SQLiteDatabase

    private fun initDatabase(context: Context) {
        // A file already at DB_PATH is reused as it is and never refreshed from the asset.
        if (!File(DB_PATH).exists()) {
            var fos: FileOutputStream? = null
            var ins: InputStream? = null
            try {
                fos = FileOutputStream(DB_PATH)
                ins = context.assets.open(DB_NAME)
                val buffer = ByteArray(BUFFER_SIZE)
                // read returns -1 at end of stream, and each pass writes only the count bytes it
                // actually read.
                var count = ins.read(buffer)
                while (-1 != count) {
                    fos.write(buffer, 0, count)
                    count = ins.read(buffer)
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
            } finally {
                ins?.close()
                fos?.close()
            }
        }
        // Runs even after a caught IOException, and openOrCreateDatabase creates the file if none
        // exists.
        database = SQLiteDatabase.openOrCreateDatabase(DB_PATH, null)
    }

    companion object {

        private const val BUFFER_SIZE = 1024

        private const val DB_NAME = "area.s3db"

        @SuppressLint("SdCardPath")
        private var DB_PATH = "/data" +
                Environment.getDataDirectory().absolutePath + "/com.soltevik.android/databases" +
                DB_NAME

        @Volatile
        private var instance : AreaDatabaseHelper? = null

        fun getInstance (context: Context): AreaDatabaseHelper {
            // Double-checked locking on the @Volatile instance, so only the first caller's context
            // is used to copy and open the database.
            return instance ?: synchronized(this) {
                instance ?: AreaDatabaseHelper().also {
                    it.initDatabase(context)
                    instance = it
                }
            }
        }
    }
}
