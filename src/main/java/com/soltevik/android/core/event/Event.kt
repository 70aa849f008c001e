package com.soltevik.android.core.event

/**
 * A value that is handled once: the first consume() returns it, later calls return null.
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
