/*
 * An image picker screen. It loads readable images from MediaStore into albums, shows one album at
 * a time in a four-column grid and returns the chosen file paths to the caller. Launch options
 * travel as Intent extras written by the static start methods and read back in onCreate. Single
 * mode finishes on a tap, optionally going through ImageCropActivity first. Multiple mode builds a
 * selection through ImageListAdapter, with ImagePreviewActivity for review. Camera, preview and
 * crop results all arrive in onActivityResult, which either finishes with a result or updates the
 * selection.
 */
package com.ixdelix.commonlibrary.widget.picpicker.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.R;
import com.ixdelix.commonlibrary.widget.mediaselection.MediaSelection;
import com.ixdelix.commonlibrary.widget.picpicker.adapter.ImageListAdapter;
import com.ixdelix.commonlibrary.widget.picpicker.model.LocalMedia;
import com.ixdelix.commonlibrary.widget.picpicker.model.LocalMediaFolder;
import com.ixdelix.commonlibrary.widget.picpicker.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选图：相册网格（可拍照、预览、按相册筛选），单选时可裁剪。
 * 结果为 "outputList"（图片路径的 ArrayList&lt;String&gt;），默认请求码 66。
 */
public class ImageSelectorActivity extends AppCompatActivity {
    /**
     * The start overloads without a request code use this one, so the caller reads the result
     * under it.
     */
    public static final int REQUEST_IMAGE = 66;
    /**
     * REQUEST_CAMERA launches the capture, and onActivityResult matches REQUEST_PREVIEW and
     * REQUEST_CROP results.
     */
    public static final int REQUEST_CAMERA = 67;
    public static final int REQUEST_PREVIEW = 68;
    public static final int REQUEST_CROP = 69;
    /** 多选 */
    public static final int MODE_MULTIPLE = 1;
    /** 单选 */
    public static final int MODE_SINGLE = 2;

    private int minSelectNum;
    private int maxSelectNum;
    private int selectMode;
    private boolean enableCrop;
    private int cropWidth;
    private int cropHeight;
    private ImageListAdapter adapter;
    private FolderWindow folderWindow;
    private TextView doneText;
    private TextView previewText;
    /**
     * Path of the file handed to the camera. It is saved in instance state so it survives
     * recreation while the camera app is in front.
     */
    private String cameraPath;

    /**
     * The extra keys here must match the names read in onCreate.
     */
    private static Intent intent(android.content.Context context, int minSelectNum, int maxSelectNum, int mode,
                                 boolean showCamera, boolean enablePreview, boolean enableCrop, int cropWidth, int cropHeight) {
        return new Intent(context, ImageSelectorActivity.class)
                .putExtra("MinSelectNum", minSelectNum)
                .putExtra("MaxSelectNum", maxSelectNum)
                .putExtra("SelectMode", mode)
                .putExtra("ShowCamera", showCamera)
                .putExtra("EnablePreview", enablePreview)
                .putExtra("EnableCrop", enableCrop)
                .putExtra("CropWidth", cropWidth)
                .putExtra("CropHeight", cropHeight);
    }

    public static void start(int requestCode, Activity activity, int minSelectNum, int maxSelectNum, int mode,
                             boolean showCamera, boolean enablePreview, boolean enableCrop, int cropWidth, int cropHeight) {
        activity.startActivityForResult(intent(activity, minSelectNum, maxSelectNum, mode, showCamera, enablePreview,
                enableCrop, cropWidth, cropHeight), requestCode);
    }

    public static void start(Activity activity, int minSelectNum, int maxSelectNum, int mode, boolean showCamera,
                             boolean enablePreview, boolean enableCrop, int cropWidth, int cropHeight) {
        start(REQUEST_IMAGE, activity, minSelectNum, maxSelectNum, mode, showCamera, enablePreview, enableCrop, cropWidth, cropHeight);
    }

    public static void startForResult(int requestCode, Activity activity, int minSelectNum, int maxSelectNum, int mode,
                                      boolean showCamera, boolean enablePreview, boolean enableCrop, int cropWidth, int cropHeight) {
        start(requestCode, activity, minSelectNum, maxSelectNum, mode, showCamera, enablePreview, enableCrop, cropWidth, cropHeight);
    }

    public static void startForResult(Activity activity, int minSelectNum, int maxSelectNum, int mode, boolean showCamera,
                                      boolean enablePreview, boolean enableCrop, int cropWidth, int cropHeight) {
        start(REQUEST_IMAGE, activity, minSelectNum, maxSelectNum, mode, showCamera, enablePreview, enableCrop, cropWidth, cropHeight);
    }

