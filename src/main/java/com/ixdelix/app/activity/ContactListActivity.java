/*
 * Shows one list that, depending on the integer extra under Target, holds address-book contacts,
 * group chats, or search results over either. contactList is the shared backing list given to
 * mContactList; each loader clears it, refills it with ContactBasicUser wrappers whose source
 * field keeps the original ContactsInfoData or GroupChatInfoData, sorts it and calls refresh.
 * initData chooses the mode and loader, and is re-run from onResume, the refresh broadcast, the
 * EventBus message and contact or group change callbacks, which are first moved onto the main
 * thread. Tapping a row reads source to open a one-to-one or group chat, while the search entry
 * relaunches this activity in a search mode.
 */
package com.ixdelix.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixdelix.app.app.homepage.PreloadDataLoader;
import com.ixdelix.app.util.ContactSearchUtil;
import com.ixdelix.app.util.ImManager;
import com.ixdelix.app.widget.ActionMenuPopup;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.event.EventMessage;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.chat.ChatUiHelper;
import com.ixdelix.dataserviceslibrary.common.utils.CommonUtils;
import com.ixdelix.dataserviceslibrary.common.utils.ImageLoader;
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData;
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData;
import com.ixdelix.dataserviceslibrary.huanxin.domain.AvatarStyle;
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser;
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactUserConvertUtils;
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.dataserviceslibrary.provider.IIxdelixDataProvider;
import com.ixdelix.dataserviceslibrary.provider.ProviderManager;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.widget.EaseContactList;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactListActivity extends BaseActivity implements View.OnClickListener, TextWatcher, ImManager.ContactChangeListener {

    //1表示用户通讯录，2表示群聊列表，3表示用户群聊列表
    public static final String Target = "contact_list_activity_target";

    /**
     * Never reassigned after init: loaders clear and refill this same instance in place and then
     * call mContactList.refresh(), so the list handed to mContactList.init stays the one being
     * changed.
     */
    protected List<ContactBasicUser> contactList;
    protected ListView mListView;
    private TextView tv_tittle;

    private EditText mSearch_edit;
    /**
     * Reread from the intent on every initData call; onClick, onTextChanged and getGroupDateList
     * branch on it.
     */
    private int target_code;

    /**
     * Mode codes for the Target extra; USER_SEACH and GROUP_SERACH are the search screens that
     * onClick opens from USER and GROUP.
     */
    public static final int USER = 1;
    public static final int GROUP = 2;
    public static final int USER_GROUP = 3;
    public static final int USER_SEACH = 4;
    public static final int GROUP_SERACH = 5;
    private ActionMenuPopup mPopupWindow;
    private EaseContactList mContactList;


    /**
     * Registered at the end of initView and removed in onDestroy.
     */
    private ImManager.GroupChangeListener mOnGroupChangeListener;

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs the
     * activity; the group callbacks post their reloads through it.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        com.ixdelix.commonlibrary.CommonUtils.setLightMode(this, com.just.agentweb.R.color.white, 0);
        EventBus.getDefault().register(this);
        init();

        ImManager.getInstance().addContactChangeListener(this);

    }


    /**
     * Order matters: contactList must exist before initView passes it to mContactList.init, and
     * initView must run before initData, which writes to tv_tittle and mListView.
     */
    private void init() {
        contactList = new ArrayList<>();

        initView();
        initData();
        initEvent();
    }

    /**
     * Called many times over the activity's life; each call rereads the mode and reloads from the
     * DAO. The USER_GROUP branch loads nothing, so only the final refresh runs.
     */
    private void initData() {
        target_code = getIntent().getIntExtra(Target, USER);
        if (target_code == USER) {
            tv_tittle.setText("通讯录");
            userModel();
        } else if (target_code == GROUP) {
            tv_tittle.setText("群聊");
            getGroupDateList();

        } else if (target_code == USER_GROUP) {

        } else if (target_code == USER_SEACH) {
            tv_tittle.setText("搜索");
            userSearchModel();
        } else if (target_code == GROUP_SERACH) {
            groupSearchModel();

        }

        // Ensures a redraw even in the search branches, which load no data until text is typed or
        // search_btn is tapped.
        mContactList.refresh();
    }

    /**
     * Turns the screen into a group search box: the header is hidden, the search entry is disabled
     * so it cannot relaunch this screen, and results arrive through onTextChanged.
     */
    private void groupSearchModel() {
        findViewById(R.id.header_layout).setVisibility(View.GONE);
        mSearch_edit = findViewById(R.id.search_label);
        mSearch_edit.setVisibility(View.VISIBLE);
        findViewById(R.id.search).setEnabled(false);
        findViewById(R.id.search_btn).setOnClickListener(this);
        mSearch_edit.addTextChangedListener(this);


    }

    /**
     * Same setup as groupSearchModel; which search runs is decided later in onTextChanged by
     * target_code.
     */
    private void userSearchModel() {
        findViewById(R.id.header_layout).setVisibility(View.GONE);
        mSearch_edit = findViewById(R.id.search_label);
        mSearch_edit.setVisibility(View.VISIBLE);
        findViewById(R.id.search).setEnabled(false);
        findViewById(R.id.search_btn).setOnClickListener(this);
        mSearch_edit.addTextChangedListener(this);

    }

    /**
     * Remembers headers added by userModel so the next initData can remove them first; without
     * this, every reload would stack another copy of each header.
     */
    private List<View> headerViews = new ArrayList<>();

    /**
     * Builds the USER screen in one of two layouts, decided after removing the previously added
     * headers: coaches get one group-entry header with contacts as rows, everyone else gets each
     * contact as a header with group chats as rows.
     */
    private void userModel() {
        boolean isCoach = UserConfigProvider.getInstanceOrCreate().isCoach();
        for (View view : headerViews) {
            if (view != null) {
                mListView.removeHeaderView(view);
            }
        }
        // Coach path: the group header has no ViewHolder tag, so a tap reaches the else branch of
        // the item click listener, which opens GROUP mode when the view id is R.id.group.
        if (mListView.getHeaderViewsCount() == 0 && isCoach) {
            //群聊
            View header1 = LayoutInflater.from(this).inflate(R.layout.ease_row_contact_group, null);
            mListView.addHeaderView(header1);
            headerViews.add(header1);
            List<ContactsInfoData> allContacts = DataServiceManager.Companion.getInstance().getSession().getContactsInfoDataDao().loadAll();
            getUserDateList(allContacts);
        } else {
            // Non-coach path: each header gets id rl_root and its ContactsInfoData as tag, so taps
            // go to onClick's rl_root branch rather than the item click listener.
            List<ContactsInfoData> listData = DataServiceManager.Companion.getInstance().getSession().getContactsInfoDataDao().loadAll();
            if (listData != null && listData.size() > 0) {
                for (ContactsInfoData data : listData) {
                    View header = LayoutInflater.from(this).inflate(R.layout.item_custom_contact_header, null);
                    header.setId(R.id.rl_root);
                    header.setOnClickListener(this);
                    header.setTag(data);
                    TextView typeTV = header.findViewById(R.id.type);
                    TextView nameTV = header.findViewById(R.id.name);
                    typeTV.setVisibility(View.VISIBLE);
                    // Dealer 3, 2 and 1 each get their own label; any other value leaves the type
                    // view visible with whatever text the layout supplies.
                    if (data.getDealer() == 3) {
                        typeTV.setText("减脂管理师");
                    } else if (data.getDealer() == 2) {
                        typeTV.setText("减脂顾问");
                    } else if (data.getDealer() == 1) {
                        typeTV.setText(getString(R.string.dealer_lawful));
                    }
                    nameTV.setText(data.getNickName());
                    EaseImageView mAvatar = header.findViewById(R.id.avatar);
                    AvatarStyle avatarStyle = ChatUiHelper.getInstance().getAvatarStyle();
                    // Only non-zero style fields override the view's defaults, so a zero shape,
                    // border or radius keeps the layout's own setting.
                    if (avatarStyle != null && mAvatar instanceof EaseImageView) {
                        if (avatarStyle.getShapeType() != 0) {
                            mAvatar.setShapeType(avatarStyle.getShapeType());
                        }
                        if (avatarStyle.getBorderWidth() != 0) {
                            mAvatar.setBorderWidth(avatarStyle.getBorderWidth());
                        }
                        if (avatarStyle.getBorderColor() != 0) {
                            mAvatar.setBorderColor(avatarStyle.getBorderColor());
                        }
                        if (avatarStyle.getRadius() != 0) {
                            mAvatar.setRadius(avatarStyle.getRadius());
                        }
                    }
                    ImageLoader.loadImage(this, data.getNickUrl(), mAvatar, com.hyphenate.easeui.R.drawable.common_default_female);
                    mListView.addHeaderView(header);
                    headerViews.add(header);
                }
            }
            // In this layout the list rows are group chats; getGroupDateList then adds one to the
            // displayed count when there is at least one group.
            getGroupDateList();

        }
    }

    /**
     * Registered under the activity class and this action; onDestroy unregisters with the same
     * class and action.
     */
    private void initEvent() {
        //刷新通讯录
        BroadcastManager.INSTANCE.registerReceiver(ContactListActivity.class, this,
                "BROADCAST_ACTION_REFRESH_CONTACTS_LIST", new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        initData();
                    }
                });
    }

    private void initView() {


        findViewById(com.hyphenate.easeui.R.id.iv_back).setOnClickListener(this);

        findViewById(R.id.search).setOnClickListener(this);

        findViewById(R.id.iv_add).setOnClickListener(this);

        tv_tittle = findViewById(com.hyphenate.easeui.R.id.tv_tittle);

        mPopupWindow = new ActionMenuPopup(this, this);

        mContactList = findViewById(R.id.contact_list);
        mListView = mContactList.getListView();

        // Data rows carry an EaseContactAdapter.ViewHolder tag whose o is the ContactBasicUser,
        // and its source picks a one-to-one or group chat. Views without a holder tag are headers,
        // and only the group header is handled here.
        this.mListView.setOnItemClickListener((parent, view, position, id) -> {
            EaseContactAdapter.ViewHolder holder = (EaseContactAdapter.ViewHolder) view.getTag();
            if (holder != null) {
                ContactBasicUser user = (ContactBasicUser) holder.o;
                if (user == null) {
                    return;
                }
                Object source = user.source;
                if (source instanceof ContactsInfoData) {
                    ContactsInfoData data = (ContactsInfoData) source;
                    IIxdelixDataProvider provider = ProviderManager.INSTANCE.getIxdelixProvider();
                    // When no provider is registered the tap does nothing.
                    if (provider != null) {
                        provider.goChatActivity(EMMessage.ChatType.Chat, data.getHuanxinID(), null, -1);
                    }
                } else if (source instanceof GroupChatInfoData) {
                    IIxdelixDataProvider provider = ProviderManager.INSTANCE.getIxdelixProvider();
                    if (provider != null) {
                        provider.goChatActivity(EMMessage.ChatType.GroupChat, ((GroupChatInfoData) user.source).getGroupID(), null, -1);
                    }
                }
            } else {
                //如果这个view就是group布局
                if (view.getId() == R.id.group) {
                    Intent intent = new Intent(this, ContactListActivity.class);
                    intent.putExtra(ContactListActivity.Target, ContactListActivity.GROUP);
                    startActivity(intent);
                }
            }

        });
        mContactList.init(contactList);
        // Runs for each bound row to fill avatar and title from the wrapped source; a row with
        // null data or null source is left as the adapter drew it.
        mContactList.setOnGetView(new EaseContactAdapter.OnGetView() {
            @Override
            public void process(@Nullable ContactBasicUser data, View convertView) {
                EaseImageView mAvatar = convertView.findViewById(R.id.avatar);
                TextView mTitle = convertView.findViewById(R.id.name);
                if (data != null && data.source != null) {

                    if (data.source instanceof ContactsInfoData) {
                        ImageLoader.loadImage(ContactListActivity.this, data.getAvatar(), mAvatar, data.getDefaultAvatar());
                        // Title precedence is remark, then nickname, then the id: with remark ""
                        // and nickname "Amy" it shows "Amy"; with both empty and id 42 it shows
                        // "42".
                        mTitle.setText((data.getRemark() == null || data.getRemark().length() == 0) ? (
                                (data.getNickname() == null || data.getNickname().length() == 0) ?
                                        ("" + data.getIxdelixId()) : data.getNickname()) : data.getRemark());
                        // The three checks are separate ifs, but since isDealer returns one value
                        // at most one of them matches; the labels follow the same mapping as the
                        // headers in userModel.
                        if (data.isDealer() == 1) {
                            TextView typeTV = convertView.findViewById(R.id.type);

                            typeTV.setVisibility(View.VISIBLE);
                            typeTV.setText(App.getApplicationInstance().getString(R.string.dealer_lawful));
                        } if (data.isDealer() == 2) {
                            TextView typeTV = convertView.findViewById(R.id.type);

                            typeTV.setVisibility(View.VISIBLE);
                            typeTV.setText("减脂顾问");
                        } if (data.isDealer() == 3) {
                            TextView typeTV = convertView.findViewById(R.id.type);

                            typeTV.setVisibility(View.VISIBLE);
                            typeTV.setText("减脂管理师");
                        }
                    } else if (data.source instanceof GroupChatInfoData) {
                        GroupChatInfoData user = (GroupChatInfoData) data.source;
                        ImageLoader.loadGroupIcon(ContactListActivity.this, user.getGroupID(), mAvatar);
                        mTitle.setText(user.getGroupName());
                    }
                }
            }
        });

        // Membership, name, image, creation and destruction changes each trigger a full initData
        // reload on mHandler; manager, notice and description changes are ignored.
        mOnGroupChangeListener = new ImManager.GroupChangeListener() {

            @Override
            public void onGroupContactsInfoChanged(Long groupid) {
                mHandler.post(new Runnable() {
                    public void run() {
                        initData();
                    }
                });

            }

            @Override
            public void onUserGroupNickNameChanged(String groupId, String name) {
                mHandler.post(new Runnable() {
                    public void run() {
                        initData();
                    }
                });

            }

            @Override
            public void onManagerAdd(String groupId, String manager) {

            }

            @Override
            public void onManagerDelete(String groupId, String manager) {

            }

            @Override
            public void onUserAdd(String groupId, String userName) {
                mHandler.post(new Runnable() {
                    public void run() {
                        initData();
                    }
                });

            }

            @Override
            public void onUserDelete(String groupId, String userName) {
                mHandler.post(new Runnable() {
                    public void run() {
                        initData();
                    }
                });
            }

            @Override
            public void onGroupDestroyed(String groupId, String groupName) {
                mHandler.post(new Runnable() {
                    public void run() {
                        initData();
                    }
                });
            }

            @Override
            public void onGroupCreated(String groupId) {
                mHandler.post(new Runnable() {
                    public void run() {
                        initData();
                    }
                });
            }

            @Override
            public void onNoticeChanged(String groupId, String notice) {
            }

            @Override
            public void onGroupNameChanged(String groupId, String name) {
                mHandler.post(new Runnable() {
                    public void run() {
                        initData();
                    }
                });
            }

            @Override
            public void onGroupImageChanged(String groupId) {
                mHandler.post(new Runnable() {
                    public void run() {
                        initData();
                    }
                });

            }

            @Override
            public void onGroupDescChanged(String groupId, String desc) {
            }
        };
        ImManager.getInstance().addGroupChangeListener(mOnGroupChangeListener);

    }

    /**
     * Dispatches on view id. The popup ids tv_add_friends and tv_start_group_chat are handled here
     * too, and the popup was given this activity as its second constructor argument.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == com.hyphenate.easeui.R.id.iv_back) {
            this.finish();
            if (target_code == USER_SEACH) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((EditText) findViewById(R.id.search_label)).getWindowToken(), 0);
            }

        } else if (v.getId() == R.id.search) {
            Intent intent = new Intent(this, ContactListActivity.class);
            if (target_code == GROUP) {//群聊模块的搜索
                intent.putExtra(Target, GROUP_SERACH);
                startActivity(intent);

            } else if (target_code == USER) {
                intent.putExtra(Target, USER_SEACH);
                startActivity(intent);
            }

        } else if (v.getId() == R.id.search_btn) {

            // Trims the typed text and runs a contact search, whatever the search mode.
            getUserDateList(ContactSearchUtil.searchContacts(((EditText) findViewById(R.id.search_label)).getText()
                    .toString().trim()));

        } else if (v.getId() == R.id.iv_add) {
            // Shows the popup below iv_add, shifted 10 px left and 40 px up.
            mPopupWindow.showAsDropDown(findViewById(R.id.iv_add), -10, -40);
        } else if (v.getId() == R.id.tv_add_friends) {
            // Doctors must be qualified before the invite page opens with their user id; everyone
            // else goes to InvitationActivity. The popup is dismissed on every path.
            if (UserConfigProvider.getInstance().isDoctor()) {
                if (!PreloadDataLoader.INSTANCE.getDoctorVerifyLiveData().getValue().isQualified()) {
                    ToastUtils.showToast(this, "请先完成资质认证流程");
                } else {
                    H5Urls.inviteDoctor.goToFullScreenWeb(new Pair<>("id", UserConfigProvider.getInstance().getUserId()));
                }
            } else {
                startActivity(new Intent(this, InvitationActivity.class));
            }
            mPopupWindow.dismiss();
        } else if (v.getId() == R.id.tv_start_group_chat) {
            mPopupWindow.dismiss();
            StartChatGroupActivity.startChatGroupActivity(this);
        } else if (v.getId() == R.id.rl_root) {
            if (v.getTag() != null && v.getTag() instanceof ContactsInfoData) {
                ContactsInfoData contactInfo = (ContactsInfoData) v.getTag();
                IIxdelixDataProvider provider = ProviderManager.INSTANCE.getIxdelixProvider();
                if (provider != null) {
                    provider.goChatActivity(EMMessage.ChatType.Chat, contactInfo.getHuanxinID(), null, -1);
                }
            }
        }
    }

    /**
     * With null or empty input it shows a not-found message and leaves the list empty. Otherwise
     * it wraps each contact, sorts, refreshes, updates the count and gives focus back to the
     * search box.
     */
    private void getUserDateList(List<ContactsInfoData> allContacts) {

        if (allContacts == null || allContacts.size() <= 0) {
            ToastUtils.showMessage(getString(R.string.cant_find_user));
            contactList.clear();

        }
        contactList.clear();
        for (int i = 0; i < (allContacts == null ? 0 : allContacts.size()); i++) {
            ContactsInfoData userInfoData = allContacts.get(i);
            ContactBasicUser user = ContactUserConvertUtils.asBasicUser(userInfoData);
            user.source = userInfoData;
            // getIsDealer returns a Boolean, and Boolean.TRUE.equals also treats null as false.
            // Dealers get an empty initial letter so they share one section.
            if (Boolean.TRUE.equals(userInfoData.getIsDealer())) {
                user.setInitialLetter("");
            }
            contactList.add(user);
        }
        // Equal letters sort by nickname; otherwise a dealer on either side goes first (o1 is
        // checked first), "#" goes last, and the rest sort by letter. Example: a dealer, "B" and
        // "#" come out in the order dealer, B, #.
        Collections.sort(contactList, new Comparator<ContactBasicUser>() {
            @Override
            public int compare(ContactBasicUser o1, ContactBasicUser o2) {

                if (o1.getInitialLetter().equals(o2.getInitialLetter())) {
                    return o1.getNickname().compareTo(o2.getNickname());
                } else {
                    if (o1.source != null && (o1.source instanceof ContactsInfoData) && ((ContactsInfoData) o1.source)
                            .getIsDealer() == true) {
                        o1.setInitialLetter("");
                        return -1;
                    }
                    if (o2.source != null && (o2.source instanceof ContactsInfoData) && ((ContactsInfoData) o2.source)
                            .getIsDealer() == true) {
                        o2.setInitialLetter("");
                        return 1;
                    }
                    if ("#".equals(o1.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(o2.getInitialLetter())) {
                        return -1;
                    }
                    return o1.getInitialLetter().compareTo(o2.getInitialLetter());
                }
            }
        });

        mContactList.refresh();
        mContactList.updateCount(contactList.size());
        if (mSearch_edit != null) {
            mSearch_edit.requestFocus();
        }

    }

    /**
     * Loads every group from the DAO. The group name doubles as nickname and drives
     * assignInitialLetter, and the sort matches the contact comparator without the dealer rule.
     */
    private void getGroupDateList() {
        List<GroupChatInfoData> list = DataServiceManager.Companion.getInstance().getSession().getGroupChatInfoDataDao()
                .loadAll();
        contactList.clear();
        for (int i = 0; i < list.size(); i++) {
            GroupChatInfoData data = list.get(i);
            ContactBasicUser user = new ContactBasicUser(data.getGroupName());
            user.source = data;
            user.setNickname(data.getGroupName());
            CommonUtils.assignInitialLetter(user);
            contactList.add(user);
        }
        Collections.sort(contactList, new Comparator<ContactBasicUser>() {
            @Override
            public int compare(ContactBasicUser o1, ContactBasicUser o2) {

                if (o1.getInitialLetter().equals(o2.getInitialLetter())) {
                    return o1.getNickname().compareTo(o2.getNickname());
                } else {
                    if ("#".equals(o1.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(o2.getInitialLetter())) {
                        return -1;
                    }
                    return o1.getInitialLetter().compareTo(o2.getInitialLetter());
                }
            }
        });
        mContactList.refresh();
        // In USER mode with groups the count is one more than the rows: 3 groups gives
        // updateCount(4). Other modes skip updateCount here.
        if (target_code == USER && list.size() != 0) {
            mContactList.updateCount(contactList.size() + 1);
        }
        //刷新完成后输入框获取焦点
        if (mSearch_edit != null) {
            mSearch_edit.requestFocus();

        }
    }

    /**
     * Delivered on the main thread; event.data is compared by its string form, so a null data
     * value becomes "null" and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleEvent(EventMessage event) {
        if ("REFEESH_CONTACT_LIST".equals(String.valueOf(event.data))) {
            initData();
        }
    }

    /**
     * Reloads on every return to the screen, so on first launch initData runs twice: once from
     * onCreate through init, then again here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.initData();
    }

    /**
     * Undoes every registration made in onCreate and initEvent, including the group listener from
     * initView, so no callback reaches this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImManager.getInstance().removeGroupChangeListener(mOnGroupChangeListener);
        ImManager.getInstance().removeContactChangeListener(this);
        EventBus.getDefault().unregister(this);

        BroadcastManager.INSTANCE.unregisterReceiver(ContactListActivity.class, this,
                "BROADCAST_ACTION_REFRESH_CONTACTS_LIST");
    }

    /**
     * initData touches views, so the reload is routed through App.runOnMainThread.
     */
    @Override
    public void onContactInfoChanged(Long userInfoId) {
        App.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });

    }

    @Override
    public void onAllContactChanged() {
        App.runOnMainThread(new Runnable() {
            @Override
            public void run() {

                initData();
            }
        });

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Text cleared to empty returns early, so the previous results stay on screen; any other
     * change runs a live search for the current mode.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().length() == 0) {
            return;
        }

        //群组列表字查询
        if (target_code == GROUP_SERACH) {
            getGroupDateList(ContactSearchUtil.searchGroupChats(s.toString()));

        } else if (target_code == USER_SEACH) {
            getUserDateList(ContactSearchUtil.searchContacts(s.toString()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Same build and sort as the no-argument loader, but over search results and without updating
     * the count; a null list is not checked.
     */
    private void getGroupDateList(List<GroupChatInfoData> allGroup) {
        contactList.clear();
        for (int i = 0; i < allGroup.size(); i++) {
            GroupChatInfoData data = allGroup.get(i);
            ContactBasicUser user = new ContactBasicUser(data.getGroupName());
            user.source = data;
            user.setNickname(data.getGroupName());
            CommonUtils.assignInitialLetter(user);
            contactList.add(user);
        }
        Collections.sort(contactList, new Comparator<ContactBasicUser>() {
            @Override
            public int compare(ContactBasicUser o1, ContactBasicUser o2) {

                if (o1.getInitialLetter().equals(o2.getInitialLetter())) {
                    return o1.getNickname().compareTo(o2.getNickname());
                } else {
                    if ("#".equals(o1.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(o2.getInitialLetter())) {
                        return -1;
                    }
                    return o1.getInitialLetter().compareTo(o2.getInitialLetter());
                }
            }
        });

        mContactList.refresh();
        if (mSearch_edit != null) {
            mSearch_edit.requestFocus();

        }
    }


}
