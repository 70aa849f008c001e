/*
 * Subclasses post state to the mutable _uiState, and observers read it only through the read-only
 * uiState.
 */
package com.soltevik.android.core.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel<T: Any> : ViewModel() {

    protected val _uiState = MutableLiveData<T>()

    val uiState: LiveData<T> get() = _uiState
}
