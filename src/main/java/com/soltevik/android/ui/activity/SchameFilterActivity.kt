/*
 * Receives a deep-link Uri on the launching intent and passes it to ARouter, which resolves it
 * against registered routes and starts the matching screen. The activity finishes itself once the
 * route is lost, interrupted or has arrived, so it does not stay on the back stack. translateToApp
 * is a second route path: it sends a url string to a Retrofit service, and when the response
 * reports success it parses the returned body as a Uri and navigates to it.
 */
package com.soltevik.android.ui.activity

import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.soltevik.android.api.RetrofitHelper
import com.soltevik.android.api.entity.BaseEntity
import com.soltevik.android.libs.rx.RxScheduler

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SchameFilterActivity : AppCompatActivity() {

    val TAG: String = "SchameFilterActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The data Uri is null when the intent carries none; in that case no route is attempted.
        val url = intent.data

        if (url != null) {
            Log.d(TAG, "url is ----------- $url")
            // The activity is passed as the context, and the callback decides when this activity
            // ends.
            ARouter.getInstance().build(url).navigation(this, object : NavigationCallback {
                override fun onLost(postcard: Postcard?) {
                    finish()
                }

                // Finishing is left to onArrival, which ARouter calls after the target has been
                // started.
                override fun onFound(postcard: Postcard?) {

                }

                override fun onInterrupt(postcard: Postcard?) {
                    finish()
                }

                override fun onArrival(postcard: Postcard?) {
                    finish()
                }
            })
        }
    }

    private fun translateToApp(url: String) {
        val service = RetrofitHelper.getInstance().tanslatorService
        // The Single runs through the shared RxScheduler transformer before subscribing, and the
        // result comes back wrapped in a BaseEntity.
        service.tryToApp(url).compose(RxScheduler.singleNormalScheduler()).subscribe(object : SingleObserver<BaseEntity<String>> {
            override fun onSuccess(data: BaseEntity<String>) {
                // Only a response flagged Succeed leads to navigation; otherwise the result is
                // dropped.
                if (data.Succeed) {
                    val resultUrl = Uri.parse(data.Body.toString())
                    Log.d(TAG, "response data is ----- $resultUrl")
                    ARouter.getInstance().build(resultUrl).navigation(this@SchameFilterActivity, object : NavigationCallback {
                        override fun onLost(postcard: Postcard?) {

                        }

                        override fun onFound(postcard: Postcard?) {
                        }

                        override fun onInterrupt(postcard: Postcard?) {
                        }

                        override fun onArrival(postcard: Postcard?) {
                        }
                    })
                }
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
            }
        })
    }
}
