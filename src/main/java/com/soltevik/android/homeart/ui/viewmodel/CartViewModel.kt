/*
 * Sends artworks to the cart repository, either as one prepared request or as a list built from
 * space artwork items, and reports the outcome through LiveData. Both entry points raise progress
 * and call the repository on the IO dispatcher. They then share emit, which posts an
 * AddCartUiModel, fires the cart event only on success and clears progress last.
 */
package com.soltevik.android.homeart.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.event.EventManager
import com.soltevik.android.core.feature.arthome.model.SpaceArtworkModel
import com.soltevik.android.core.feature.cart.CartRepository
import com.soltevik.android.core.feature.cart.model.CartPostModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CartViewModel @Inject constructor(
    private val cartRepository: CartRepository
) : ViewModel() {

    private val _progress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean>
        get() = _progress

    private val _addToCart = MutableLiveData<AddCartUiModel>()

    val addToCart: LiveData<AddCartUiModel>
        get() = _addToCart

    fun addToCart(model: CartPostModel) {
        viewModelScope.launch(Dispatchers.IO) {
            _progress.postValue(true)
            val result = cartRepository.addSingleToCart(model)
            emit(result)
        }
    }

    fun addListToCart(dataList: List<SpaceArtworkModel>) {
        viewModelScope.launch(Dispatchers.IO) {
            _progress.postValue(true)
            // Each space artwork maps to one CartPostModel with the same ids and an empty fifth
            // argument; an empty input still sends an empty list.
            val cartList = mutableListOf<CartPostModel>()
            dataList.forEach { item ->
                val model = CartPostModel(
                    artworkId = item.artworkId,
                    editionId = item.editionId,
                    frameId = item.frameId,
                    paddingId = item.paddingId,
                    ""
                )
                cartList.add(model)
            }
            val result = cartRepository.addListToCart(cartList)
            emit(result)
        }
    }

    /**
     * Uses postValue because it runs on an IO thread, where setValue is not allowed.
     */
    private fun emit(result: Result<Boolean>) {
        if (result is Result.Success) {
            _addToCart.postValue(AddCartUiModel(true, result.message))
            EventManager.CartEvent.postCartEvent(true)
        } else {
            // The exception message is turned into text, so a null message shows as the string
            // null.
            val error = result as Result.Error
            _addToCart.postValue(
                AddCartUiModel(false, error.exception.message.toString()))
        }
        _progress.postValue(false)
    }

}
