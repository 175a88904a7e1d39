/*
 * Sends a keyword food search as a signed JSON POST and shows the returned food items in a popup
 * attached to an anchor view. searchFood cancels an earlier call that has already been executed,
 * and pendingCall tracks the newest request so its callbacks clear the field only while they still
 * own it. The response body is parsed in the callback, and the popup is then updated through the
 * activity's UI thread. The popup is sized to the anchor's width and to the parent's height minus
 * the anchor's height, or minus the value given to setAnchorHeight.
 */
package com.ixdelix.caloriemodule.view;

import android.app.Activity;
import android.view.View;

import com.ixdelix.caloriemodule.bean.CalorySearchBean;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.DensityUtils;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.widget.FoodPopupWindow;
import com.ixdelix.dataserviceslibrary.net.OkHttpManager;
import com.ixdelix.dataserviceslibrary.net.RequestSigner;
import com.ixdelix.dataserviceslibrary.net.StringResponseCallback;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodSearchPopup {
    private Activity activity;
    private View anchorView;
    private View parentView;
    private FoodPopupWindow popup;

    /**
     * -1 means unset, so the anchor view's measured height is used. For example, a parent of 1200
     * px and an anchor of 80 px leave 1120 px for the item list.
     */
    private int anchorHeight = -1;

    public void setAnchorHeight(int anchorHeight) {
        this.anchorHeight = anchorHeight;
    }

    public FoodSearchPopup(Activity activity, View anchor, View parent, int width, FoodPopupWindow.PopupItemListener listener) {
        this.activity = activity;
        anchorView = anchor;
        parentView = parent;
        popup = new FoodPopupWindow(activity, anchor, width);
        // Starting height is 60 dp converted to pixels for the current screen density.
        popup.setHeight(DensityUtils.dpFloatToPx(App.getApplicationInstance(), 60.0F));
        popup.setItemListener(listener);
    }

    private Call pendingCall;

    public void searchFood(String query) {
        // An empty string ends the search without a request; a null query passes this check.
        if (query != null && query.length() <= 0) {
            return;
        }
        // Only a call that has already been enqueued is cancelled, and the field is cleared before
        // the new request replaces it.
        if (pendingCall != null && pendingCall.isExecuted()) {
            pendingCall.cancel();
            pendingCall = null;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put("keyword", query);
        } catch (JSONException e) {
            return;
        }
        String url = RequestSigner.getInstance().signUrl("https://api.foodtracker.example/api/calorie/searchFood.action");
        LogUtils.error(url);
        Request request = new Request.Builder()
                .post(RequestBody.create(OkHttpManager.JSON_TYPE, payload.toString()))
                .url(url)
                .build();
        final Call call = OkHttpManager.getInstance().getClient().newCall(request);
        // Recorded so the next search can cancel this call and the callbacks below can tell
        // whether they are still the latest.
        pendingCall = call;
        call.enqueue(new StringResponseCallback() {
            @Override
            public void onSuccess(String url) {
                // Identity check: a late callback from a call that a newer search replaced leaves
                // the newer pendingCall in place.
                if (pendingCall == call) {
                    pendingCall = null;
                }
                try {
                    // The parameter named url carries the response body, which is parsed here as
                    // JSON.
                    final CalorySearchBean results = new Gson().fromJson(url, CalorySearchBean.class);
                    // Items are shown only when the success flag is true and both data and its
                    // item list are non-null; any other reply leaves the popup as it was.
                    if (results != null && results.success && results.data != null) {
                        if (results.data.foodItemList != null) {
                            final List items = results.data.foodItemList;
                            // The popup and views are touched only on the UI thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    popup.setWidth(anchorView.getWidth());
                                    popup.showItems(items, parentView.getHeight() - (anchorHeight == -1 ? anchorView.getHeight() : anchorHeight));
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is logged and dropped, so nothing is shown for that reply.
                    LogUtils.error("searchFood parse error: " + e);
                }
            }

            @Override
            public void onFail(String url) {
                // A failed request only releases pendingCall and shows nothing.
                if (pendingCall == call) {
                    pendingCall = null;
                }
            }
        });

    }

    public void dismiss() {
        popup.dismiss();
    }
}
