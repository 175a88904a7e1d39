/*
 * View contract for a quick-reply list: loading, content and error states, setData for the whole
 * list, and add, delete and update calls, the last two also carrying the item's position.
 */
package com.ixdelix.app.activity;

import com.ixdelix.commonlibrary.base.BaseView;
import com.ixdelix.dataserviceslibrary.domain.QuickRespData;

import java.util.List;

public interface IQuickRespView extends BaseView{

    void showContentLoading();


    void showContent();

    void showContentError();

    void AddData(QuickRespData data);

    void deleteData(QuickRespData data,int position);

    void updateData(QuickRespData data, int position);

    void setData(List<QuickRespData> data);

}
