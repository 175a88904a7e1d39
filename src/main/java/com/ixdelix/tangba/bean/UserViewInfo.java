/*
 * Parcelable image entry for the preview library, carrying a url, the on-screen bounds of the
 * thumbnail, a label and a caption. CREATOR rebuilds an instance through the protected Parcel
 * constructor, which must read url, bounds, label and caption in exactly the order writeToParcel
 * writes them. getVideoUrl returns the caption field.
 */
package com.ixdelix.tangba.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class UserViewInfo implements IThumbViewInfo {

    private String caption;
    public static final Parcelable.Creator<UserViewInfo> CREATOR = new Parcelable.Creator<UserViewInfo>() {

        @Override
        public UserViewInfo createFromParcel(Parcel in) {
            return new UserViewInfo(in);
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };
    /**
     * No public constructor exists, so instances come only from CREATOR or from subclasses.
     */
    protected UserViewInfo(Parcel in) {
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
        label = in.readString();
        caption = in.readString();
    }
    private String url;
    /**
     * Field initialisers run before the constructor body, so this default is overwritten by the
     * label read from the Parcel.
     */
    private String label = "用户字段";
    private Rect bounds;

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }


    @Nullable
    @Override
    public String getVideoUrl() {
        return caption;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(url);
        parcel.writeParcelable(bounds, flags);
        parcel.writeString(label);
        parcel.writeString(caption);
    }

    /**
     * 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
