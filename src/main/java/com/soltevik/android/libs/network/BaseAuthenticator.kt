/*
 * When a server reply asks for authentication, OkHttp calls this authenticator, which trades the
 * stored refresh token for a new access token and retries the request with it. The new token is
 * saved to local storage as well. If the token service rejects the refresh token, the user is
 * logged out and sent to the welcome screen.
 */
package com.soltevik.android.libs.network

import android.text.TextUtils
import com.soltevik.android.api.RetrofitHelper
import com.soltevik.android.api.entity.login.TokenBean
import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.libs.user.LoginContext
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class BaseAuthenticator(val authTokenLocalDataSource: AuthTokenLocalDataSource) :
        Authenticator {
    /**
     * OkHttp retries the returned request, while null makes it give up and hand back the failed
     * response.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val refreshToken = authTokenLocalDataSource.refreshToken
        // The observer writes this variable, and it is read once subscribe returns. So the retry
        // carries a token only if onNext ran before that point.
        var accessToken = ""
        if (refreshToken != null) {
            RetrofitHelper.getInstance().tokenService.getAccessToken(refreshToken)
                    .subscribe(object : Observer<TokenBean> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onComplete() {
                        }

                        override fun onNext(t: TokenBean) {
                            if (t.isSucceed) {
                                accessToken = t.body.token
                                authTokenLocalDataSource.accessToken = accessToken
                            } else {
                                LoginContext.getInstance().logout()

                                if (refreshToken.isNotEmpty()) {
                                    ARouterManager.Login.startWelcome()
                                }
                            }

                        }

                        // On an error the token stays empty, so the method returns null.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }
                    })
        }



        // The header has the form "SoltevikToken abc123" when the new token is abc123.
        return if (TextUtils.isEmpty(accessToken)) {
            null
        } else response.request.newBuilder()
                .header("Authorization", "SoltevikToken $accessToken")
                .build()
    }
}
