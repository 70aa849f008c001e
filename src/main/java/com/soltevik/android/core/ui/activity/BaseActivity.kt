/*
 * Wires connectivity and login observers into every subclass and runs runtime permission requests.
 * In onCreate a ConnectivityChecker is registered as a lifecycle observer, its connected status is
 * routed to handleNetworkConnected or handleNoNetworkConnected, and login events trigger
 * loginStateUpdate. For permissions, checkAllPermissions fills unAgreePermissions with the missing
 * entries of permissions. requestAllPermission then stores the callback and requests exactly those
 * entries, so checkAllPermissions must run first. onRequestPermissionsResult collects the denied
 * ones into unAgreeFailedPermissions and then calls onSuccess or onFiled.
 */
package com.soltevik.android.core.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.soltevik.android.core.event.EventManager
import com.soltevik.android.core.network.ConnectivityChecker

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        const val PERMISSION_REQUEST_CODE = 1000
        const val PERMISSION_WINDOW_REQUEST_CODE = 1001
    }

    // 需要的权限
    val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    )
    // 未同意的权限
    private val unAgreePermissions = mutableListOf<String>()
    // 请求后被拒绝的权限
    private val unAgreeFailedPermissions = mutableListOf<String>()

    /**
     * Lazy so that getSystemService is called in onCreate, after the activity's context is
     * attached, and not during construction.
     */
    private val connectivityChecker by lazy {
        ConnectivityChecker(getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager)
    }

    /**
     * Set by requestAllPermission and kept afterwards; it only receives results for
     * PERMISSION_REQUEST_CODE.
     */
    private var permissionCallback : OnPermissionCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(connectivityChecker)
        connectivityChecker.connectedStatus.observe(this, Observer<Boolean> {
            if (it) {
                handleNetworkConnected()
            } else {
                handleNoNetworkConnected()
            }
        })

        EventManager.LoginEvent.observeLogin().observe(this, Observer<EventManager.LoginEvent> { loginStateUpdate() })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Cleared for every result, including other request codes, so the list reflects only the
        // latest request.
        unAgreeFailedPermissions.clear()
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // grantResults is index-aligned with permissions; for example, CAMERA denied and
            // RECORD_AUDIO granted adds only CAMERA.
            grantResults.forEachIndexed { index, i ->
                if (i == PackageManager.PERMISSION_DENIED) {
                    unAgreeFailedPermissions.add(permissions[index])
                }
            }
            permissionCallback?.run {
                if (unAgreeFailedPermissions.size <= 0) {
                    onSuccess()
                } else {
                    onFiled(unAgreeFailedPermissions)

                }
            }

        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    protected open fun loginStateUpdate() {

    }

    /**
     * Returns true only on API 23 and above when the permission is granted; below API 23 it is
     * always false.
     */
    protected fun checkPermission(permission : String) : Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED){
            true
        } else false

    /**
     * Rebuilds unAgreePermissions from scratch and returns true when it ends up empty, for example
     * when all eight permissions are granted.
     */
    protected fun checkAllPermissions() : Boolean {
        unAgreePermissions.clear()
        permissions.forEach { if (!checkPermission(it)) unAgreePermissions.add(it) }

        return unAgreePermissions.size <= 0
    }

    /**
     * Does nothing below API 23, so no result callback arrives there.
     */
    protected fun requestPermission(permissions : Array<String>){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            requestPermissions(permissions, PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * When every permission is already granted, no request is made and the callback is not
     * invoked.
     */
    protected fun request(callback : OnPermissionCallback){
        if (!checkAllPermissions()){
            requestAllPermission(callback)
        }
    }

    protected fun requestAllPermission(callback: OnPermissionCallback) {
        permissionCallback = callback
        requestPermission(unAgreePermissions.toTypedArray())
    }

    /**
     * Below API 23 this reports true without checking.
     */
    protected fun checkWindowPermission() : Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(this)
        } else
            true

    /**
     * Opens the overlay settings screen for this package under PERMISSION_WINDOW_REQUEST_CODE;
     * checkWindowPermission reads the outcome afterwards.
     */
    protected fun requestWindowPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            startActivityForResult(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")),
                PERMISSION_WINDOW_REQUEST_CODE
            )
        }
    }

    protected fun handleNetworkConnected(){

    }

    protected fun handleNoNetworkConnected(){

    }

    /**
     * onSuccess runs when no requested permission was denied, and onFiled receives the denied
     * ones.
     */
    protected interface OnPermissionCallback {
        fun onSuccess()
        fun onFiled(unAgreeFailedPermissions: List<String>)
    }
}
