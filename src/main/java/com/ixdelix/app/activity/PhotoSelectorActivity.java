/*
 * Shows a four-column grid of a group's image messages, which PhotoSelectorPresenter loads from
 * the "groupId" extra and returns through refreshPhoto. The select button switches every item into
 * or out of checkbox mode through each bean's checked flag. Each bean's selected flag records
 * whether the user picked it. Tapping a thumbnail hands the list and position to the presenter,
 * and onCacheFinish opens the large image viewer. Save copies each selected message's local image
 * to external storage on a background thread, then reports the number of files copied on the UI
 * thread.
 */
package com.ixdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.R;
import com.ixdelix.app.presenter.PhotoSelectorPresenter;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.PhotoSelectorBean;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoSelectorActivity extends BaseActivity implements View.OnClickListener,IPhotoSelector {

    private static final int COCLUMN_NUM = 4;
    private RecyclerView mRv;
    /**
     * The activity's list. The adapter keeps its own list filled from this one by setData, but
     * both hold the same bean objects, so selection flags changed through either list are seen by
     * both.
     */
    private List<PhotoSelectorBean> mPhotos;
    private PhotoAdapter mAdapter;
    private PhotoSelectorPresenter mPresenter;
    private String mGroupId;
    private List<EMMessage> messages;
    private EMConversation conversation;
    private TextView mSelect;
    /**
     * True while checkbox mode is on; the select button flips it.
     */
    private boolean checked=false;
    /**
     * Files copied in the current save. It is written on the worker thread, then read and reset on
     * the UI thread.
     */
    private int save_success_count;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_selector);
        CommonUtils.setLightMode(this, R.color.white, 0);
        mPresenter = new PhotoSelectorPresenter();
        // The presenter gets this view before initData starts loading. initView runs before
        // initData because refreshPhoto needs mPhotos and mAdapter to exist.
        mPresenter.attachView(this);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        Intent intent = getIntent();
        mGroupId = intent.getStringExtra("groupId");
        // mGroupId is null when the extra is absent and is passed on as it is.
        mPresenter.loadPhotos(mGroupId);
    }

    private void initListener() {
        (findViewById(R.id.back_fl)).setOnClickListener(this);
        mSelect.setOnClickListener(this);
    }


    private void initView() {
        mPhotos = new ArrayList<>();
        mRv = findViewById(R.id.rv);
        mSelect = findViewById(R.id.select);
        if(mRv != null) {
            mRv.setHasFixedSize(true);
            mRv.setLayoutManager(new GridLayoutManager(this, COCLUMN_NUM));
            mRv.setItemAnimator(new DefaultItemAnimator());
            // The adapter starts empty; refreshPhoto fills it once the presenter delivers photos.
            mAdapter = new PhotoAdapter(this, null);
            mRv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
        (findViewById(R.id.save)).setOnClickListener(this);
    }

    @Override
    public void refreshPhoto(List<PhotoSelectorBean> photos) {
        // Replaces the activity's list contents, then refills the adapter's separate list from it
        // before redrawing.
        mPhotos.clear();
        mPhotos.addAll(photos);
        mAdapter.setData(mPhotos);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Flips the selected flag of the bean at position and redraws the grid.
     */
    private void onCheckChanged(ImageView thumbnail, int position) {
        if (mPhotos.get(position).getSelected()){
            mPhotos.get(position).setSelected(false);
        }else {
            mPhotos.get(position).setSelected(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Copies source to target in 1024-byte chunks until read returns -1, then adds the copy to the
     * media store with insertImage. It returns true even when insertImage throws
     * FileNotFoundException. Any other exception returns false, including a missing source or
     * another failure inside insertImage. try-with-resources closes both streams.
     */
    public boolean copyFile(File source, File target) {
        try (FileInputStream fi = new FileInputStream(source);
             FileOutputStream fo = new FileOutputStream(target)) {
            byte[] buf = new byte[1024];
            int c;
            while (true) {
                c = fi.read(buf);
                if (c == -1) {
                    break;
                }
                fo.write(buf, 0, c);
            }
            fi.close();
            fo.close();
            try {
                android.provider.MediaStore.Images.Media.insertImage(
                        PhotoSelectorActivity.this.getContentResolver()
                        , target.getAbsolutePath(), target.getName(), null);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        } catch (Exception e) {                                       //其他异常，如文件不存在
            return false;
        }

    }

    @Override
    public void onCacheFinish() {
        // Starts the image viewer with an empty bundle of extras.
        Intent intent = new Intent(this, EaseShowBigImageActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
       startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_fl:
                finish();
                break;
            case R.id.select:
                // Turning checkbox mode off also clears every selection, while turning it on keeps
                // earlier picks. Then every bean's checked flag follows the new mode, and the
                // adapter reads that flag to show or hide the checkboxes.
                if(checked==true){
                    mSelect.setText("选择");
                    for(PhotoSelectorBean photoSelectorBean:mPhotos){
                        photoSelectorBean.setSelected(false);
                        mAdapter.notifyDataSetChanged();
                    }
                }else{
                    mSelect.setText("取消");
                }
                checked=!checked;
                for(PhotoSelectorBean photoSelectorBean:mPhotos){
                    photoSelectorBean.setChecked(checked);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.save:

                // The counter is reset before the worker starts. File copying runs off the UI
                // thread, and the result is shown through runOnUiThread.
                save_success_count=0;
                showLoading();
                new Thread(){
                    @Override
                    public void run() {
                        if(mAdapter.getPhotos()!=null&&mAdapter.getPhotos().size()>0){
                            // Goes through the adapter's list, whose beans are the ones the
                            // checkboxes update.
                            for(PhotoSelectorBean photoSelectorBean:mAdapter.getPhotos()){
                               if(photoSelectorBean.getSelected()&&photoSelectorBean.getMessage()!=null){
                                   EMMessage emMessage = photoSelectorBean.getMessage();
                                   String msgId=emMessage.getMsgId();
                                   File file=null;
                                   if(emMessage!=null) {
                                       // The body is cast to an image message body, and its local
                                       // path names the file to copy.
                                       EMImageMessageBody imgBody = (EMImageMessageBody) emMessage.getBody();
                                       file= new File(imgBody.getLocalUrl());
                                   }
                                   if(file!=null&&file.exists()){
                                       // The file name is the message ID plus ".jpg", or the
                                       // current time in milliseconds when the ID is null. For
                                       // example, the ID "abc" gives "abc.jpg".
                                       String fileName=System.currentTimeMillis()+".jpg";
                                       if(msgId!=null){
                                           fileName=msgId+".jpg";
                                       }
                                       File fileDetail = new File(Environment.getExternalStorageDirectory(), "examplefit/share");
                                       // mkdirs creates any missing folders and has no effect when
                                       // they already exist.
                                       fileDetail.mkdirs();
                                       File cacheFiles = new File(fileDetail,fileName);

                                       // A file that already has the same name is skipped and not
                                       // counted, so saving the same photo a second time adds
                                       // nothing to the count.
                                       if(!cacheFiles.exists()){
                                           if(copyFile(file,cacheFiles)){
                                               // The media scanner broadcast with a file URI lets
                                               // gallery apps find the new copy.
                                               Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://"+cacheFiles));
                                               PhotoSelectorActivity.this.sendBroadcast(intent);
                                               save_success_count++;
                                           }
                                       }
                                   }
                               }
                            }
                        }
                            PhotoSelectorActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    // For example, three copies show a message with 3 in it, while
                                    // zero copies show the "already exists or expired" message.
                                    if(save_success_count >0){
                                        ToastUtils.showMessage("保存成功"+save_success_count+"张照片");
                                    }else{
                                        ToastUtils.showMessage("图片已经存在或者过期");
                                    }
                                    // Reset again here, so a later save always starts from 0.
                                    save_success_count = 0;
                                }
                            });
                    }
                }.start();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Holds its own list. setData replaces that list's contents and leaves the redraw to the
     * caller.
     */
    class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>{

        private final List<PhotoSelectorBean> photos = new ArrayList<>();
        private LayoutInflater inflater;
        public PhotoAdapter(Context context, List<PhotoSelectorBean> photos) {
            if(photos != null) {
                this.photos.addAll(photos);
            }
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            PhotoSelectorBean photoBean = photos.get(position);
            EMImageMessageBody imageBody= (EMImageMessageBody) photoBean.getMessage().getBody();
            // The thumbnail URL is used when it is non-empty; otherwise the local file path is
            // loaded.
            if(imageBody.getThumbnailUrl()!=null&&imageBody.getThumbnailUrl().length()>0) {
                Glide.with(PhotoSelectorActivity.this).load(imageBody.getThumbnailUrl()).into(holder.thumbnail);
            }else{
                Glide.with(PhotoSelectorActivity.this).load(imageBody.getLocalUrl()).into(holder.thumbnail);
            }
            if(photoBean.getChecked()){
                holder.checkBox.setVisibility(View.VISIBLE);
                // The tag is set before setChecked. If a listener from an earlier bind fires
                // during setChecked, it reads this tag and writes the same value back to this
                // bean, and later toggles update the bean shown now.
                holder.checkBox.setTag(photoBean);
                holder.checkBox.setChecked(photoBean.getSelected());
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        PhotoSelectorBean tagBean = (PhotoSelectorBean)buttonView.getTag();
                        tagBean.setSelected(isChecked);
                    }
                });
            } else{
                holder.checkBox.setVisibility(View.GONE);
            }
            holder.thumbnail.setClickable(true);
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the activity's full list and the tapped position to the presenter.
                    mPresenter.cachePhotos(mPhotos, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }


        public void setData(List<PhotoSelectorBean> newPhotos) {
            photos.clear();
            photos.addAll(newPhotos);
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View item = inflater.inflate(R.layout.item_photo_selector_select, parent, false);
            return new PhotoViewHolder(item);
        }

        /**
         * Returns the internal list itself, which the save thread reads.
         */
        public List<PhotoSelectorBean> getPhotos() {
            return photos;
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder{
            public ImageView thumbnail;
            public AppCompatCheckBox checkBox;

            public PhotoViewHolder(View itemView) {
                super(itemView);
                // The views are looked up once per holder and reused on every bind.
                thumbnail = ((ImageView) itemView.findViewById(R.id.thumbnail));
                checkBox = ((AppCompatCheckBox) itemView.findViewById(R.id.checkbox));
            }
        }
    }

}
