/*
 * Hands an APK file to the system package installer while staying almost invisible itself. The
 * caller passes the file path in the "PATH" extra through start or startInstall. onCreate then
 * begins the install and shrinks the window to one pixel in the top-left corner. Transitions are
 * disabled on pause and resume. On Android 8.0 and later, if the app may not request installs, the
 * unknown-sources settings screen is opened through RxResultHelper. After RESULT_OK the install is
 * retried, and otherwise a toast is shown and the activity finishes. Android 7.0 and later share
 * the file through a FileProvider content Uri, and older versions use a file Uri.
 */
package com.ixdelix.commonlibrary

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity

import androidx.core.content.FileProvider

import com.ixdelix.commonlibrary.util.ToastUtils2
import com.cytaro.rxresult.RxResultHelper

import java.io.File

class InstallActivity: Activity(){

    companion object{
        fun start(context: Context, path: String){
            context.startActivity(Intent(context, InstallActivity::class.java).apply {
                putExtra("PATH",path)
            })
        }

        /**
         * Same as start; both only put the path in the intent.
         */
        fun startInstall(context: Context, path: String) = start(context, path)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent?.getStringExtra("PATH")
        // Without a path there is nothing to install, so the activity closes at once.
        if (path != null){
            installApk(path)
            //将窗口缩到最小并置于左上角
            window.apply {
                setGravity(Gravity.START or Gravity.TOP)
                val lp = attributes
                lp.x = 0
                lp.y = 0
                lp.height = 1
                lp.width = 1
                attributes = lp
            }
        }else{
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Zero animations keep this near-invisible activity from flashing when it appears or
        // leaves.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(0, 0)
    }

    @SuppressLint("CheckResult")
    private fun installApk(path:String) {
        Intent(Intent.ACTION_VIEW).let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //Android 7.0及以上 通过 FileProvider 提供文件Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val haveInstallPermission = packageManager.canRequestPackageInstalls()
                    if (!haveInstallPermission) {
                        //没有权限 打开未知应用安装权限
                        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:$packageName"))
                        RxResultHelper(this).request(intent).subscribe {
                            if (it.resultCode == Activity.RESULT_OK) {
                                // Calling installApk again checks the permission a second time
                                // before building the install intent.
                                installApk(path)
                            }else{
                                ToastUtils2.showToast("安装后才能使用最新版示例App哦")
                                finish()
                            }
                        }
                        // Leaving the let block skips startActivity and finish, so the activity
                        // stays open until the settings screen returns a result.
                        return@let
                    }
                }
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // getUriForFile throws if the path is not covered by the paths configured for this
                // provider authority.
                val fileUrl = FileProvider.getUriForFile(this, "com.ixdelix.app.fileprovider", File(path))
                it.setDataAndType(fileUrl, "application/vnd.android.package-archive")
            }else{
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                it.setDataAndType(Uri.fromFile(File(path)), "application/vnd.android.package-archive")
            }
            startActivity(it)
            // The activity closes right after launching the installer, leaving the install screen
            // in front.
            finish()
        }
    }

}
