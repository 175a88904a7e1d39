/*
 * Supplies the AMap marker info window as a plain TextView that shows the marker's title and, when
 * there is one, its snippet on a second line. A click on the view calls the optional listener.
 * getInfoContents returns null because getInfoWindow already supplies the whole window.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

/** The info window over the map's marker: the marker's title above its snippet (the address); a tap is passed on. */
public class InfoWinAdapter implements AMap.InfoWindowAdapter {

    public interface OnInfoWindowClickedListener {
        void onInfoWindowClicked();
    }

    private final Context context;
    private OnInfoWindowClickedListener listener;

    public InfoWinAdapter(Context context) {
        this.context = context;
    }

    public void setonInfoWindowClickedListener(OnInfoWindowClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        TextView view = new TextView(context);
        // A null snippet leaves the title alone; a title "Stop" with snippet "Gate 2" shows
        // "Stop", a line break, then "Gate 2".
        view.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
        // The listener is read at click time, so setting it after the window is built still takes
        // effect.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onInfoWindowClicked();
            }
        });
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
