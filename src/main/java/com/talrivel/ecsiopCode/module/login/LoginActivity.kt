/*
 * Drives the login screen: on start it asks for runtime permissions, fills the phone and password
 * fields from LoginUser, and asks the server for a newer version. Pressing login stores the typed
 * account and sends the credentials. Once a role is picked, directly if there is one and via
 * SelectRoleDialog otherwise, it writes the login record and role flags into LoginUser, opens
 * MainActivity and finishes. The version check may first send the user to the unknown-sources
 * settings screen, and the result that comes back with request code 10086 runs the check again.
 * Debug builds skip the form when a token is already stored.
 */
package com.talrivel.ecsiopCode.module.login

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.core.app.ActivityCompat

import com.talrivel.ecsiopCode.BuildConfig
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivityLoginBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.login.bean.LoginRequest
import com.talrivel.ecsiopCode.module.login.bean.LoginResponse
import com.talrivel.ecsiopCode.module.login.bean.LoginRoleItem
import com.talrivel.ecsiopCode.module.login.dialog.SelectRoleDialog
import com.talrivel.ecsiopCode.module.main.MainActivity
import com.talrivel.ecsiopCode.network.BaseRequest
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.OnSuccessObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.CheckPassWordUtils
import com.talrivel.ecsiopCode.utils.PhoneMessage
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.version.VersionResponse
import com.talrivel.ecsiopCode.version.dialog.VersionCheckDialog

