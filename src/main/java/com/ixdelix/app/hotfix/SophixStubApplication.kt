/*
 * Starts a hot-patch SDK inside attachBaseContext and hands normal startup to IxdelixApplication
 * through the SophixEntry stub. Each patch-load callback either clears patches or fetches the
 * server startup config, stores the SDK's patch version locally and reports it with the device
 * IMEI. startHotFix asks the same startup config whether a new patch is wanted and only then
 * queries and loads one. The patchVersion held in UserConfigProvider is shared state:
 * savePatchVersion writes it and the filter reads it, so a patch version already recorded is not
 * requested again.
 */
package com.ixdelix.app.hotfix

import android.content.Context
import androidx.annotation.Keep
import androidx.multidex.MultiDex
import com.ixdelix.app.os.IxdelixApplication
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.extension.logWithHint
import com.ixdelix.commonlibrary.util.Utils
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.StartUpBean
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.taobao.sophix.SophixApplication
import com.taobao.sophix.SophixEntry
import com.taobao.sophix.SophixManager
import io.reactivex.functions.Function
import io.reactivex.Observable

class SophixStubApplication : SophixApplication() {

    @Keep
    @SophixEntry(IxdelixApplication::class)
    class RealApplicationStub

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed before initSophix so that classes in secondary dex files can be
        // loaded once SDK setup begins.
        MultiDex.install(this@SophixStubApplication)
        initSophix()
    }

    private fun initSophix() {
        // 初始化SDK
        val versionName: String = try {
            // If the package lookup throws, the version falls back to "0.0.0" and initialization
            // still goes ahead.
            packageManager.getPackageInfo(
                packageName,
                0
            ).versionName
        } catch (e: Exception) {
            "0.0.0"
        }
        SophixManager.getInstance() // 传入Application Context。
            .setContext(this@SophixStubApplication) // 设置版本号。
            .setAppVersion(versionName)
            .setSecretMetaData(null, null, null)
            .setEnableDebug(false)
            .setEnableFullLog() // manager设置PatchLoadStatusListener。
            .setPatchLoadStatusStub { mode, code, info, handlePatchVersion ->
                "mode : $mode  code : $code   info : $info  handlePatchVersion : $handlePatchVersion".logWithHint()
                // 补丁加载回调通知
                when (code) {
                    // Every code outside the clean-up list ends in checkServerPatchVersion. Code
                    // 12 differs from 1 and from the else branch only by also setting needRestart.
                    1 -> {
                        checkServerPatchVersion(handlePatchVersion)
                    }
                    12 -> {
                        //表明补丁加载成功，但是需要重启才能生效。
                        AppLocalData.needRestart = true
                        checkServerPatchVersion(handlePatchVersion)
                    }
                    // These codes clear local patches and skip the version save and report
                    // entirely.
                    77, 134, 11, 73, 74 -> {
                        // 清理补丁
                        SophixManager.getInstance().cleanPatches()
                    }
                    else -> {
                        checkServerPatchVersion(handlePatchVersion)
                    }
                }
            }
            .initialize()
    }

    companion object {
        /**
         * A null startup config maps to false, so no patch query happens without server data.
         */
        private fun observeHotFixRequired(): Observable<Boolean> {
            // 如果回调信息中补丁版本与当前应用版本一致，且与用户保存的补丁版本不一致，则执行更新；否则取消

            return RepositoryFactory.usrRepository.getStartUp()
                .map { startUp -> startUp?.let { HotFixVersionFilter.instance.apply(it) } ?: false }
        }

        fun startHotFix() {
            // The Boolean is the lambda receiver. Errors end in the abort subscriber and never
            // reach queryAndLoadNewPatch.
            observeSafely(observeHotFixRequired()).abortExceptionSubscribe {
                if (this) {
                    SophixManager.getInstance().queryAndLoadNewPatch()
                }
            }
        }

        private class HotFixVersionFilter : Function<StartUpBean, Boolean> {

            override fun apply(startUp: StartUpBean): Boolean {
                return startUp.isHotFixNeeded
            }

            private val StartUpBean.isHotFixNeeded: Boolean
                get() {
                    // For example, hotFixVersion 20211116 with hotFixPatchVersion 3 and a stored
                    // patchVersion of 2 gives true, while a stored 3 gives false. Any other
                    // hotFixVersion always gives false.
                    return when (hotFixVersion) {
                        20211116 -> {
                            hotFixPatchVersion != UserConfigProvider.getInstance().patchVersion
                        }
                        else -> false
                    }
                }

            companion object {
                /**
                 * The filter keeps no state, so one shared instance serves every call.
                 */
                val instance = HotFixVersionFilter()
            }
        }
    }

    /**
     * The startup config is fetched again on each callback. hotFixVersion comes from the server,
     * and patchVersion comes from the SDK callback.
     */
    private fun checkServerPatchVersion(patchVersion: Int) {
        observeSafely(
            RepositoryFactory.usrRepository
                .getStartUp()
        ).abortExceptionSubscribe {
            // A null startup config means nothing is saved or reported.
            this?.let {
                savePatchVersion(
                    it.hotFixVersion, patchVersion
                )
            }
        }
    }

    /**
     * The local patch version is written before the IMEI lookup and the report call, so it is
     * already stored when those steps run.
     */
    private fun savePatchVersion(
        hotFixVersion: Int,
        patchVersion: Int
    ) {
        //保存补丁版本信息
        UserConfigProvider.getInstance().patchVersion = patchVersion
        //请求版本接口，将补丁版本及原版本号回传
        //回传当前imei
        val imei = Utils.getIMEI(App.getAppContext())
        ContactApi
            .reportHotfix(imei, hotFixVersion, patchVersion)
    }
}
