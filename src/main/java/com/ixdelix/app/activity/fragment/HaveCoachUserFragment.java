/*
 * Fetches the current user's coach contact data and then shows a web page for that data inside the
 * fragment's ll_container. initView wraps the container in a PageWrapper whose retry action
 * re-runs initWebView. initWebView shows the loading state, requests the data on the IO scheduler
 * and, on the main thread, shows either the content or the error state. On success, setupWebView
 * builds an AgentWeb in the same container and registers a JS bridge object. goBack lets the host
 * route back presses into the page history, and onDestroy tears down the web view and the
 * subscription.
 */
package com.ixdelix.app.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixdelix.app.js.JS2Android;
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper;
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData;
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory;
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls;
import com.hyphenate.easeui.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * 顾问信息页面
 *
 */
public class HaveCoachUserFragment extends Fragment {

    /**
     * Null until the first successful fetch. goBack and onDestroy both check it before use.
     */
    private AgentWeb mAgentWeb;
    private View mRootView;
    /**
     * The subscription from the latest initWebView call, disposed in onDestroy.
     */
    private Disposable disposable;


    private PageWrapper pageWrapper;


    public HaveCoachUserFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment HaveCoachUserFragment.
     */
    public static HaveCoachUserFragment newInstance() {
        return new HaveCoachUserFragment();
    }

    /**
     * Looks the id up under mRootView, so it is only valid after onCreateView has assigned the
     * root view.
     */
    private <T extends View> T findViewById(@IdRes int id) {
        return mRootView.findViewById(id);
    }

    protected void initView() {

        // The wrapper manages the same ll_container that getAgentWebParent returns. Its loading,
        // content and error states therefore share that container with the web view.
        PageWrapper.Builder pageWrapperBuilder = PageWrapper.Companion.with(findViewById(R.id.ll_container));
        // onRetry takes a callback that returns a value, so this lambda re-runs the whole fetch
        // and then returns null.
        pageWrapperBuilder.onRetry(() -> {
            initWebView();
            return null;
        });
        pageWrapper = pageWrapperBuilder.build();

    }

    private void initWebView() {
        // The loading state is shown before subscribing, so it covers both the first load and
        // every retry.
        pageWrapper.showLoading();

        // The request runs on the IO scheduler and its callbacks on the main thread, because both
        // callbacks touch pageWrapper and create views.
        disposable = RepositoryFactory.INSTANCE.getContactsRepository()
                .getCurrentUserCoach(1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<ContactsInfoData>) data -> {
                    pageWrapper.showContent();
                    setupWebView(data.getIxdelixID(), data.getVqualified(), data.getDealer());
                }, (Consumer<Throwable>) throwable -> {
                    // On failure the error state is shown, and its retry action leads back to
                    // initWebView.
                    pageWrapper.showError();
                });
    }

    private void setupWebView(Long ixdelixId, int vqualified, int dealer) {
        // Both branches call vcoachStudentUrl with the same id, so the URL does not depend on
        // vqualified or dealer. ixdelixId is unboxed and narrowed to int, so a null id throws
        // NullPointerException.
        String url = (vqualified == 1 ||
                dealer == 2 ||
                dealer == 3) ? WebUrls.INSTANCE.vcoachStudentUrl(ixdelixId.intValue())
                : WebUrls.INSTANCE.vcoachStudentUrl(ixdelixId.intValue());
        // The flag is joined with '&', which adds it to a query string already present in the
        // built URL.
        url = url + "&hasCoach=1";


        // Fills the container at full size, uses the default progress indicator and shows
        // common_view_web_error with a reload button when the main frame fails. It also asks the
        // user before opening another app for an outside link and uses strict security checking,
        // then starts loading url.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 1)
                .interceptUnkownUrl()
                .setMainFrameErrorView(R.layout.common_view_web_error, R.id.common_web_error_btn_reload)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url);
        //这里注册的对象名字和方法前端使用和一致
        mAgentWeb.getJsInterfaceHolder().addJavaObject("Native",
                new JS2Android(getActivity(), mAgentWeb.getWebCreator().getWebView(),
                        mAgentWeb.getWebCreator().getWebView()));

        // Wide viewport is switched on after loading has started, through the AgentWeb settings
        // wrapper.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);

    }

    @NonNull
    protected ViewGroup getAgentWebParent() {
        return mRootView.findViewById(R.id.ll_container);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        mRootView = inflater.inflate(R.layout.fragment_have_coach_user, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initWebView, because initWebView calls pageWrapper.showLoading.
        initView();
        initWebView();
    }

    public boolean goBack() {
        // Returns false when the web view has not been created yet or AgentWeb reports it cannot
        // go back, so the host can handle the back press itself.
        return mAgentWeb != null && mAgentWeb.back();
    }

    @Override
    public void onDestroy() {
        // The web view lifecycle is destroyed first. Disposing the subscription afterwards stops a
        // late result from calling showContent or creating a web view after destruction.
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
        if (disposable != null)
            disposable.dispose();
    }
}
