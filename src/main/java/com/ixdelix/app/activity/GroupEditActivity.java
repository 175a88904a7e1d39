/*
 * Edits one text value of a chat group: its name, its notice, its description, or the user's own
 * nickname in that group. Callers start it with startInputActivityForResult, and onCreate then
 * reads the extras (init), binds views (initView), sets up the screen for the type (initData) and
 * attaches listeners (initEvent), in that order. On confirm, postInfo sends the new value to the
 * server. On success it updates the local database records, and for a notice it also updates the
 * chat SDK announcement and sends an @all group message. The caller gets back RESULTCODE with
 * MESSAGE and MESSAGE_TYPE: the new value on success, the original one on failure.
 */
package com.ixdelix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.util.ExecutorHelper;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.dao.GroupChatInfoDataDao;
import com.ixdelix.dataserviceslibrary.dao.IDGroupDataDao;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData;
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData;
import com.ixdelix.dataserviceslibrary.domain.IDGroupData;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.dataserviceslibrary.net.MainThreadGsonCallback;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.exceptions.HyphenateException;

/**
 * 修改群名称、群公告、群描述或我在本群的昵称
 */
public class GroupEditActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

	private TextView mTv_ok;
	private TextView mTv_type;
	private EditText mEt_newmsg;
	private TextView mTv_tittle;
	/**
	 * Original value from the caller, shown as hint or prefilled text, compared against the input
	 * to skip unchanged saves, and returned when a save fails.
	 */
	private String mMsg ="";
	public final static String MESSAGE = "message";
	public final static String GROUP_CONFIG = "GroupConfig";
	public final static String MESSAGE_TYPE = "message_type";
	/**
	 * Result code set on every save attempt that reaches the server, on success and on failure
	 * alike.
	 */
	public final static int RESULTCODE = 200;
	public final static int REQUESTCODE = 300;
	private MessageType mType;
	private ChatGroupSettingActivity.GroupConfig mConfig;
	private String mGroupId;
	private static final String GROUP_ID = "group_id";
	private boolean mOnlyGroupOwnerEdit; //只有群主能修改
	private static final String ONLY_GROUP_OWNER_EDITED = "ONLY_GROUP_USER_EDITED";
	private View mLl_only_owner_mark;
	private View mV_only_owner;
	private TextView mTv_only_owner_edit_text;


	private void init() {
		// Overwrites the "" default, so mMsg is null if the caller sent no message.
		mMsg = getIntent().getStringExtra(MESSAGE);
		mType = (MessageType) getIntent().getSerializableExtra(MESSAGE_TYPE);
		mConfig = (ChatGroupSettingActivity.GroupConfig) getIntent().getSerializableExtra(GROUP_CONFIG);
		mGroupId = getIntent().getStringExtra(GROUP_ID);
		mOnlyGroupOwnerEdit = getIntent().getBooleanExtra(ONLY_GROUP_OWNER_EDITED, false);
	}

	private void initData() {
		// Needs the MESSAGE_TYPE extra: a switch on a null enum throws NullPointerException.
		switch (mType) {
			case TYPE_GROUP_NAME:
				mTv_tittle.setText("群名称");
				mTv_type.setText("名称");
				mEt_newmsg.setHint(mMsg);
				mEt_newmsg.setMaxLines(1);
				// Group names are single-line and at most 8 characters.
				mEt_newmsg.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(8)});
				break;
			case TYPE_GROUP_NOTICE:
				mTv_tittle.setText("群公告");
				mTv_type.setText("公告");
				mEt_newmsg.setHint(mMsg);
				break;
			case TYPE_GROUP_DESC:
				mTv_tittle.setText("群描述");
				mTv_type.setText("描述");
				mEt_newmsg.setHint(mMsg);
				break;
			case TYPE_MY_GROUP_NICK:
				mTv_tittle.setText("我在本群的昵称");
				mTv_type.setText("昵称");
				// Nicknames allow 16 characters and start prefilled with the cursor at the end,
				// while the other types only show the old value as a hint.
				mEt_newmsg.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(16)});
				mEt_newmsg.setText(mMsg);
				if (null!=mMsg){
					mEt_newmsg.setSelection(mMsg.length());

				}
				// Returning here skips the role check below, so the nickname field keeps its
				// default enabled state for every role.
				mLl_only_owner_mark.setVisibility(View.GONE);
				return;
		}

		// MANAGER falls through to OWNER, so managers and owners can edit and USER gets a
		// read-only field.
		switch (mConfig) {
		case USER:
			canEdit(false);
			break;
		case MANAGER:

		case OWNER:
			canEdit(true);

			break;
		}
	}

	private void initEvent() {
		mTv_ok.setOnClickListener(this);
		findViewById(R.id.iv_back).setOnClickListener(this);
		mEt_newmsg.addTextChangedListener(this);
	}

	private void initView() {
		mTv_type = findViewById(R.id.tv_type);
		mEt_newmsg = findViewById(R.id.et_newmsg);
		mTv_tittle = findViewById(R.id.tv_tittle);
		mTv_ok = findViewById(R.id.tv_ok);
		mLl_only_owner_mark = findViewById(R.id.ll_only_owner_mark);
		mLl_only_owner_mark.setVisibility(View.GONE);
		mV_only_owner = findViewById(R.id.v_only_owner);
		mTv_only_owner_edit_text = findViewById(R.id.tv_only_owner_edit_text);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			onBackPressed();
			break;
		case R.id.tv_ok:
			// A disabled field means the user cannot edit, so confirm just closes the screen.
			if (mEt_newmsg.isEnabled()) {
				String newmsg = mEt_newmsg.getText().toString().trim();
				// Nothing is sent if the trimmed input equals the original or is empty, e.g. an
				// original "abc" and an input " abc " just close.
				if ((null!=mMsg&&mMsg.equals(newmsg))||0 == newmsg.length()) {
					onBackPressed();
					return;
				}
				postInfo(newmsg, mType);
			} else {
				onBackPressed();
			}


			break;
		default:
			break;
		}
	}

	private void postInfo(final String value, final MessageType type) {
		showLoading();
		JsonObject params = new JsonObject();
		params.addProperty("groupId", mGroupId);
		// All group fields go to one edit endpoint keyed by groupId; the nickname case switches to
		// its own endpoint and parameter name.
		String url = "https://api.health-app.example/api/im/editChatGroup.action";
		switch (type) {
		case TYPE_GROUP_NAME:
			params.addProperty("groupName", value);
			break;
		case TYPE_GROUP_NOTICE:
			params.addProperty("groupNotice", value);
			break;
		case TYPE_GROUP_DESC:
			params.addProperty("descript", value);
			break;
		case TYPE_MY_GROUP_NICK:
			url = "https://api.health-app.example/api/im/setGroupNickName.action";
			params.addProperty("groupNickName", value);
			break;
		}

		NetRequester.getInstance().postGson(url, params.toString(), new MainThreadGsonCallback<BaseBean>(BaseBean.class) {

			@Override
			public void onFail(String result) {
				hideLoading();
				ToastUtils.show("修改失败");
				Intent intent = new Intent();
				intent.putExtra(GroupEditActivity.MESSAGE, mMsg);
				intent.putExtra(GroupEditActivity.MESSAGE_TYPE, mType);
				setResult(GroupEditActivity.RESULTCODE, intent);
				onBackPressed();

			}

			@Override
			public void onSuccess(final BaseBean baseBean) {
				hideLoading();
				if (baseBean.isSuccess()) {
					if (type == MessageType.TYPE_MY_GROUP_NICK) {
						String userId = UserConfigProvider.getInstanceOrCreate().getUserId();
						// With no logged-in user id the local records cannot be found, so it shows
						// a toast and finishes without setting a result.
						if (null==userId||userId.length()<=0){

							ToastUtils.show(GroupEditActivity.this,getString(R.string.network_abnormal));
							finish();
							return;
						}
						if (null != value&&value.length()>0) {
							// Two local records hold the nickname: the group contact entry and the
							// IDGroupData row for this group and user, and both are updated before
							// the result is set.
							GroupContactsInfoData group_userinfo = DataServiceManager.Companion.getInstance().getGroupContactByIxdelixIdAndGroup(Long.valueOf(userId), mGroupId);
							group_userinfo.setGroupNickName(value);
							DataServiceManager.Companion.getInstance().updateGroupContact(group_userinfo);

							IDGroupDataDao idGroupDataDao = DataServiceManager.Companion.getInstance().getSession().getIDGroupDataDao();
							IDGroupData idGroupData = idGroupDataDao.queryBuilder()
									.where(IDGroupDataDao.Properties.GroupID.eq(mGroupId), IDGroupDataDao.Properties.IxdelixID.eq(Long.valueOf(userId)))
									.build().unique();
							idGroupData.setUserGroupNickName(value);
							idGroupDataDao.insertOrReplace(idGroupData);


							Intent intent = new Intent();
							intent.putExtra(GroupEditActivity.MESSAGE, value);
							intent.putExtra(GroupEditActivity.MESSAGE_TYPE, mType);
							setResult(GroupEditActivity.RESULTCODE, intent);
						}
						// Closes in either case, but a result is set only when value is non-empty.
						onBackPressed();
					}else {

						GroupChatInfoDataDao dao = DataServiceManager.Companion.getInstance().getSession().getGroupChatInfoDataDao();
						// One GroupChatInfoData row per group ID is expected here, since unique()
						// is used.
						GroupChatInfoData groupChatInfo = dao.queryBuilder().where(GroupChatInfoDataDao.Properties.GroupID.eq(mGroupId)).unique();
						switch (type) {
						case TYPE_GROUP_NAME:
							groupChatInfo.setGroupName(value);
							break;
						case TYPE_GROUP_NOTICE:
							groupChatInfo.setGroupNotice(value);
							// The SDK announcement update runs on the shared executor. A
							// HyphenateException is only logged, so the local save and the result
							// go ahead anyway.
							ExecutorHelper.getInstance().getExecutor().execute(new Runnable() {
								@Override
								public void run() {
									try {
										EMClient.getInstance().groupManager().updateGroupAnnouncement(mGroupId, value);
									} catch (HyphenateException e) {
										LogUtils.error(e.toString());
									}
								}
							});
							// The notice is also posted to the group as text, with an @ prefix and
							// the em_at_list attribute set to "all".
							EMMessage gongao = EMMessage.createTxtSendMessage("@所有成员 " + value, mGroupId);
							gongao.setAttribute("em_at_list", "all");
							gongao.setChatType(EMMessage.ChatType.GroupChat);
							gongao.setAttribute("clientType", "android");
							EMClient.getInstance().chatManager().sendMessage(gongao);
							break;
						case TYPE_GROUP_DESC:
							groupChatInfo.setGroupDesc(value);
							break;
						}
						// Saved after the switch, so all three group field types persist through
						// the same row.
						dao.insertOrReplace(groupChatInfo);

						Intent intent = new Intent();
						intent.putExtra(GroupEditActivity.MESSAGE, value);
						intent.putExtra(GroupEditActivity.MESSAGE_TYPE, mType);
						setResult(GroupEditActivity.RESULTCODE, intent);
						onBackPressed();
					}

				} else {
					ToastUtils.show("修改失败");
					Intent intent = new Intent();
					intent.putExtra(GroupEditActivity.MESSAGE, mMsg);
					intent.putExtra(GroupEditActivity.MESSAGE_TYPE, mType);
					setResult(GroupEditActivity.RESULTCODE, intent);
					onBackPressed();
				}

			}
		});
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_edit);
		CommonUtils.setLightMode(this, com.just.agentweb.R.color.white, 0);
		init();
		initView();
		initData();
		initEvent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mEt_newmsg.removeTextChangedListener(this);
		hideSoftKeyboard();

	}

	@Override
	public void onBackPressed() {
		// The keyboard is hidden after the default back handling; onClick and both network
		// callbacks close the screen through this method.
		super.onBackPressed();
		hideSoftKeyboard();
	}

	/**
	 * Sends the extras that init reads and starts for result with REQUESTCODE, so the caller's
	 * onActivityResult can match it.
	 */
	public static void startInputActivityForResult(Activity activity, String GroupId, ChatGroupSettingActivity.GroupConfig config, MessageType type, String message, boolean onlyowneredit) {
		Intent intent = new Intent(activity, GroupEditActivity.class);
		intent.putExtra(GroupEditActivity.MESSAGE_TYPE, type);
		intent.putExtra(GroupEditActivity.MESSAGE, message);
		intent.putExtra(GroupEditActivity.GROUP_CONFIG, config);
		intent.putExtra(GroupEditActivity.GROUP_ID, GroupId);
		intent.putExtra(ONLY_GROUP_OWNER_EDITED, onlyowneredit);
		activity.startActivityForResult(intent, REQUESTCODE);
	}

	public enum MessageType {
		TYPE_GROUP_NAME,
		TYPE_GROUP_DESC,
		TYPE_GROUP_NOTICE,
		TYPE_MY_GROUP_NICK,
	}


	/**
	 * Turns the field on or off and switches between the two owner-mark views. The owner-only text
	 * is set only when mOnlyGroupOwnerEdit is true; otherwise the label keeps its layout text.
	 */
	public void canEdit(boolean canEdit) {
		if (canEdit) {
			mEt_newmsg.setEnabled(true);
			mV_only_owner.setVisibility(View.VISIBLE);
			mLl_only_owner_mark.setVisibility(View.GONE);
		} else {
			mEt_newmsg.setEnabled(false);
			mV_only_owner.setVisibility(View.GONE);
			mLl_only_owner_mark.setVisibility(View.VISIBLE);
			if (mOnlyGroupOwnerEdit){
				mTv_only_owner_edit_text.setText("只有群主才能编辑");
			}
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() >= 0) {
			mTv_ok.setEnabled(true);
		} else {
			mTv_ok.setEnabled(false);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
