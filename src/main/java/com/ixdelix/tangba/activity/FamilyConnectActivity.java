/*
 * Shows the family-connect screen: a header image sized to the screen, a fragment listing the
 * linked relatives, and an invitation QR code loaded through InvitationPresenter, which calls back
 * into showMessage or onError. The fragment's relative count gates both invite paths, which are
 * sharing or saving the QR image, or choosing a contact from the phone book. A chosen contact
 * comes back through onActivityResult with request code 1009 and is passed on to
 * FamilyCheckActivity. initView creates the title bar, fragment and presenter that initListener
 * and initData then use, so it must run before them.
 */
package com.ixdelix.tangba.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ixdelix.commonlibrary.glideSupport.GlideOptionsKt;
import com.ixdelix.commonlibrary.glideSupport.RequestOptions;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.ixdelix.tangba.activity.fragment.FamilyConnectFragment;
import com.ixdelix.tangba.app.TangbaApplication;
import com.ixdelix.tangba.presenter.InvitationPresenter;
import com.ixdelix.tangba.util.DisplayUtils;
import com.ixdelix.tangba.view.MessageView;
import com.ixdelix.tangba.widget.dialog.ShareDialog2;
import com.ixdelix.tangba.widget.dialog.TbAlertDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.weather.app.widget.Custom2Dialog;
import com.weather.app.widget.dialog.BottomPopUpDialog;
import com.yongchun.library.util.event.EventBusUtils;
import com.yongchun.library.util.event.EventMessage;
import com.yongchun.library.span.ClickSpan;
import com.yongchun.library.core.BaseAppCompatActivity;
import com.yongchun.library.utils.PlatformType;
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare;
import com.ixdelix.commonlibrary.util.PreferencesUtils;
import com.yongchun.library.utils.ToastUtils;
import com.yongchun.library.widget.titlebar.TitleBar;

/**
 * 家人连接
 */

public class FamilyConnectActivity extends BaseAppCompatActivity implements MessageView, View.OnClickListener {

    @BindView(R2.id.ll_title)
    protected LinearLayout mLl_Title;
    @BindView(R2.id.family_connect_rl)
    protected RelativeLayout mRl;
    @BindView(R2.id.family_connect_fl)
    protected FrameLayout mFl;
    @BindView(R2.id.family_connect_iv_bg)
    protected ImageView mIv_Bg;
    @BindView(R2.id.family_connect_btn_wechat)
    protected RelativeLayout mWeChat;
    @BindView(R2.id.family_connect_btn_message)
    protected RelativeLayout mMessage;
    @BindView(R2.id.family_connect_iv_zxing)
    protected ImageView mZxing;
    @BindView(R2.id.appBar_layout)
    protected AppBarLayout mAppBar;


    /**
     * Created in initView and asked for the invitation image in initData; its results arrive in
     * showMessage or onError.
     */
    private InvitationPresenter presenter;

    /**
     * Decoded once in initView; its size drives the height of the header frame and the app bar.
     */
    private Bitmap bgBitmap;
    /**
     * Added to fragment_container in initView; both invite buttons ask it for the current relative
     * count.
     */
    private FamilyConnectFragment familyFragment;

