/*
 * Resolves a shared link through tryToWeb on the IO dispatcher. The result then either goes to
 * WeChatManager or is posted to a LiveData that the UI observes for QQ, Weibo or other targets. A
 * result that is not Success is dropped, so nothing is shared or posted. Image sharing to WeChat
 * skips translation and runs on the caller's thread.
 */
package com.soltevik.android.core.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.translator.UrlTranslatorRepository
import com.soltevik.android.core.wechat.WeChatManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shares content after translating the link through [UrlTranslatorRepository].
 */
class ShareViewModel @Inject constructor(
    private val shareRepository: UrlTranslatorRepository,
    private val weChatManager: WeChatManager
) : ViewModel() {

    /**
     * Each LiveData keeps the last translated link, so an observer that subscribes later still
     * receives it.
     */
    private val _shareToWeiBo = MutableLiveData<String>()
    val shareToWeiBo: LiveData<String>
        get() = _shareToWeiBo


    private val _shareToQQ = MutableLiveData<String>()
    val shareToQQ: LiveData<String>
        get() = _shareToQQ



    private val _shareOther = MutableLiveData<String>()
    val shareOther: LiveData<String>
        get() = _shareOther


    fun shareToWx(url: String, title: String, desc: String, thumbData: ByteArray, scene: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = shareRepository.tryToWeb(url)
            if (result is Result.Success) {
                // A Success whose data is null still shares, with an empty link.
                weChatManager.share(result.data ?: "", title, desc, thumbData, scene)
            }
        }
    }

    fun shareImageToWx(path: String, scene: Int) {
        weChatManager.shareImage(path, scene)
    }



    fun shareToQQ(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = shareRepository.tryToWeb(url)
            if (result is Result.Success) {
                // postValue is required because this runs off the main thread; several quick posts
                // may deliver only the latest value.
                _shareToQQ.postValue(result.data)
            }
        }
    }


    fun shareToWeiBo(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = shareRepository.tryToWeb(url)
            if (result is Result.Success) {
                _shareToWeiBo.postValue(result.data)
            }
        }
    }

    fun shareOther(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = shareRepository.tryToWeb(url)
            if (result is Result.Success) {
                _shareOther.postValue(result.data)
            }
        }
    }
}
