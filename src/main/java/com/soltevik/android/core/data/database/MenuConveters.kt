/*
 * Room converters that store a list of MainMenuModel as a Gson JSON string and rebuild the list on
 * read.
 */
package com.soltevik.android.core.data.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltevik.android.core.feature.appConfig.model.MainMenuModel
import java.lang.reflect.Type

class MenuConveters {

    @TypeConverter
    fun stringToList (value : String) : List<MainMenuModel> {
        // The TypeToken subclass carries the generic element type, so Gson builds MainMenuModel
        // objects rather than plain maps.
        val listType : Type = object : TypeToken<List<MainMenuModel>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun menuToString(menus: List<MainMenuModel>): String = Gson().toJson(menus)
}
