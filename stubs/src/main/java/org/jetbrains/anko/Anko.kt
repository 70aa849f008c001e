// Stands in for the Anko helpers (org.jetbrains.anko) the app calls: toast, find, startActivity, startService and view properties.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import org.jetbrains.anko.internals.AnkoInternals

fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

inline fun <reified T : View> View.find(id: Int): T = findViewById<T>(id) as T

inline fun <reified T : android.app.Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

inline fun <reified T : android.app.Service> Context.startService(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartService(this, T::class.java, params)

/** A null id clears the image. */
fun ImageView.setImageResource(imageResource: Int?) =
    if (imageResource != null) setImageResource(imageResource) else setImageDrawable(null)

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

/** Write-only, as in Anko: a background colour can't be read back from a View. */
var View.backgroundColor: Int
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(v) = setBackgroundColor(v)

var TextView.textResource: Int
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(v) = setText(v)
