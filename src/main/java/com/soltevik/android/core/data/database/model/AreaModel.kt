/*
 * Immutable record of an area, holding its own id, its parent id and its name.
 */
package com.soltevik.android.core.data.database.model

data class AreaModel(val id: String, val parentId: String, val name: String)
