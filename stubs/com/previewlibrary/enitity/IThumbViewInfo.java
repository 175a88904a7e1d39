// Stand-in for ZoomPreviewPicture's IThumbViewInfo: an image to preview, its url and where its thumbnail sits on screen.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
