/*
 * Shows the list of local media folders in a popup as wide as the screen and 96dp shorter than it,
 * over a semi-transparent black backdrop. The constructor inflates the layout, sizes and styles
 * the window, then binds the RecyclerView to an ImageFolderAdapter, so folderList exists before
 * showAsDropDown or dismiss animate it. Showing slides the list in. Dismissing first plays an exit
 * animation and closes the window only when it ends, and a flag makes repeat dismiss calls do
 * nothing in the meantime. Folder data and the selection listener go straight to the adapter.
 */
package com.ixdelix.commonlibrary.widget.picpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.commonlibrary.R;
import com.ixdelix.commonlibrary.widget.picpicker.adapter.ImageFolderAdapter;
import com.ixdelix.commonlibrary.widget.picpicker.model.LocalMediaFolder;
import com.ixdelix.commonlibrary.widget.picpicker.utils.DeviceUtils;

import java.lang.reflect.Method;
import java.util.List;

public class FolderWindow extends PopupWindow {

    private View contentView;

    private RecyclerView folderList;
    private ImageFolderAdapter adapter;
    private Context context;

    public FolderWindow(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.common_window_folder, null);

        setContentView(contentView);
        setWidth(DeviceUtils.getScreenWidth(context));
        // The height leaves 96dp of the screen uncovered, e.g. a 1920px screen at 3x density gives
        // 1920 − 288 = 1632px.
        setHeight(DeviceUtils.getScreenHeight(context) - DeviceUtils.dip2px(context, 96.0F));
        setAnimationStyle(R.style.WindowStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // Alpha 153 of 255 makes the black backdrop about 60% opaque behind the list.
        setBackgroundDrawable(new ColorDrawable(Color.argb(153, 0, 0, 0)));

        initRecyclerView();
        initEvents();
        // Switches touch modality off through the reflective helper below; if that call fails, the
        // window keeps its default behaviour.
        setTouchModal(this, false);
    }

    /**
     * True while the exit animation runs, so dismiss calls made during it return at once; it is
     * cleared just before the real dismissal.
     */
    private boolean dismissing = false;

    @Override
    public void dismiss() {
        if (dismissing) return;
        dismissing = true;
        // The real PopupWindow dismissal waits for onAnimationEnd, so the list stays visible while
        // it slides out.
        Animation out = AnimationUtils.loadAnimation(context, R.anim.common_down_out);
        folderList.startAnimation(out);
        dismiss();

        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissing = false;
                // This must call the superclass, because the flag is already cleared and the
                // override would start the exit animation all over again.
                FolderWindow.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // The entry animation starts after super.showAsDropDown, so the list is already attached
        // when it runs.
        Animation up = AnimationUtils.loadAnimation(context, R.anim.common_up_in);
        folderList.startAnimation(up);
    }

    public void initRecyclerView() {
        adapter = new ImageFolderAdapter(context);

        folderList = contentView.findViewById(R.id.folder_list);
        folderList.addItemDecoration(new ItemDivider());
        folderList.setLayoutManager(new LinearLayoutManager(context));
        folderList.setAdapter(adapter);
    }

    public void initEvents() {

    }

    public void setFolders(List<LocalMediaFolder> folders) {
        adapter.setFolders(folders);
    }

    public void setOnFolderSelectListener(ImageFolderAdapter.OnFolderSelectedListener listener) {
        adapter.setOnFolderSelectedListener(listener);
    }

    /**
     * Calls PopupWindow's non-public setTouchModal by reflection. A null window is ignored, and
     * any exception, such as a missing method or denied access, is only printed.
     */
    public static void setTouchModal(PopupWindow pw,boolean touchModal)  {
        if(pw==null)return;
        try  {
            Method method=PopupWindow.class.getDeclaredMethod("setTouchModal",boolean.class);
            method.setAccessible(true);
            method.invoke(pw, touchModal);
        }  catch  (Exception e)  {
            e.printStackTrace();
        }
    }

    /**
     * Draws the divider drawable between rows, inset 16dp from both edges of the list.
     */
    public class ItemDivider extends RecyclerView.ItemDecoration {

        private Drawable divider;

        public ItemDivider() {
            divider = context.getResources().getDrawable(R.drawable.common_item_divider);
        }

        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            // Leaves a gap of the divider's intrinsic height below every row, so the line drawn in
            // onDrawOver does not cover row content.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent) {
            int left = DeviceUtils.dip2px(parent.getContext(), 16.0F);
            int right = parent.getWidth() - left;
            int childCount = parent.getChildCount();

            // The loop stops one short of childCount, so no line is drawn under the last attached
            // child; with zero or one child nothing is drawn.
            for (int i = 0; i < childCount - 1; i++) {
                View view = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The line starts where the child's bottom margin ends, which is the top of the
                // gap reserved in getItemOffsets.
                int top = view.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