import java.io.File

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    private var file: File? = null

    override fun initViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        requestPermission()

        // The account is saved before the request is sent, so LoginUser lookups keyed on the login
        // name already point at the typed account, even if the request then fails.
        myViewBinding.btnLogin.setOnClickListener {
            LoginUser.saveLoginName(myViewBinding.userphone.text.toString())
            doLogin()
        }
        // Both values come from stored data: the name from preferences and the password from the
        // LitePal row for that name, so either can be empty on first run.
        myViewBinding.userphone.setText(LoginUser.getLoginName())
        myViewBinding.password.setText(LoginUser.getPwr())
        myViewBinding.versionCode.setText(PhoneMessage.getInstance().getVersionName())
        myViewBinding.forgetPassword.setOnClickListener {
            // Forgetting the password needs a phone number that passes CheckPhoneNum; an empty
            // field and a malformed number each get their own toast, and only a valid number
            // reaches ForgetActivity.
            if (myViewBinding.userphone.text.toString().isNotEmpty()) {
                val checkPhoneNum = CheckPassWordUtils.CheckPhoneNum(myViewBinding.userphone.text.toString())
                if (!checkPhoneNum) {
                    ToastUtils.show("\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e\u65e0\u6cd5\u4fee\u6539\u5bc6\u7801")
                } else {
                    startActivity(ForgetActivity.getStartIntent(this, myViewBinding.userphone.text.toString()))
                }
            } else {
                ToastUtils.show("\u8bf7\u8f93\u5165\u624b\u673a\u53f7")
            }
        }
        // The callback is empty here, so the check affects this screen only through the dialog or
        // settings screen it may open.
        checkVersion {
        }

        // Auto-login runs only in debug builds; release builds always show the form.
        if (BuildConfig.DEBUG) {
            checkAutoLogin()
        }
    }

    // Goes straight to the main screen when a token is already stored
    private fun checkAutoLogin() {
        val token = LoginUser.getToken()
        if (!token.isNullOrEmpty()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    private fun requestPermission() {
        val permissionArray = arrayOf(
            "android.permission.NFC",
            "android.permission.CAMERA",
            "android.permission.INTERNET",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"
        )
        // All seven permissions are asked for in one batch on every start, and the answer arrives
        // in onRequestPermissionsResult under the same request code.
        ActivityCompat.requestPermissions(this, permissionArray, requestCodeForPermission)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestCodeForPermission) {
            // A toast is shown at the first denied permission and the loop stops, so several
            // denials still give a single message; nothing else on the screen is blocked.
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show("\u8bf7\u5f00\u542f\u6743\u9650")
                    return
                }
            }
        }
    }

    private fun doLogin() {
        val request = LoginRequest().apply {
            // The request carries the raw text of both fields as typed at click time.
            account = myViewBinding.userphone.text.toString()
            pwr = myViewBinding.password.text.toString()
        }
        // The call runs on an IO thread and is delivered to the main thread through RxHelper; only
        // the success path is handled here, and failures go to OnSuccessObserver's own handling.
        ApiUtils.loginApi
            .doLogin(request)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : OnSuccessObserver<LoginResponse>(this@LoginActivity) {
                override fun onSuccess(response: LoginResponse) {
                    // Nothing is stored until a role is chosen, so if no role is picked, the
                    // previous login record and role flags stay as they were.
                    showDialogData(response.roleList) { selectRole ->
                        LoginUser.saveLoginInfo(request, response)
                        LoginUser.setRoleId(selectRole.roleId)
                        LoginUser.setRoleName(selectRole.roleName)
                        LoginUser.setMap(selectRole.map)
                        LoginUser.setNotice(selectRole.notice)
                        LoginUser.setProject(selectRole.project)
                        LoginUser.setWorker(selectRole.worker)
                        LoginUser.setRecord(selectRole.record)
                        val intent = Intent(this@LoginActivity, MainActivity::class.java)
                        startActivity(intent)
                        // Finishing removes the login screen, so pressing back in MainActivity
                        // does not return here.
                        finish()
                    }
                }
            })
    }

    // A single role is used directly; several roles let the user pick one
    fun showDialogData(roleList: List<LoginRoleItem>?, jumpCallback: (LoginRoleItem) -> Unit) {
        // A null list means the account has no role, and only a toast is shown; an empty list is
        // not null and goes to the dialog branch.
        if (roleList != null) {
            if (roleList.size == 1) {
                jumpCallback(roleList[0])
            } else {
                // SelectRoleDialog is one shared instance, so the listener is set on the same
                // object after showDialog; the confirm handler closes the dialog before passing
                // the choice on.
                SelectRoleDialog.getInstance().showDialog(this, roleList)
                SelectRoleDialog.getInstance().setConfirmClickListener { selectRole ->
                    SelectRoleDialog.getInstance().dissMiss()
                    jumpCallback(selectRole)
                }
            }
        } else {
            ToastUtils.show("\u8be5\u8d26\u53f7\u6ca1\u6709\u767b\u5f55\u6743\u9650")
        }
    }

    /**
     * call runs only on failure; on success the outcome is a dialog or a trip to settings, never
     * the callback.
     */
    private fun checkVersion(call: () -> Unit) {
        val observable = ApiUtils.loginApi
            .checkVersion(BaseRequest())
            .compose(RxHelper.observableIO2Main(this))
        val activity = requireContext()
        observable.subscribe(object : LoadingObserver<VersionResponse>(activity) {
            override fun onFailure(e: Throwable?, errorMsg: String) {
                ToastUtils.show(errorMsg)
                call()
            }

            override fun onSuccess(response: VersionResponse) {
                // An empty downloadUrl means there is no update, and nothing is shown.
                if (!TextUtils.isEmpty(response.downloadUrl)) {
                    // From API 26 on, installing an APK needs the per-app install permission, so
                    // the dialog appears only once that permission is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Installing the update needs the "unknown sources" permission first
                        if (!packageManager.canRequestPackageInstalls()) {
                            // This returns without showing the dialog; onActivityResult runs the
                            // check again when the user comes back from settings.
                            startInstallPermissionSettingActivity()
                            return
                        }
                        if (!TextUtils.isEmpty(response.downloadUrl)) {
                            VersionCheckDialog(this@LoginActivity, response).show()
                        }
                    } else {
                        VersionCheckDialog(this@LoginActivity, response).show()
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10086 matches the code passed in startInstallPermissionSettingActivity; the check
        // repeats only if the user granted the permission, otherwise the update is not offered
        // again until the next start.
        if (requestCode == 10086 && packageManager.canRequestPackageInstalls()) checkVersion {}
    }

    fun startInstallPermissionSettingActivity() {
        // The package: URI opens the settings page for this app rather than the general list.
        val packageURI = Uri.parse("package:$packageName")
        val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageURI)
        startActivityForResult(intent, 10086)
    }

}
