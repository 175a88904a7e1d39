/*
 * Holds the data for the fixed ad tab area: a display flag, two image paths and a nested AppAdBean
 * with link and picture URLs. Both classes are Serializable and define value equality over their
 * fields. Each hashCode is built from the same fields its equals compares, so equal instances hash
 * alike in collections.
 */
package com.ixdelix.dataserviceslibrary.domain;

import java.io.Serializable;
import java.util.Objects;

/**
 * 广告固定tab区域的bean
 */
public class ADBean implements Serializable {

    public boolean exhibit = false;//这条数据和广告tab是否显示
    public String topPath; //广告大图
    public String bottomPath;//广告小图
    /**
     * May be null; equals compares it through Objects.equals, which calls AppAdBean.equals when
     * both sides are non-null.
     */
    public AppAdBean appAd;


    public static class AppAdBean implements Serializable {
        public String href;//链接
        public String longerUrl;
        public String normalUrl;
        public int isNativePage;
        public String name;
        public String normalFootpicUrl;
        public String longerFootpicUrl;
        public boolean showFootpic;

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // The exact class check, rather than instanceof, means a subclass instance never
            // equals an AppAdBean.
            if (object == null || AppAdBean.class != object.getClass()) {
                return false;
            }
            AppAdBean other = (AppAdBean) object;
            return isNativePage == other.isNativePage && showFootpic == other.showFootpic && Objects.equals(href, other.href) && Objects.equals(longerUrl, other.longerUrl) && Objects.equals(normalUrl, other.normalUrl) && Objects.equals(name, other.name) && Objects.equals(normalFootpicUrl, other.normalFootpicUrl) && Objects.equals(longerFootpicUrl, other.longerFootpicUrl);
        }

        @Override
        public int hashCode() {
            return Objects.hash(href, longerUrl, normalUrl, isNativePage, name, normalFootpicUrl, longerFootpicUrl, showFootpic);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ADBean.class != object.getClass()) {
            return false;
        }
        ADBean other = (ADBean) object;
        // Equal only when the flag, both image paths and the nested ad all match; a change to any
        // one of them makes two beans differ.
        return exhibit == other.exhibit && Objects.equals(appAd, other.appAd) && Objects.equals(bottomPath, other.bottomPath) && Objects.equals(topPath, other.topPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(exhibit, appAd, bottomPath, topPath);
    }
}
