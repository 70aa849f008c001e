/*
 * Lookup contract for areas: the top-level provinces, the children of a given code, and the name
 * for one code.
 */
package com.soltevik.android.core.data.database

import com.soltevik.android.core.data.database.model.AreaModel

interface AreaService {
    fun getProvinces(): List<AreaModel>
    fun getCities(code: String): List<AreaModel>
    fun getDistricts(code: String): List<AreaModel>
    fun getAreaName(code: String): String
}