    private TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_connect;
    }

    @Override
    protected void beforeInitView(@Nullable Bundle savedInstanceState) {
        // Sets this Toolbar as the action bar and makes the collapsing title white in both the
        // collapsed and the expanded state.
        CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        /**设置CollapsingToolbarLayout的标题*/
        collapsingToolbar.setTitle("CollapsingToolbarLayout");

        /**通过CollapsingToolbarLayout修改字体颜色，需要导入design库*/
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);  //设置收缩后Toolbar上字体的颜色
        collapsingToolbar.setExpandedTitleColor(Color.WHITE); //设置展开后标题字体的颜色
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        String name = getString(R.string.family_manager);
        // The title bar's save slot is turned into a help entry with an icon on its left; its
        // clicks reach onClick with the id tv_save.
        titleBar = new TitleBar(this);
        titleBar.setTitle(name);
        titleBar.setBackVisible(true);
        titleBar.setSaveText(getString(R.string.help));
        Drawable helpDrawable = getResources().getDrawable(R.drawable.ic_help_white);
        // Compound drawables are drawn only with bounds set, so the icon is given its intrinsic
        // minimum size here.
        helpDrawable.setBounds(0, 0, helpDrawable.getMinimumWidth(), helpDrawable.getMinimumHeight());
        titleBar.getSaveView().setCompoundDrawables(helpDrawable, null, null, null);
        titleBar.getSaveView().setVisibility(View.VISIBLE);
        titleBar.getSaveView().setTextSize(14);
        titleBar.getSaveView().setCompoundDrawablePadding(6);

        bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.family_connect_bg);
        int width = DisplayUtils.getScreenWidth(TangbaApplication.getAppContext());
        // The header frame gets the scaled image height. The app bar must hold the image, the row
        // below it, the status bar and the title row, so it is their sum. For example, 600 + 200 +
        // 72 + 150 gives 1022 px.
        int height = DisplayUtils.scaleHeight(width, bgBitmap);
        ViewGroup.LayoutParams params = mFl.getLayoutParams();
        ViewGroup.LayoutParams appParams = mAppBar.getLayoutParams();
        params.height = height;
        appParams.height = height + mRl.getLayoutParams().height + DisplayUtils.getStatusBarHeight(this) + mLl_Title.getLayoutParams().height;
        mIv_Bg.setImageBitmap(bgBitmap);
        mIv_Bg.setScaleType(ImageView.ScaleType.FIT_XY);
        mAppBar.setLayoutParams(appParams);
        mFl.setLayoutParams(params);

        // The fragment is committed here, before any click, because the invite listeners call
        // getKinCount on it.
        familyFragment = FamilyConnectFragment.newInstance();
        FragmentTransaction trancetion = getSupportFragmentManager().beginTransaction();
        trancetion.add(R.id.fragment_container, familyFragment);
        trancetion.commit();

        presenter = new InvitationPresenter(this, this);
    }

    @Override
    protected void initListener() {
        titleBar.setBackListener(this);
        titleBar.setSaveListener(this);
        mZxing.setOnClickListener(this);
        mWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invites are allowed only while fewer than five relatives are linked. With a
                // count of 4 the share dialog opens, and with 5 or more only a toast is shown.
                if (familyFragment.getKinCount() < 5) {
                    ShareDialog2 shareDialog2 = new ShareDialog2(FamilyConnectActivity.this, true, false, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The QR view is captured when a dialog button is tapped, so the image
                            // holds whatever code Glide has loaded by then.
                            Bitmap bitmap = DisplayUtils.captureView(mZxing);
                            int id = view.getId();
                            if (id == R.id.share_bt_weix) {
                                WeChatShare share = WeChatShare.getInstance(FamilyConnectActivity.this);
                                // Sends the captured QR bitmap to WeChat, with tangba_qr_code as
                                // the other image argument.
                                share.share(share.newImageContent(R.drawable.tangba_qr_code, bitmap), PlatformType.WECHAT.ordinal());
                            } else if (id == R.id.save_local) {
                                saveQrImage();
                            }
                        }
                    });
                    shareDialog2.initView();
                    shareDialog2.showDialog();
                } else {
                    ToastUtils.show("亲友数量已达到上限");
                }
            }
        });

        mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same five-relative limit as the WeChat button; below it, the user chooses
                // between picking a phone contact and entering one by hand.
                if (familyFragment.getKinCount() < 5) {
                    showPopupMenu();
                } else {
                    ToastUtils.show("亲友数量已达到上限");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The bind-alert dialog appears only on the first visit, because the flag is stored right
        // after it is shown, whatever the user then does.
        if (!PreferencesUtils.getBoolean("family_connect_dialog")) {
            showLinkDialog();
            PreferencesUtils.putBoolean("family_connect_dialog", true);
        }
        presenter.loadInvitationImage();
        // The same event is also posted from onNewIntent, so subscribers are told both on first
        // load and whenever this activity is brought back with a new intent.
        EventBusUtils.post(new EventMessage(0xaaaaa6));
    }

    private SpannableString createBindAlertText() {
        String alertStr = getString(R.string.bind_alert);
        // The clickable span runs from the first 绑 to the end of the string, so bind_alert must
        // contain that character or the start index is -1.
        int startIndex = alertStr.indexOf("绑");
        SpannableString spannableString = new SpannableString(alertStr);
        int endIndex = spannableString.length();
        spannableString.setSpan(new ClickSpan(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }, this, R.color.main_color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void onSaveClicked() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1009 is the request code used by the contact picker in showPopupMenu; cancelled picks
        // and other requests are ignored.
        if (requestCode == 1009 && resultCode == RESULT_OK) {
            Uri contactData = data.getData();
            Cursor cur = this.managedQuery(contactData, null, null, null, null);
            ContentResolver cr = this.getContentResolver();
            if (cur.moveToFirst()) {
                String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String hasPhone = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                // HAS_PHONE_NUMBER holds "1" when the contact has a number; any other value leaves
                // the number empty.
                boolean boolean_hasPhone = Boolean.parseBoolean(hasPhone.equalsIgnoreCase("1") ? "true" : "false");
                String number = "";
                if (boolean_hasPhone) {
                    Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                    // Only the first phone row is used, with spaces and dashes removed, so
                    // "123-456 789" becomes "123456789".
                    if (phones.moveToNext()) {
                        number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        number = number.replace(" ", "");
                        number = number.replace("-", "");
                    }
                    phones.close();
                }
                // FamilyCheckActivity is started even when no number was found, and then gets an
                // empty contact_num.
                Intent intent = new Intent(this, FamilyCheckActivity.class);
                intent.putExtra("contact_name", name);
                intent.putExtra("contact_num", number);
                startActivity(intent);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void showPopupMenu() {
        BottomPopUpDialog.Builder builder = new BottomPopUpDialog.Builder();
        builder.setItems(getResources().getStringArray(R.array.popup_array));
        builder.setDismissOnClick(true);
        builder.setLineColor(R.color.line_color);
        builder.setPlaceholderIndex(R.color.transparent);
        builder.setOnItemSelectedListener(new BottomPopUpDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // Position 0 opens the system contact picker, whose answer comes back in
                // onActivityResult. Position 1 opens FamilyCheckActivity with no contact extras.
                // Any other position does nothing.
                if (position >= 0) {
                    switch (position) {
                        case 0:
                            Intent i = new Intent(Intent.ACTION_PICK);
                            i.setType("vnd.android.cursor.dir/contact");
                            startActivityForResult(i, 1009);
                            break;
                        case 1:
                            Intent intent = new Intent(FamilyConnectActivity.this, FamilyCheckActivity.class);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
        builder.show(getSupportFragmentManager(), "family_connect_tag");
    }

    /**
     * 保存二维码
     */
    private void saveQrImage() {
        // Captures the QR view as it is drawn on screen, then turns its drawing cache off again.
        Bitmap bitmap = DisplayUtils.captureView(mZxing);
        mZxing.setDrawingCacheEnabled(false);
        if (bitmap != null) {
            // insertImage returns the new media URI as a string, or null on failure. Only a
            // non-empty result is broadcast to the media scanner so the image shows up in the
            // gallery.
            String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", "");
            if (!TextUtils.isEmpty(url)) {
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(url)));
                ToastUtils.show("图片保存成功");
            } else {
                ToastUtils.show("图片保存失败");
            }
        } else {
            ToastUtils.show("图片保存失败");
        }
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The title bar's back and help views and the QR image all share this handler. Tapping the
        // QR image asks for confirmation before saving it.
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save) {
            onSaveClicked();
        } else if (id == R.id.family_connect_iv_zxing) {
            new Custom2Dialog(this, "是否把截图保存到手机?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.confirm) {
                        saveQrImage();
                    }
                }
            }).show();
        }
    }

    @Override
    public void showMessage(String s) {
        // A non-empty string is loaded into the QR view as the invitation image, with
        // tangba_qr_code shown while it loads. An empty string shows the bundled qr_code drawable
        // instead.
        if (s.length() > 0) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.tangba_qr_code);
            GlideOptionsKt.applyOptions(Glide.with(this)
                    .load(s), options)
                    .into(mZxing);
        } else {
            Glide.with(this).load(R.drawable.qr_code).into(mZxing);
        }
    }

    @Override
    public void onError(String err) {
        ToastUtils.show(err);
    }

    private void showLinkDialog() {
        TbAlertDialog dialog = new TbAlertDialog(this, R.style.TbAlertDialog, R.drawable.ic_family_link_dialog_bg);
        dialog.getWindow().setWindowAnimations(R.style.dialog_fade);
        dialog.setMessage(createBindAlertText());
        // The dialog cannot be cancelled, so the confirm button, which dismisses it, is the way
        // out.
        dialog.setCancelable(false);
        dialog.setListener(new TbAlertDialog.TbAlertDialogListener() {
            @Override
            public void onCancelClick(View v) {

            }

            @Override
            public void onCloseClick(View v) {

            }

            @Override
            public void onConfirmClick(View v) {
                onSaveClicked();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EventBusUtils.post(new EventMessage(0xaaaaa6));
    }
}
