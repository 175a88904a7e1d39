/*
 * Keeps one static list of selected LocalMedia for the whole process. setSelectedMedia replaces
 * its contents in place, and getSelectedMedia returns that same live list rather than a copy.
 */
package com.ixdelix.commonlibrary.widget.mediaselection;

import com.ixdelix.commonlibrary.widget.picpicker.model.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MediaSelection {
    private static List<LocalMedia> selectedMedia = new ArrayList<>();

    public static void setSelectedMedia(List<LocalMedia> medias) {
        selectedMedia.clear();
        selectedMedia.addAll(medias);
    }

    public static List<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    public static void reset() {
    }
}
