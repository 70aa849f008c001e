/*
 * Requests Android runtime permissions through RxPermissions and reports the result to one of two
 * callbacks; one lazily created shared instance serves all callers.
 */
package com.soltevik.android.core.permission

import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

class PermissionManager {

    companion object {
        private var INSTANCE: PermissionManager? = null

        @JvmStatic
        fun getInstance(): PermissionManager {

            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: PermissionManager().also { instance ->
                    INSTANCE = instance
                }
            }
        }
    }

    fun request(
        activity: FragmentActivity,
        permissions: Array<String>,
        success: () -> Unit,
        failed: () -> Unit
    ): Disposable {

        return RxPermissions(activity)
            .request(*permissions)
            .subscribe {
                // RxPermissions emits true only when every listed permission is granted, so a
                // single denial routes to failed.
                if (it) {
                    success()
                } else {
                    failed()
                }
            }
    }
}