    public static void start(Fragment fragment, int minSelectNum, int maxSelectNum, int mode, boolean showCamera,
                             boolean enablePreview, boolean enableCrop, int cropWidth, int cropHeight, int requestCode) {
        // Launched from the fragment, so the result reaches the fragment's onActivityResult.
        fragment.startActivityForResult(intent(fragment.requireContext(), minSelectNum, maxSelectNum, mode, showCamera,
                enablePreview, enableCrop, cropWidth, cropHeight), requestCode);
    }

    public static void start(Fragment fragment, int minSelectNum, int maxSelectNum, int mode, boolean showCamera,
                             boolean enablePreview, boolean enableCrop, int cropWidth, int cropHeight) {
        start(fragment, minSelectNum, maxSelectNum, mode, showCamera, enablePreview, enableCrop, cropWidth, cropHeight, REQUEST_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_image_selector);
        // Restored first so that a camera result arriving after recreation still finds its file.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("CameraPath");
        }
        Intent intent = getIntent();
        // Defaults when an extra is absent: at least 1 and at most 9 images, multiple mode, no
        // crop, crop size 1 by 1, and both camera and preview shown.
        minSelectNum = intent.getIntExtra("MinSelectNum", 1);
        maxSelectNum = intent.getIntExtra("MaxSelectNum", 9);
        selectMode = intent.getIntExtra("SelectMode", MODE_MULTIPLE);
        enableCrop = intent.getBooleanExtra("EnableCrop", false);
        cropWidth = intent.getIntExtra("CropWidth", 1);
        cropHeight = intent.getIntExtra("CropHeight", 1);
        boolean showCamera = intent.getBooleanExtra("ShowCamera", true);
        boolean enablePreview = intent.getBooleanExtra("EnablePreview", true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.common_all_images);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.common_ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        doneText = findViewById(R.id.done_text);
        // Single mode has no done or preview buttons, because a tap picks directly.
        doneText.setVisibility(selectMode == MODE_MULTIPLE ? View.VISIBLE : View.GONE);
        doneText.setOnClickListener(v -> onSelectDone(adapter.getSelectedMedia()));
        previewText = findViewById(R.id.preview_text);
        previewText.setVisibility(enablePreview && selectMode == MODE_MULTIPLE ? View.VISIBLE : View.GONE);
        previewText.setOnClickListener(v -> startPreview(adapter.getSelectedMedia(), 0));

        RecyclerView recyclerView = findViewById(R.id.image_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new ImageListAdapter(this, maxSelectNum, selectMode, showCamera, enablePreview);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ImageListAdapter.OnMediaActionListener() {
            @Override
            public void onSelectionChanged(List<LocalMedia> selected) {
                updateSelection(selected);
            }

            @Override
            public void onMediaClick(LocalMedia media, int position) {
                // In single mode a tap ends the pick with that image. In multiple mode it opens
                // preview at the tapped position over the album on show.
                if (selectMode == MODE_SINGLE) {
                    List<LocalMedia> single = new ArrayList<>();
                    single.add(media);
                    onSelectDone(single);
                } else {
                    startPreview(adapter.getImages(), position);
                }
            }

            @Override
            public void onCameraClick() {
                startCamera();
            }
        });
        // Sets the done and preview buttons for the adapter's starting selection before any change
        // is reported.
        updateSelection(adapter.getSelectedMedia());

