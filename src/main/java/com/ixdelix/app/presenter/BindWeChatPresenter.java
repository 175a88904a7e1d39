/*
 * Tracks whether the account is bound to WeChat and drives binding and unbinding from a settings
 * screen. checkBindState asks the server for the current state and stores it in isBound;
 * onUnbindClick then either asks for confirmation and calls the unbind endpoint, or starts WeChat
 * login. The login result arrives later as a WeChatUserInfo event on the EventBus, which is turned
 * into JSON and posted to the bind endpoint. Each reply updates isBound, and refreshBindText
 * redraws the label from it. The constructor registers on the EventBus, so onDestroy must be
 * called to unregister and cancel the three requests.
 */
package com.ixdelix.app.presenter;

import com.ixdelix.app.activity.BindWeChatSettingActivity;
import com.ixdelix.app.activity.IBindWeChatSetting;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.WeChatBindStateBean;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.WeChatUserInfo;
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.RawHttpRequester;
import com.ixdelix.dataserviceslibrary.net.StringResponseCallback;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class BindWeChatPresenter {
    /**
     * onUnbindClick casts this to BindWeChatSettingActivity to build its dialog, so another
     * implementation throws ClassCastException there.
     */
    private final IBindWeChatSetting bindView;
    private Call bindStateCall;
    private Call unbindCall;
    /**
     * Changed only by server replies, never by a click, so the label follows the server's answer.
     */
    private boolean isBound = false;
    private Call bindCall;

    public BindWeChatPresenter(IBindWeChatSetting bindView) {
        EventBus.getDefault().register(this);
        this.bindView = bindView;
    }

    /**
     * 解绑微信
     */
    private void unbindWeChat() {
        // Only the "unbind-wechat-success" message changes state; any other message is ignored
        // with no feedback to the user.
        unbindCall = NetRequester.getInstance().getSignedJson("https://api.slimcoach.example/api/wechat/unbind_wechat.action", new TaggedJsonCallback<BaseBean>(BaseBean.class, null) {
            @Override
            public void onSuccess(BaseBean baseBean, Object requestTag) {
                switch (baseBean.getErrormessage()) {
                    case "unbind-wechat-success":
                        isBound = false;
                        ToastUtils.showToast(App.getApplicationInstance(), "解绑成功");
                        refreshBindText();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFail(String error, Object requestTag) {
                // A call canceled by onDestroy still reports failure, and this check skips the
                // toast in that case.
                if (unbindCall != null && unbindCall.isCanceled()) {
                    return;
                }
                ToastUtils.showToast(App.getApplicationInstance(), "网络错误");
            }
        });
    }

    /**
     * Delivered on the main thread, where bindWeChat calls the view and shows toasts. Null events
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleEvent(WeChatUserInfo weChatUserInfo) {
        if (weChatUserInfo != null) {
            String userInfoString = new Gson().toJson(weChatUserInfo);
            bindWeChat(userInfoString);
        }
    }

    /**
     * The second argument is true only in the unbound state.
     */
    private void refreshBindText() {
        if (isBound) {
            bindView.setBindWechatText("解除绑定", false);
        } else {
            bindView.setBindWechatText("未绑定", true);
        }
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (bindStateCall != null) {
            bindStateCall.cancel();
        }
        if (bindCall != null) {
            bindCall.cancel();
        }
        if (unbindCall != null) {
            unbindCall.cancel();
        }
    }

    public void onUnbindClick() {
        /*如果已经绑定 执行解绑操作 否则执行绑定操作*/
        if (isBound) {
            CustomNormalDialog dialog = new CustomNormalDialog((BindWeChatSettingActivity) bindView);
            dialog.setTitle("解绑后，将无法使用微信账号快捷登录，您仍可使用手机号继续登录，是否确认解除绑定微信？");
            dialog.addPositiveButton("确定", new Function0<Unit>() {

                @Override
                public Unit invoke() {
                    unbindWeChat();
                    return null;
                }
            });
            dialog.addNegativeButton("取消", null);
        } else {
            // Login goes through the installed WeChat app, and its result comes back through
            // onHandleEvent.
            if (WeChatShare.getInstance(App.getApplicationInstance()).isWXAppInstalled()) {
                WeChatShare.getInstance(App.getApplicationInstance()).loginWeChat();
            } else {
                //未安装微信, 提示用户
                ToastUtils.showToast(App.getApplicationInstance(), "请先安装微信哦!");
            }
        }
    }

    public void checkBindState() {
        bindView.showLoading();
        bindStateCall = NetRequester.getInstance().getSignedJson("https://api.slimcoach.example/api/wechat/is_bind_wechat.action", new TaggedJsonCallback<WeChatBindStateBean>(WeChatBindStateBean.class, null) {
            @Override
            public void onSuccess(WeChatBindStateBean weChatBindStateBean, Object requestTag) {
                bindView.hideLoading();
                // The server's value replaces the local flag.
                isBound = weChatBindStateBean.is_bind_wechat;
                refreshBindText();
            }

            @Override
            public void onFail(String error, Object requestTag) {
                bindView.hideLoading();
                // Loading is hidden before the cancel check, so it clears even when the screen is
                // leaving.
                if (bindStateCall != null && bindStateCall.isCanceled()) {
                   return;
                }
                ToastUtils.showToast(App.getApplicationInstance(), "获取数据失败");
            }
        });
    }

    /*绑定微信*/
    private void bindWeChat(String userInfo) {
        bindView.showLoading();
        // The user info JSON is sent as the raw request body, and the reply comes back as a plain
        // string.
        bindCall = RawHttpRequester.getInstance().postSignedCallback(App.getApplicationInstance(), "https://api.slimcoach.example/api/wechat/bind_wechat.action", userInfo, new StringResponseCallback() {
            @Override
            public void onFail(String errorMsg) {
                bindView.hideLoading();
                ToastUtils.showToast(App.getApplicationInstance(), "网络错误");
            }

            @Override
            public void onSuccess(String response) {
                // Parsed by hand because this requester returns raw text rather than a bean.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                bindView.hideLoading();
                LogUtils.error(baseBean.getErrormessage());
                switch (baseBean.getErrormessage()) {
                    case "bind-wechat-success":
                        isBound = true;
                        ToastUtils.showToast(App.getApplicationInstance(), "绑定成功");
                        refreshBindText();
                        break;
                    // The WeChat account already belongs to another account, so this one is
                    // treated as unbound and the label is reset.
                    case "wechat-already-binded":
                        ToastUtils.showToast(App.getApplicationInstance(), "该微信号已经绑定其他乐瘦账号!");
                        isBound = false;
                        refreshBindText();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
