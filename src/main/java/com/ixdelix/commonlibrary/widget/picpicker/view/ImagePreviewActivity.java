/*
 * Pages through media full-screen and lets the user select, delete or just view the items. The
 * pages come from MediaSelection.getSelectedMedia(), loaded in onCreate before initView runs. The
 * selection passed to start() becomes selectedList and is matched against the pages by path. The
 * model extra picks the mode: "1" shows only delete, "2" hides every control, and anything else
 * keeps selection and the done button. Deleting posts a MediaDeleteEvent on the default EventBus
 * and rebuilds the pager; leaving returns the selection with an isDone flag under request code 68.
 */
package com.ixdelix.commonlibrary.widget.picpicker.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixdelix.commonlibrary.R;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.commonlibrary.widget.mediaselection.MediaSelection;
import com.ixdelix.commonlibrary.widget.picpicker.model.LocalMedia;
import com.ixdelix.commonlibrary.widget.picpicker.widget.PreviewViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public class ImagePreviewActivity extends AppCompatActivity {

    private PreviewViewPager viewPager;
    private ImageView checkbox;
    private TextView doneText;
    private Toolbar toolbar;

    private RelativeLayout selectLayout;
    private RelativeLayout deleteLayout;

    /**
     * The pages shown; onCreate replaces this list before any view is set up.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * The current selection, replaced by the intent extra in initView; maxSelectNum and
     * minSelectNum limit its size.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();
    private SimpleFragmentAdapter pagerAdapter;
    /**
     * position is the index of the page shown first.
     */
    private int maxSelectNum, minSelectNum, position;

    private String model;

    /**
     * Carries the deleted page's path under the key "path" to EventBus subscribers.
     */
    public class MediaDeleteEvent {
        private Map<String, Object> params;

        public MediaDeleteEvent(Map<String, Object> params) {
            this.params = params;
        }

        public Map<String, Object> getParams() {
            return params;
        }
    }

    public class SimpleFragmentAdapter extends FragmentStatePagerAdapter {

        public SimpleFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mediaList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a fragment built from its item's path. Because getCount follows
            // mediaList, the adapter is recreated when the list shrinks (see the delete handler).
            return ImagePreviewFragment.newInstance(mediaList.get(position).getPath());
        }

    }

    public void setListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The title is 1-based, e.g. page index 2 of 5 shows "3/5".
                toolbar.setTitle((position + 1) + "/" + mediaList.size());
                updateCheckbox(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult(false);
            }
        });

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChecked = checkbox.isSelected();
                // Adding is refused once the limit is reached, but unchecking is always allowed.
                if (selectedList.size() >= maxSelectNum && !isChecked) {
                    ToastUtils2.Companion.toast(getString(R.string.common_message_max_num, maxSelectNum + ""));
                    return;
                }
                LocalMedia media = mediaList.get(viewPager.getCurrentItem());

                if (isChecked) {
                    for (LocalMedia m : selectedList) {
                        //判断选择的图片集合中是否存在当前图片,如果存在则移除
                        if (m.getPath().equals(media.getPath())) {
                            // The loop breaks right after the removal, because going on with the
                            // for-each after changing the list would throw
                            // ConcurrentModificationException.
                            selectedList.remove(m);
                            break;
                        }
                    }
                } else {
                    selectedList.add(media);
                }
                checkbox.setSelected(!isChecked);
                updateDoneButton();
            }
        });

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomNormalDialog dialog = new CustomNormalDialog(ImagePreviewActivity.this);
                dialog.setTitle("确认删除该体检报告图片吗?");
                dialog.addPositiveButton("删除", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {

                        int preIndex = viewPager.getCurrentItem();
                        // Works out the title number after the deletion. With 3 pages, deleting
                        // index 0 shows "1/2" and index 1 shows "2/2". For the last index 2,
                        // nextIndex equals the size 3 and falls back to 2, which also shows "2/2".
                        int nextIndex = preIndex + 1;
                        if (nextIndex == mediaList.size()) {
                            nextIndex = preIndex;
                        }
                        //通知上一页删除
                        Map<String, Object> params = new HashMap<>();
                        params.put("path", mediaList.get(preIndex).getPath());
                        // Subscribers are told before the local removal, using the path read
                        // before the indexes shift.
                        EventBus.getDefault().post(new MediaDeleteEvent(params));
                        mediaList.remove(viewPager.getCurrentItem());
                        if (mediaList.size() == 0) {
                            finish();
                        }
                        pagerAdapter = null;
                        // A new adapter makes the pager drop the fragments held for the old
                        // positions, since FragmentStatePagerAdapter does not rebuild existing
                        // pages when the list changes.
                        pagerAdapter = new SimpleFragmentAdapter(getSupportFragmentManager());
                        viewPager.setAdapter(pagerAdapter);
                        // preIndex now points at the item that followed the deleted one; the pager
                        // clamps it when the last page was deleted.
                        viewPager.setCurrentItem(preIndex);
                        toolbar.setTitle(nextIndex + "/" + mediaList.size());
                        return null;
                    }
                });
                dialog.addNegativeButton("取消", null);
            }
        });

        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult(true);
            }
        });
    }

    public void initView() {
        selectedList = (List<LocalMedia>) getIntent().getSerializableExtra("previewSelectList");
        maxSelectNum = getIntent().getIntExtra("maxSelectNum", 9);
        // If no position is passed, the second page is shown first.
        position = getIntent().getIntExtra("position", 1);
        minSelectNum = getIntent().getIntExtra("minSelectNum", 1);
        model = getIntent().getStringExtra("model");

        LinearLayout titleLayout = findViewById(R.id.tittle_bar_layout);
        RelativeLayout buttomLayout = findViewById(R.id.select_bar_layout);

        deleteLayout = findViewById(R.id.rl_delete);
        selectLayout = findViewById(R.id.rl_select);

        toolbar = findViewById(R.id.toolbar);
        // mediaList must already be loaded here: its size goes into the title, and updateCheckbox
        // below indexes into it.
        toolbar.setTitle((position + 1) + "/" + mediaList.size());
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.common_ic_back);

        doneText = findViewById(R.id.done_text);
        // This can run before the checkbox is looked up, because it only touches doneText and
        // selectedList.
        updateDoneButton();

        checkbox = findViewById(R.id.checkbox_select);

        TextView deleteImageText = findViewById(R.id.textView_delete);

        updateCheckbox(position);

        //删除模式
        if (!TextUtils.isEmpty(model) && model.equals("1")) {
            deleteLayout.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.GONE);
            doneText.setVisibility(View.GONE);
        }
        //浏览模式
        if (!TextUtils.isEmpty(model) && model.equals("2")) {
            deleteLayout.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
            doneText.setVisibility(View.GONE);
        }


        viewPager = findViewById(R.id.preview_pager);
        pagerAdapter = new SimpleFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
    }

    public void updateCheckbox(int position) {
        checkbox.setSelected(isSelected(mediaList.get(position)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaList = MediaSelection.getSelectedMedia();
        View contentView = View.inflate(this, R.layout.common_activity_image_preview, null);

        setContentView(contentView);
        initView();
        setListeners();
    }

    public void updateDoneButton() {
        // Done is disabled when nothing is selected. With a selection, the text shows the count
        // and the maximum, and the button is enabled only once the count reaches minSelectNum,
        // e.g. a minimum of 2 with 1 selected stays disabled.
        boolean isVisible = selectedList.size() != 0;
        doneText.setEnabled(isVisible);
        if (isVisible) {
            doneText.setText(getString(R.string.common_done_num, selectedList.size() + "", maxSelectNum + ""));
            if (selectedList.size() < minSelectNum) {
                doneText.setEnabled(false);
            } else {
                doneText.setEnabled(true);
            }
        } else {
            doneText.setText(R.string.common_done);
        }
    }

    /**
     * Both back and done return RESULT_OK with the current selection; isDone tells the caller
     * which one was used.
     */
    public void finishWithResult(boolean isDone) {
        Intent intent = new Intent();
        // The cast needs selectedList to be an ArrayList.
        intent.putExtra("outputList", (ArrayList<LocalMedia>) selectedList);
        intent.putExtra("isDone", isDone);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Passes no model extra, so the screen opens in select mode. sourceList is the starting
     * selection, not the set of pages.
     */
    public static void start(Activity activity, List<LocalMedia> sourceList, int minSelectNum, int maxSelectNum, int position) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("previewSelectList", (ArrayList<LocalMedia>) sourceList);
        intent.putExtra("position", position);
        intent.putExtra("maxSelectNum", maxSelectNum);
        intent.putExtra("minSelectNum", minSelectNum);
        activity.startActivityForResult(intent, 68);
    }

    public static void start(Activity activity, List<LocalMedia> sourceList, int minSelectNum, int maxSelectNum, int position, String model) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("previewSelectList", (ArrayList<LocalMedia>) sourceList);
        intent.putExtra("position", position);
        intent.putExtra("maxSelectNum", maxSelectNum);
        intent.putExtra("minSelectNum", minSelectNum);
        intent.putExtra("model", model);
        activity.startActivityForResult(intent, 68);
    }

    /**
     * Compares paths one by one through the selection.
     */
    public boolean isSelected(LocalMedia media) {
        for (LocalMedia localMedia : selectedList) {
            if (localMedia.getPath().equals(media.getPath())) {
                return true;
            }
        }
        return false;
    }
}
