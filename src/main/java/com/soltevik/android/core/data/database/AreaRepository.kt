/*
 * Reads provinces, cities, districts and single area names from the database held by
 * AreaDatabaseHelper. Each method runs one parameterised raw query, walks the cursor, and closes
 * it in finally. Rows are selected as id, name, code but are passed to AreaModel in the order id,
 * code, name. Only one repository is kept per process, and close() shuts the shared database
 * handle for every later query.
 */
package com.soltevik.android.core.data.database

import android.database.Cursor
import com.soltevik.android.core.data.database.model.AreaModel
import java.io.IOException

class AreaRepository (private val databaseHelper: AreaDatabaseHelper) : AreaService {

    fun close() {
        databaseHelper.database.close()
    }

    /**
     * If several rows share the code, the last row's name is kept; with no match, the initial
     * value is returned unchanged.
     */
    override fun getAreaName(code: String): String {
        var result = ""
        var cursor: Cursor? = null
        try {
            cursor = databaseHelper.database.rawQuery(SQL_NAME, arrayOf(code))
            while (cursor.moveToNext()) {
                result = cursor.getString(0)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return result
    }

    override fun getProvinces(): List<AreaModel> {
        var cursor: Cursor? = null
        val result = ArrayList<AreaModel>()
        try {
            // Provinces are the rows whose parent_code equals the fixed root code bound here.
            cursor = databaseHelper.database.rawQuery(SQL_PROVINCES, arrayOf("100000"))
            while (cursor.moveToNext()) {
                val area = AreaModel(cursor.getString(0), cursor.getString(2), cursor.getString(1))
                result.add(area)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return result
    }

    override fun getCities(code: String): List<AreaModel> {
        var cursor: Cursor? = null
        val result = ArrayList<AreaModel>()
        try {
            // Cities are the rows whose parent_code equals the given province code.
            cursor = databaseHelper.database.rawQuery(SQL_CITIES, arrayOf(code))
            while (cursor.moveToNext()) {
                val area = AreaModel(cursor.getString(0), cursor.getString(2), cursor.getString(1))
                result.add(area)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return result
    }

    override fun getDistricts(code: String): List<AreaModel> {
        var cursor: Cursor? = null
        val result = ArrayList<AreaModel>()
        try {
            // The code is bound twice, once for each half of the UNION.
            cursor = databaseHelper.database.rawQuery(SQL_DISTRICTS, arrayOf(code, code))
            while (cursor.moveToNext()) {
                val pCode = cursor.getString(0)
                // When a row's first column equals the requested code, its name is replaced by the
                // fixed label "全市"; every other row keeps its own name column.
                val area = AreaModel(pCode, cursor.getString(2), if (pCode == code) "全市" else cursor.getString(1))
                result.add(area)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return result
    }

    companion object {
        private var instance : AreaRepository? = null

        private const val SQL_PROVINCES = "SELECT id, name, code FROM areas_data WHERE parent_code=?"
        /**
         * Same statement as SQL_PROVINCES; only the bound parent code differs.
         */
        private const val SQL_CITIES = "SELECT id, name, code FROM areas_data WHERE parent_code=?"
        /**
         * The city itself, then its districts. UNION also removes duplicate rows from the combined
         * result.
         */
        private const val SQL_DISTRICTS = "SELECT id, name, code FROM areas_data WHERE code=?" +
                " UNION " + "SELECT id, name, code FROM areas_data WHERE parent_code=?"
        private const val SQL_NAME = "SELECT name FROM areas_data WHERE code=?"

        /**
         * Once an instance exists, the helper passed to later calls is ignored.
         */
        fun getInstance (databaseHelper: AreaDatabaseHelper): AreaRepository {
            return instance ?: synchronized(this) {
                instance ?: AreaRepository(databaseHelper).also {
                    instance = it
                }
            }
        }
    }
}
