/*
 * Screen for adding a commonly used medicine, or renaming one passed in, with a list of name
 * suggestions under the input field. initView builds the title bar, the list and its adapter, and
 * the presenter. initListener uses all of these, so it must run after initView. Each text change
 * asks MedicineEditPresenter for matches, which come back through showMedicineList and are
 * filtered into filteredNames, the list the adapter displays. Save goes through the same
 * presenter, and showMedicine closes the screen and posts an event once the save succeeds.
 */
package com.ixdelix.tangba.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.MedicineBean;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.adapter.FuzzySeachAdapter;
import com.ixdelix.tangba.adapter.RecordAdapter;
import com.ixdelix.tangba.presenter.MedicineEditPresenter;
import com.ixdelix.tangba.view.MedicineView;
import com.weather.app.widget.ClearableEditText;
import com.weather.app.widget.decoration.SelfDividerDecoration;
import com.yongchun.library.util.event.EventBusUtils;
import com.yongchun.library.util.event.EventMessage;
import com.yongchun.library.core.BaseAppCompatActivity;
import com.yongchun.library.utils.InputFilterUtils;
import com.yongchun.library.utils.MaxLengthFilter;
import com.yongchun.library.utils.ToastUtils;
import com.yongchun.library.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AddCommonMedicineActivity extends BaseAppCompatActivity implements View.OnClickListener, MedicineView {

    private MedicineEditPresenter medicinePresenter;

    @BindView(R.id.add_common_medical_et)
    protected ClearableEditText mEt;

    @BindView(R.id.add_common_medical_rv)
    protected RecyclerView mRv;
    private TitleBar titleBar;


    /**
     * Stays -1 when adding; in edit mode it holds the passed medicine's id and is sent to
     * saveMedicine with saveMode.
     */
    private int medicineId = -1;
    // 1 = add, 3 = edit
    private int saveMode = 1;
    /**
     * The adapter is built on this same list object, and it is only cleared and refilled after
     * that, never reassigned.
     */
    private List<String> filteredNames;
    /**
     * Set by a suggestion click so that the setText it triggers does not start a search; the next
     * text change resets it.
     */
    private boolean skipSearch = false;


    private FuzzySeachAdapter fuzzyAdapter;
    /**
     * Trimmed name of the medicine being edited, compared on save to skip saving an unchanged
     * name.
     */
    private String originalName = "";
    private MedicineBean originalMedicine = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_common_medicine;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar = new TitleBar(this);
        titleBar.setSaveVisible(true);
        initRecycleView();
        medicinePresenter = new MedicineEditPresenter(this, this);
    }


    @Override
    protected void initData() {
        // Any extras bundle gives the edit title, but the id, name and edit mode are set only if
        // it holds a MedicineBean under "common_medicine".
        if (getIntent().getExtras() != null) {
            titleBar.setTitle(getString(R.string.edit) + getString(R.string.normal_medical));
            originalMedicine = (MedicineBean) getIntent().getExtras().getSerializable("common_medicine");
            if (originalMedicine != null) {
                medicineId = originalMedicine.getId();
                originalName = originalMedicine.getName().trim();
                mEt.setText(originalMedicine.getName().trim());
                mEt.setSelection(originalMedicine.getName().trim().length());
                saveMode = 3;
            }
        } else {
            titleBar.setTitle(getString(R.string.add) + getString(R.string.normal_medical));
        }

    }


    @Override
    protected void initListener() {
        titleBar.setBackListener(this);
        titleBar.setSaveListener(this);

        // Rejects emoji and special characters and caps input at 30 characters, showing a toast
        // when that limit is exceeded.
        mEt.setFilters(new InputFilter[]{InputFilterUtils.EMOJI_FILTER, InputFilterUtils.SPECIAL_CHAR_FILTER,
                new MaxLengthFilter(30) {
                    //输入超限后执行
                    @Override
                    public void onOutOfMax() {
                        ToastUtils.show(getString(R.string.out_of_max_common_medical));
                    }
                }});
        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty typed text starts a search; empty text or a suggestion click clears
                // the suggestions instead, so picking a name hides the list.
                if (!TextUtils.isEmpty(s.toString()) && !skipSearch) {
                    medicinePresenter.searchMedicines(s.toString(), 1, 10);
                } else {
                    filteredNames.clear();
                    fuzzyAdapter.setKeyword(s.toString());
                    skipSearch = false;

                }

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        fuzzyAdapter.setItemClickListener(new RecordAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes filteredNames, the same list the adapter shows.
                String name = filteredNames.get(position);
                skipSearch = true;
                mEt.setText(name);
                mEt.setSelection(name.length());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                hideKeyboard();

                // In edit mode, a name that is unchanged after trimming just closes the screen,
                // e.g. " Aspirin " against "Aspirin". Otherwise the untrimmed text goes to the
                // presenter.
                if (originalMedicine != null && originalName.equals(mEt.getText().toString().trim()))
                    finish();
                else {
                    medicinePresenter.saveMedicine(mEt.getText().toString(), medicineId, saveMode, this);
                }
                break;
            default:
        }
    }


    @Override
    public void onError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void showMedicine(MedicineBean medicineBean) {
        finish();
        // In add mode originalMedicine is null, so the event carries null.
        EventBusUtils.post(new EventMessage(11184808, originalMedicine));
    }

    @Override
    public void showMedicineList(List<MedicineBean> medicineBeans, String keyword) {
        List<String> localNames = new ArrayList<>();
        for (MedicineBean mc : medicineBeans) {
            localNames.add(mc.getName().trim());
        }
        // Results that arrive before the adapter exists are dropped.
        if (fuzzyAdapter != null) {
            filteredNames.clear();
            for (String name : localNames) {
                // Matching is case-sensitive, e.g. keyword "asp" keeps "aspirin" but not
                // "Aspirin".
                if (name.contains(keyword.toString())) {
                    filteredNames.add(name);
                }
            }
            fuzzyAdapter.setKeyword(keyword.toString());
        }
    }

    private void initRecycleView() {
        filteredNames = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        SelfDividerDecoration decoration = new SelfDividerDecoration(this, R.color.main_line, R.dimen.line_height, R.dimen.line_padding);
        mRv.setLayoutManager(manager);
        mRv.addItemDecoration(decoration);
        // The adapter gets filteredNames itself with an empty keyword, so later changes to the
        // list are the changes it shows.
        fuzzyAdapter = new FuzzySeachAdapter(this, filteredNames, "");
        mRv.setAdapter(fuzzyAdapter);
    }
}
