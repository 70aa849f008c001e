/*
 * Holds a single flag recording whether the user protocol was agreed.
 */
package com.soltevik.android.core.feature.appConfig.model

data class AppLocalModel(
    val agreeUserProtocol: Boolean,
)
