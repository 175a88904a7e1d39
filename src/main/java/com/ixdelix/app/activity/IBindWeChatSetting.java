/*
 * View contract with one setter for the binding text and a flag marking the unbind case.
 */
package com.ixdelix.app.activity;

import com.ixdelix.commonlibrary.base.BaseView;

public interface IBindWeChatSetting extends BaseView{

    void setBindWechatText(String content, boolean isUnBind);
}
