/*
 * Holds food categories in a form the common search view can take as suggestions. Each category's
 * getBody returns its class name as the text for the search box, while the outer wrapper's getBody
 * returns null. Both the wrapper and each category are SearchSuggestion instances.
 */
package com.ixdelix.caloriemodule.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.ixdelix.commonlibrary.widget.searchview.suggestions.model.SearchSuggestion;

import java.io.Serializable;
import java.util.List;

//热量分类
@SuppressLint("ParcelCreator")
public class CalorieClassBean implements SearchSuggestion {

    /**
     * Categories as parsed; each entry also serves as a search suggestion.
     */
    public List<FoodClassListBean> foodClassList;

    public static class FoodClassListBean implements Serializable ,SearchSuggestion{
        public FoodClassListBean(int id, String className, String iconUrl, String version, boolean isHot) {
            this.id = id;
            this.className = className;
            this.iconUrl = iconUrl;
            this.version = version;
            this.isHot = isHot;
        }

        /*id*/
        public int id;
        /*分类名*/
        public String className;
        /*分类图标*/
        public String iconUrl;
        /*版本*/
        public String version;
        /*是否热门*/
        public boolean isHot;

        //搜索框赋值
        @Override
        public String getBody() {
            return className;
        }

        @Override
        public int describeContents() {
            // Zero marks parcel content with no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {

        }
    }

    @Override
    public String getBody() {
        // The wrapper itself has no text to show in the search box.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
