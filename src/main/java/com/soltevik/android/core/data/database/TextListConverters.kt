/*
 * Room converters that turn a list of strings, or a list of MainMenuModel, into Gson JSON text and
 * back.
 */
package com.soltevik.android.core.data.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltevik.android.core.feature.appConfig.model.MainMenuModel
import java.lang.reflect.Type

class TextListConverters {

    @TypeConverter
    fun stringToList (value : String) : List<String> {
        // The anonymous TypeToken captures List<String>, so Gson returns a typed list instead of
        // raw objects.
        val listType : Type = object: TypeToken<List<String>>(){}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun listToString(list: List<String>): String = Gson().toJson(list)

    /**
     * These menu converters map the same types as MenuConveters, which is also registered on
     * SoltevikDatabase.
     */
    @TypeConverter
    fun menuToList (value : String) : List<MainMenuModel> {
        // Writes and reads the same JSON form as MenuConveters, so text stored by either converter
        // reads back through the other.
        val listType : Type = object : TypeToken<List<MainMenuModel>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun menuToString(menus: List<MainMenuModel>): String = Gson().toJson(menus)
}
