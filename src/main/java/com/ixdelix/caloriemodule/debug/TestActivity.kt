/*
 * Debug screen whose buttons open three calorie activities, clear the cached user, or log in with
 * a fixed account. Login builds a JSON body, sends it through the calorie network API on the io
 * scheduler, and handles the result on the main thread. Both onNext and onError hide the loading
 * indicator that requestLogin shows at its start.
 */
package com.ixdelix.caloriemodule.debug

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.ixdelix.caloriemodule.view.activity.CalorieFoodCalculatorActivity
import com.ixdelix.caloriemodule.view.activity.CalorieMainActivity
import com.ixdelix.caloriemodule.view.activity.SelectFoodActivity
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.dataserviceslibrary.api.LoginJsonBuilder
import com.ixdelix.dataserviceslibrary.api.LoginResult
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import io.reactivex.FlowableSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Subscription

class TestActivity : BaseActivity() {

    private fun requestLogin(account: String, password: String) {
        showLoading()
        CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi()
            .login(RetrofitClient.toRequestBody(LoginJsonBuilder.buildLoginJson(account, password, this)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : FlowableSubscriber<LoginResult> {

                override fun onSubscribe(s: Subscription) {
                    // Requests Long.MAX_VALUE items, which means unbounded demand; without a
                    // request call the Flowable would deliver no onNext.
                    s.request(java.lang.Long.MAX_VALUE)
                }

                override fun onNext(result: LoginResult?) {
                    hideLoading()
                    // A null result prints "null" in the toast and skips the saving below.
                    showToast("request login success --> message : ${result?.errorMessage}")
                    result?.apply {
                        val user = this.User
                        // Stores the IM info, the user and the inviter info from the response on
                        // the shared UserConfigProvider singleton, so later screens read them from
                        // there.
                        UserConfigProvider.getInstance().userImInfo = IMInfo
                        UserConfigProvider.getInstance().saveUserInfo(user, false)
                        UserConfigProvider.getInstance().inviterInfo = inviterInfo
                    }
                }

                override fun onError(error: Throwable?) {
                    hideLoading()
                    showToast("request login fail --> message : ${error?.message}")
                }

                override fun onComplete() {

                }

            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The buttons looked up below must exist in this layout, or findViewById returns null and
        // the setOnClickListener call throws.
        setContentView(R.layout.calorie_activity_main)

        findViewById<Button>(R.id.calorie_button).setOnClickListener {
            val intent = Intent(this, CalorieMainActivity::class.java)
            startActivity(intent)
        }

        findViewById<Button>(R.id.calorie_button4).setOnClickListener {
            val intent = Intent(this, SelectFoodActivity::class.java)
            startActivity(intent)
        }

        findViewById<Button>(R.id.calorie_button5).setOnClickListener {
            val intent = Intent(this, CalorieFoodCalculatorActivity::class.java)
            startActivity(intent)
        }

        findViewById<Button>(R.id.calorie_button2).setOnClickListener {
            // Clears the cached user, then confirms the logout with a toast.
            UserConfigProvider.getInstance().cleanUserCache()
            showToast("退出成功")
        }

        findViewById<Button>(R.id.calorie_button3).setOnClickListener {
            // Fixed credentials; the subscriber in requestLogin handles the result.
            requestLogin("10000000000", "PASSWORD_PLACEHOLDER")
        }




    }

}
