package com.soltevik.android.core.event

/**
 * Wraps a value that is handed out once: consume() returns it the first time and null afterwards.
 */
class Event<out T>(private val content: T) {

    var consumed = false
        private set

    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return content
    }
}
