/*
 * Abstract base Activity built on LBaseActivity. It also acts as a main-thread CoroutineScope,
 * which onDestroy cancels, and it adds optional EventBus registration, the Umeng push start and
 * Umeng analytics session calls to the lifecycle. Its companion exposes LBaseActivity.start under
 * several names and argument orders. It also builds Intents that carry the target Fragment class
 * and extras for the host Activity.
 */
package com.ixdelix.commonlibrary.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.ixdelix.commonlibrary.App
import com.dratavan.android.lib.app.LBaseActivity
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * Activity基类
 */
abstract class BLBaseActivity : LBaseActivity(), CoroutineScope by MainScope() {
    /**
     * 是否需要注册EventBus
     */
    protected open var isEventBusRegister = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated from saved state, it calls the application's exit() and
        // returns, which skips EventBus registration and the push start below.
        if (savedInstanceState != null) {
            App.getApplicationInstance().exit()
            return
        }
        // isEventBusRegister is read here and again in onDestroy, so an override must give the
        // same value at both points for register and unregister to pair up.
        if (isEventBusRegister) {
            EventBus.getDefault().register(this)
        }
        PushAgent.getInstance(this).onAppStart()
    }

    @CallSuper
    @ExperimentalCoroutinesApi
    override fun onDestroy() {
        // 终止当前Activity的全部协程
        // 这样，当Activity结束时，该Activity中所有正在执行的协程都将被释放
        cancel()
        if (isEventBusRegister) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @CallSuper
    override fun onPause() {
        // Umeng analytics needs onResume and onPause called in pairs for each activity, and both
        // overrides are @CallSuper so subclasses keep the pairing.
        MobclickAgent.onPause(this)
        super.onPause()
    }

    @CallSuper
    override fun onResume() {
        MobclickAgent.onResume(this)
        super.onResume()
    }

    companion object {

        /** LBaseActivity 的静态启动方法：Kotlin 经由子类够不着 Java 的静态成员 */
        fun start(activity: Activity?, fragment: Class<out Fragment>, target: Class<out Activity>, map: Map<String, *>?, requestCode: Int) =
            LBaseActivity.start(activity, fragment, target, map, requestCode)

        /**
         * This forwards the same way as start. Each of these names ends in LBaseActivity.start,
         * with the arguments rearranged into (activity, fragment, target, map, requestCode).
         */
        fun startWithFragment(activity: Activity?, fragment: Class<out Fragment>, target: Class<out Activity>, map: Map<String, *>?, requestCode: Int) =
            LBaseActivity.start(activity, fragment, target, map, requestCode)

        fun startFragmentForResult(activity: Activity?, fragment: Class<out Fragment>, target: Class<out Activity>, map: Map<String, *>?, requestCode: Int) =
            LBaseActivity.start(activity, fragment, target, map, requestCode)

        /**
         * This overload differs from the one above only in taking map as the second argument.
         */
        fun startFragmentForResult(activity: Activity?, map: Map<String, *>?, fragment: Class<out Fragment>, target: Class<out Activity>, requestCode: Int) =
            LBaseActivity.start(activity, fragment, target, map, requestCode)

        /** 有 [from] 时由它启动（结果回到该 Fragment），否则由 [activity] 启动 */
        fun startFragmentActivity(activity: Activity?, from: Fragment?, fragment: Class<out Fragment>, target: Class<out Activity>, requestCode: Int) =
            if (from != null) LBaseActivity.start(from, fragment, target, null, requestCode)
            else LBaseActivity.start(activity, fragment, target, null, requestCode)

        /**
         * 生成 Intent
         */
        fun <A : Activity, F : Fragment> createIntent(activity: Activity, targetActivity: Class<A>, targetFragment: Class<F>, map: HashMap<String, *>?): Intent {
            val intent = Intent(activity, targetActivity)
            // The Fragment class is stored as a Serializable extra under FRAGMENT_CLASS.
            // LBaseActivity.getTargetExtraBundle turns the map into a Bundle, which is merged into
            // the same Intent.
            intent.putExtra(LBaseActivity.FRAGMENT_CLASS, targetFragment)
            intent.putExtras(LBaseActivity.getTargetExtraBundle(map))
            return intent
        }

        @Deprecated("")
        fun <F : Fragment, A : Activity> startTargetActivity(activity: Activity, map: HashMap<String, *>?, targetFragment: Class<F>, targetActivity: Class<A>, requestCode: Int = 0) {
            val i = createIntent(activity, targetActivity, targetFragment, map)
            // A requestCode of 0 means no result is wanted, so 0 can't be used as a real request
            // code with this helper.
            if (requestCode == 0) {
                activity.startActivity(i)
            } else {
                activity.startActivityForResult(i, requestCode)
            }
        }

        /**
         * This behaves like the deprecated overload, and only the parameter order differs, which
         * lets map and requestCode take defaults.
         */
        fun <F : Fragment, A : Activity> startTargetActivity(activity: Activity, targetFragment: Class<F>, targetActivity: Class<A>, map: HashMap<String, *>? = null, requestCode: Int = 0) {
            val i = createIntent(activity, targetActivity, targetFragment, map)
            if (requestCode == 0) {
                activity.startActivity(i)
            } else {
                activity.startActivityForResult(i, requestCode)
            }
        }
    }
}
