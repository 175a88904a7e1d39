/*
 * Contract for one search suggestion: the text to show, and Parcelable so it can be passed in a
 * Parcel.
 */
package com.ixdelix.commonlibrary.widget.searchview.suggestions.model;

import android.os.Parcelable;

/**
 * 搜索框的一条建议，显示 {@link #getBody()}
 */
public interface SearchSuggestion extends Parcelable {

    String getBody();
}
