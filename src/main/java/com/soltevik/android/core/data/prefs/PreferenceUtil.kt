/*
 * Property delegate that reads and writes one key in a shared private preferences file. It picks
 * the typed accessor from the runtime type of the value or of the default. Types without a
 * dedicated accessor are Java-serialized, mapped byte for byte to ISO-8859-1 text and URL-encoded
 * into a string entry, then decoded the reverse way on read. All delegates share one lazily opened
 * file, which the companion can clear or prune.
 */
package com.soltevik.android.core.data.prefs

import android.content.Context
import android.content.SharedPreferences

import com.soltevik.android.core.BaseApplication

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset

import kotlin.reflect.KProperty

class PreferenceUtil<T>(val name: String, private val defaultValue: T) {

    companion object {
        private const val file_name: String = "soltevik_sp"
        /**
         * Opened on first access, so BaseApplication.context must be set before any delegate is
         * read or written.
         */
        private val prefs: SharedPreferences by lazy {
            BaseApplication.context.getSharedPreferences(file_name, Context.MODE_PRIVATE)
        }

        fun clear() {
            prefs.edit().clear().apply()
        }

        fun remove(key: String) {
            prefs.edit().remove(key).apply()
        }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getSharedPreference(name, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putSharedPreference(name, value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun putSharedPreference(name: String, value: T) {
        with(prefs.edit()) {
            when (value) {
                is String -> putString(name, value)
                is Int -> putInt(name, value as Int)
                is Long -> putLong(name, value)
                is Float -> putFloat(name, value)
                is Boolean -> putBoolean(name, value)
                else -> putString(name, serialized(value))
            }.apply()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getSharedPreference(name: String, default: T): T {
        with(prefs) {
            val result: Any =
                when (default) {
                    is String -> getString(name, (default)) ?: ""
                    is Int -> getInt(name, (default as Int))
                    is Long -> getLong(name, (default as Long))
                    is Float -> getFloat(name, (default as Float))
                    is Boolean -> getBoolean(name, (default as Boolean))
                    else -> deSerializtion(getString(name, serialized(default)))
                }
            return result as T
        }
    }

    /**
     * 序列化对象
     */
    private fun <A> serialized(value: A): String {
        // Fails with NotSerializableException unless the value implements Serializable. ISO-8859-1
        // turns each byte into exactly one char; for example, byte 0xFF becomes ÿ, which URL
        // encoding writes as %C3%BF.
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(value)
        val serStr = byteArrayOutputStream.toString("ISO-8859-1")
        val redStr = URLEncoder.encode(serStr, "UTF-8")
        byteArrayOutputStream.close()
        objectOutputStream.close()
        return redStr
    }

    /**
     * 反序列化对象
     */
    @Suppress("UNCHECKED_CAST")
    private fun <A> deSerializtion(str: String?): A {
        // Reverses serialized: URL-decode the string, then turn it back into the original bytes
        // through ISO-8859-1.
        val redStr = URLDecoder.decode(str, "UTF-8")
        val byteArrayInputStream = ByteArrayInputStream(redStr.toByteArray(Charset.forName("ISO-8859-1")))
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val obj: A = objectInputStream.readObject() as A
        byteArrayInputStream.close()
        objectInputStream.close()
        return obj
    }

    /**
     * Checks any key in the shared file, not only this delegate's name.
     */
    fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    fun getAll(): Map<String, *> {
        return prefs.all
    }
}