        folderWindow = new FolderWindow(this);
        TextView folderText = findViewById(R.id.folder_text);
        folderText.setOnClickListener(v -> {
            if (folderWindow.isShowing()) {
                folderWindow.dismiss();
            } else {
                folderWindow.showAsDropDown(toolbar);
            }
        });
        // Choosing an album replaces the grid's images and both titles.
        folderWindow.setOnFolderSelectListener((folderName, images) -> {
            folderWindow.dismiss();
            folderText.setText(folderName);
            toolbar.setTitle(folderName);
            adapter.setImages(images);
        });
        // The first entry is the all-images album, so the grid opens on it.
        List<LocalMediaFolder> folders = loadFolders();
        folderWindow.setFolders(folders);
        if (!folders.isEmpty()) {
            adapter.setImages(folders.get(0).getImages());
        }
    }

    /** 相册列表，第一项为全部图片；按添加时间从新到旧 */
    private List<LocalMediaFolder> loadFolders() {
        LocalMediaFolder all = new LocalMediaFolder(getString(R.string.common_all_images));
        // LinkedHashMap keeps albums in the order their first image appears. With newest-first
        // sorting, the album holding the latest image comes first.
        Map<String, LocalMediaFolder> folders = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file no longer exists on disk are skipped.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                // Images with no album name share one album whose name is empty.
                String bucket = cursor.getString(1) == null ? "" : cursor.getString(1);
                LocalMediaFolder folder = folders.get(bucket);
                if (folder == null) {
                    folder = new LocalMediaFolder(bucket);
                    folders.put(bucket, folder);
                }
                // The same LocalMedia object goes into its album and into the all-images list.
                LocalMedia media = new LocalMedia(path);
                folder.getImages().add(media);
                all.getImages().add(media);
            }
        } catch (RuntimeException ignored) {
            // 没有读取相册的权限时列表为空
        }
        // The list always holds at least the all-images entry, even when the query fails or finds
        // nothing.
        List<LocalMediaFolder> result = new ArrayList<>();
        result.add(all);
        result.addAll(folders.values());
        return result;
    }

    private void updateSelection(List<LocalMedia> selected) {
        // Done is enabled only once the count reaches minSelectNum. With minSelectNum 3 and 2
        // chosen it stays disabled, while the label shows the count and maxSelectNum.
        boolean enough = !selected.isEmpty() && selected.size() >= minSelectNum;
        doneText.setEnabled(enough);
        doneText.setText(selected.isEmpty() ? getString(R.string.common_done)
                : getString(R.string.common_done_num, selected.size() + "", maxSelectNum + ""));
        previewText.setEnabled(!selected.isEmpty());
    }

    private void startPreview(List<LocalMedia> medias, int position) {
        // The browsed list goes to MediaSelection, while the current selection and position go to
        // ImagePreviewActivity.
        MediaSelection.setSelectedMedia(medias);
        ImagePreviewActivity.start(this, adapter.getSelectedMedia(), minSelectNum, maxSelectNum, position);
    }

    private void startCamera() {
        // The path is recorded before launch because the capture result is read from cameraPath,
        // not from the returned Intent.
        File file = FileUtils.createCameraFile(this);
        cameraPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CommonUtils.getFileUri(file, this));
        // Lets the camera app write through the URI passed in EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // When no app handles capture, nothing is launched, though cameraPath is already set.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    /** 单选且可裁剪时先裁剪 */
    private void onSelectDone(List<LocalMedia> medias) {
        // An empty list is ignored.
        if (medias.isEmpty()) {
            return;
        }
        // In single mode with crop enabled, the first image is sent to ImageCropActivity instead
        // of finishing.
        if (selectMode == MODE_SINGLE && enableCrop) {
            ImageCropActivity.start(this, medias.get(0).getPath(), cropWidth, cropHeight);
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            paths.add(media.getPath());
        }
        onResult(paths);
    }

    private void onResult(ArrayList<String> paths) {
        // The result holds plain file paths under outputList.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("outputList", paths));
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("CameraPath", cameraPath);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && cameraPath != null) {
            // Asks the media scanner to index the new photo.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(cameraPath))));
            List<LocalMedia> taken = new ArrayList<>();
            taken.add(new LocalMedia(cameraPath));
            if (selectMode == MODE_SINGLE) {
                onSelectDone(taken);
            } else {
                // In multiple mode the photo is added to the current selection and the pick
                // finishes at once.
                List<LocalMedia> selected = new ArrayList<>(adapter.getSelectedMedia());
                selected.addAll(taken);
                onSelectDone(selected);
            }
        } else if (requestCode == REQUEST_PREVIEW && data != null) {
            // Preview returns LocalMedia objects, not paths, under the same outputList key. A
            // missing list counts as empty.
            List<LocalMedia> selected = (List<LocalMedia>) data.getSerializableExtra("outputList");
            if (selected == null) {
                selected = new ArrayList<>();
            }
            // With isDone the activity finishes with that selection. Otherwise the selection
            // replaces the grid's selection.
            if (data.getBooleanExtra("isDone", false)) {
                onSelectDone(selected);
            } else {
                adapter.setSelectedMedia(selected);
            }
        } else if (requestCode == REQUEST_CROP && data != null) {
            ArrayList<String> paths = new ArrayList<>();
            // The crop result's outputPath becomes the one-item result.
            paths.add(data.getStringExtra("outputPath"));
            onResult(paths);
        }
    }
}
