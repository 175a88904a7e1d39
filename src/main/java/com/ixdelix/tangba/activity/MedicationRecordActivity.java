/*
 * Medication record screen that hosts fragments in one container and swaps them with hide and show
 * transactions. The record's user id comes from the launching intent, defaulting to the signed-in
 * user. For the signed-in user showTab can show either of two fragments, with the title bar's save
 * button only on the first; for anyone else it always shows the pharmacy fragment with the button
 * hidden. The current tab is saved on state save and restored in initView, which first finds
 * fragments the system already restored by their class-name tags.
 */
package com.ixdelix.tangba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.ixdelix.tangba.activity.fragment.PharmacyFragment;
import com.ixdelix.tangba.activity.fragment.UnTakeMedicineFragment;
import com.yongchun.library.core.BaseAppCompatActivity;
import com.yongchun.library.widget.titlebar.TitleBar;

/**
 * 服药记录界面
 */
@Route(path = "/tangba/function/medicateRecord")
public class MedicationRecordActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R2.id.container)
    protected FrameLayout mContainer;
    private PharmacyFragment pharmacyFragment;
    private UnTakeMedicineFragment unTakeFragment;
    private TitleBar titleBar;
    /**
     * Whose record is shown; showTab compares it as text with the signed-in user's id.
     */
    private int userId;
    /**
     * Last tab passed to showTab, written to the saved state under "position".
     */
    private int currentPosition;

    @Override
    protected void beforeInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        titleBar.setBackListener(this);
        titleBar.setSaveListener(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without a user_id extra, the signed-in user's id string is parsed to an int; if the
        // intent is null, userId stays 0.
        Intent intent = getIntent();
        if (intent != null)
            userId = intent.getIntExtra("user_id", Integer.valueOf(UserConfigProvider.getInstance().getUserId()));


        titleBar = new TitleBar(this);
        titleBar.setTitle(getString(R.string.medical_record));
        titleBar.setSaveText(getString(R.string.normal_medical));
        titleBar.setSaveVisible(true);
        // After recreation the fragment manager has already restored the fragments, so the fields
        // are reattached by tag; otherwise showTab would add second copies to the container.
        if (null != savedInstanceState) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            pharmacyFragment = (PharmacyFragment) fragmentManager.findFragmentByTag(PharmacyFragment.class.getName());
            unTakeFragment = (UnTakeMedicineFragment) fragmentManager.findFragmentByTag(UnTakeMedicineFragment.class.getName());
            showTab(savedInstanceState.getInt("position"));
        } else
            showTab(0);

    }

    /**
     * Hides every known fragment, then adds the chosen one on first use or shows it afterwards,
     * committing once. Example: userId 5 becomes "5"; if the signed-in id is "5", position 1 shows
     * the second fragment, otherwise the pharmacy fragment is shown whatever the position.
     */
    public void showTab(int position) {
        currentPosition = position;
        if (UserConfigProvider.getInstance().getUserId().equals(userId + "")) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // 开启一个Fragment事务
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideFragments(transaction);
            switch (position) {

                case 0:
                    // Created lazily and tagged with its class name, the same tag initView looks
                    // up after recreation; the user id goes in as an argument.
                    if (pharmacyFragment == null) {
                        pharmacyFragment = new PharmacyFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("user_id", userId);
                        pharmacyFragment.setArguments(bundle);
                        transaction.add(R.id.container, pharmacyFragment, PharmacyFragment.class.getName());
                    } else {
                        transaction.show(pharmacyFragment);
                    }
                    titleBar.setSaveVisible(true);
                    break;
                case 1:
                    if (unTakeFragment == null) {
                        unTakeFragment = new UnTakeMedicineFragment();
                        transaction.add(R.id.container, unTakeFragment, UnTakeMedicineFragment.class.getName());
                    } else {
                        transaction.show(unTakeFragment);
                    }
                    titleBar.setSaveVisible(false);
                    break;
            }
            transaction.commit();
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // 开启一个Fragment事务
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideFragments(transaction);
            if (pharmacyFragment == null) {
                pharmacyFragment = new PharmacyFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("user_id", userId);
                pharmacyFragment.setArguments(bundle);
                transaction.add(R.id.container, pharmacyFragment, PharmacyFragment.class.getName());
            } else {
                transaction.show(pharmacyFragment);
            }
            titleBar.setSaveVisible(false);
            transaction.commit();
        }
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (pharmacyFragment != null) {
            transaction.hide(pharmacyFragment);
        }
        if (unTakeFragment != null) {
            transaction.hide(unTakeFragment);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", currentPosition);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medication_record;
    }

    /**
     * The back icon closes the screen; the title bar's save text opens the common medicine page
     * with enter type 0.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save) {
            Intent intent = new Intent(this, CommonMedicineActivity.class);
            intent.putExtra("common_enter_type", 0);
            startActivity(intent);
        }
    }
}
