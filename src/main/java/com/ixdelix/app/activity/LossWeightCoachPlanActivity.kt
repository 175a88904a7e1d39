/*
 * Shows the user's weight-loss plan screen. onCreate sets up the title bar and calls initData,
 * which fetches the plan through IxdelixApi while the page wrapper shows loading. A response with
 * code 1 goes to showData, which either reveals the no-data container with its consult button, or
 * reveals the have-data container and calls initWeb to fetch a scheme URL and add a WebFragment
 * for it. A failure in either request puts the wrapper in its error state, and its reload runs
 * initData again.
 */
package com.ixdelix.app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.ixdelix.app.R
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.app.web.WebFragment
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.setDelayClickListener
import com.ixdelix.commonlibrary.setStatusBarDarkMode
import com.ixdelix.commonlibrary.setTranslucent
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.LossWeightCoachPlanBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.observeSafely

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class LossWeightCoachPlanActivity : BaseActivity() {

    /**
     * Built lazily on first use in initData, so each reload repeats the whole sequence starting
     * from the plan request.
     */
    private val pageWrapper by lazy {
         PageWrapper.newBuilder(this).apply {
             // reload the plan when the page wrapper asks for a retry
             configReload {
                 initData()
             }
         }.build()
    }

    /**
     * Holds only the scheme-URL subscription from initWeb and is disposed in onDestroy; the plan
     * request is tied to the lifecycle through bindToLifecycle instead.
     */
    private var disposable: Disposable? = null

    @SuppressLint("CheckResult")
    public fun initData() {

        pageWrapper.showLoading()
        val example = IxdelixApi.NetApi.Factory.getApi()


        val viewUserScheme = example.viewUserScheme()
        // Runs the request on the io scheduler and delivers on the main thread, then applies
        // BaseEntityTransformer and lifecycle binding before the consumers see the result.
        viewUserScheme
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(BaseEntityTransformer())
                .compose(bindToLifecycle<BaseEntity<LossWeightCoachPlanBean>>())
                .subscribe(Consumer {
                    // Any code other than 1 ends in the error state, just as a thrown error does.
                    if (it.code == 1) {
                        showData(it)
                    } else {
                        pageWrapper.showError()
                    }

                }, Consumer {
                    pageWrapper.showError()
                })

    }

    private fun initEvent(){

        val vClick = findViewById<View>(R.id.go_consult)
        vClick.setDelayClickListener {
            startConsult()
        }

    }

    private fun initWeb() {
        val repository = RepositoryFactory.getWebRepository()
        var observeSafely = observeSafely(repository.getSchemeUrl())

        disposable = observeSafely
                .subscribe(Consumer {

                    // Content is shown only here on this path, so the loading state stays visible
                    // across both requests.
                    pageWrapper.showContent()
                    supportFragmentManager
                            .beginTransaction()
                            .add(R.id.container_have_data, WebFragment.newInstance(it))
                            .commit()

                }, Consumer<Throwable> {
                    pageWrapper.showError()
                }, NoOpAction)

    }


    private fun setStatusBar(){
        val tvmineTittleBar = findViewById<View>(R.id.state_bar_hint)
        val layoutParams = tvmineTittleBar.layoutParams
        // Sizes the spacer to the status bar height, matching the translucent bar set in onCreate.
        layoutParams.height = ScreenUtils.getStatusBarHeight()
        tvmineTittleBar.layoutParams = layoutParams
    }


    private fun showData(it: BaseEntity<LossWeightCoachPlanBean>?) {
        // The safe calls plus ?: false send a null entity, data or reduceFatScheme to the no-data
        // branch; a plan counts as present only when reduceFatScheme has an "id" key.
        if (it?.data?.reduceFatScheme?.has("id") ?: false){
            findViewById<View>(R.id.container_no_data).visibility = View.GONE
            findViewById<View>(R.id.container_have_data).visibility = View.VISIBLE
            initWeb()
        }else{
            // Content is shown at once here because no second request follows, unlike the other
            // branch.
            pageWrapper.showContent()
            findViewById<View>(R.id.container_no_data).visibility = View.VISIBLE
            findViewById<View>(R.id.container_have_data).visibility = View.GONE
        }
    }


    private fun startConsult(){
        showLoading()
        val consultRequest = ConsultRequest.getInstance()

        // The callback hides the loading indicator and closes this screen.
        consultRequest.consult("130") {
            hideLoading()
            finish()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucent()
        setStatusBarDarkMode()

        setContentView(R.layout.activity_loss_weight_coach)
        // Must run after setContentView, because it looks up a view in the inflated layout.
        setStatusBar()
        findViewById<View>(com.hyphenate.easeui.R.id.tittle_bar_left_image).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(com.hyphenate.easeui.R.id.tittle_bar_text_tittle).text = "减脂方案"
        findViewById<View>(com.hyphenate.easeui.R.id.tittle_bar_right_layout).visibility = View.GONE

        initData()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    companion object {

        const val ACTIVITY_COACH_PLAN = 18


        /**
         * Launches for result with ACTIVITY_COACH_PLAN so that the calling activity can match the
         * result when it returns.
         */
        fun startActivity(context: Activity){
            context.startActivityForResult(Intent(context, LossWeightCoachPlanActivity::class.java),
                    ACTIVITY_COACH_PLAN)
        }
    }

}
