/*
 * Manages a user's quick-reply texts: it loads the list, adds or edits one from text returned by
 * an editor activity, and deletes one, passing each server result to the view. onActivityResult
 * tells add from edit by request code, 199 for add and 101 for edit, and the caller must pass the
 * edited item and its list position. init must run first to create the model. Callbacks use the
 * view without a null check, so it must still be attached when they return.
 */
package com.ixdelix.app.presenter;

import android.app.Activity;
import android.content.Intent;

import com.ixdelix.app.activity.IQuickRespView;
import com.ixdelix.app.model.QuickReplyHost;
import com.ixdelix.commonlibrary.base.BasePresenter;
import com.ixdelix.commonlibrary.base.ResultCallback;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.QuickRespData;

import java.util.List;

public class QuickRespPresenter extends BasePresenter<IQuickRespView> {

    private QuickReplyHost model;

    @Override
    public void init() {
        model = new QuickReplyHost();
    }

    @Override
    public void destroy() {

    }

    public void loadQuickResps(){
        // This is the full-page loading state: success switches to content, and failure switches
        // to the error page and also shows a toast.
        view.showContentLoading();
        model.loadQuickReplies(new ResultCallback<List<QuickRespData>>() {
            @Override
            public void onSuccess(List<QuickRespData> dataList) {
                view.hideLoading();
                view.showContent();
                view.setData(dataList);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.showContentError();
                view.showToast("加载数据失败");
            }
        });
    }

    /**
     * position and quickRespData are used only by the edit branch, request code 101.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, int position, QuickRespData quickRespData) {
        //添加快捷回复
        if (requestCode == 199 && resultCode == Activity.RESULT_OK) {
            // data is read without a null check when the result is OK. A missing or empty RESULT
            // ends the method silently.
            String content = (String) data.getStringExtra("RESULT");
            if(content == null || content.length() == 0)
                return;

            view.showLoading();
            model.addQuickReply(content, new ResultCallback<QuickRespData>() {
                @Override
                public void onSuccess(QuickRespData bean) {
                    view.hideLoading();
                    view.AddData(bean);
                }

                @Override
                public void onFailure(String message) {
                    view.hideLoading();
                    // The failure message "add-quick-reply-overflow" means the reply limit was
                    // reached; any other message gets the generic upload toast.
                    if("add-quick-reply-overflow".equals(message)){
                        view.showToast("快捷回复添加数量已达上限");
                    }else {
                        view.showToast("上传数据失败");
                    }
                }
            });
        }

        //编辑快捷回复
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            final String content = (String) data.getStringExtra("RESULT");
            if(content == null || content.length() == 0)
                return;

            view.showLoading();
            model.editQuickReply(quickRespData, content, new ResultCallback<QuickRespData>() {
                @Override
                public void onSuccess(QuickRespData bean) {
                    view.hideLoading();
                    view.updateData(bean, position);
                }

                @Override
                public void onFailure(String message) {
                    view.hideLoading();
                    // The edit path checks the same overflow key as the add path.
                    if("add-quick-reply-overflow".equals(message)){
                        view.showToast("快捷回复添加数量已达上限");
                    }else {
                        view.showToast("上传数据失败");
                    }
                }
            });
        }
    }

    /**
     * The view removes the item, by bean and position, only after the server confirms; on failure
     * the list is left as it was.
     */
    public void deleteQuickResp(final QuickRespData bean, final int position) {
        view.showLoading();
        model.deleteQuickReply(bean, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                view.hideLoading();
                view.deleteData(bean, position);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.showToast("删除失败");
            }
        });
    }
}
