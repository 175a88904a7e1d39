/*
 * Collects a bank card number, phone number, ID card number and cardholder name through a
 * data-bound view model. It starts a card lookup as soon as the typed number passes the bank card
 * check. On submit it either shows a toast for the first failing condition or opens phone
 * verification with the looked-up card info. The card-number observer registered in
 * initViewModelCallback is what fills queryNameByCardBean, and the submit handler relies on that
 * value.
 */
package com.ixdelix.app.app.pay.bind

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.pay.VerifyPhoneNumberActivity
import com.ixdelix.app.databinding.ActivityAddBankCardBinding
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.setLightMode
import com.dratavan.android.lib.ktx.isBankCard
import com.dratavan.android.lib.ktx.isIDCard
import com.dratavan.android.lib.ktx.isPhone

class AddBankCardActivity : MBaseActivity<ActivityAddBankCardBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_add_bank_card
    }

    /**
     * The instance is fetched under the "AddBankCardVm" key from this activity's provider, so
     * repeated access returns the same view model that the layout is bound to.
     */
    val vm by lazy {
        ViewModelProviders.of(this).get("AddBankCardVm", AddBankCardVm::class.java)
    }

    override fun setUpBinding(binding: ActivityAddBankCardBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = vm
        setLightMode()
    }

    override fun initView() {
        super.initView()
        binding.btnBack.setOnClickListener { finish() }
        binding.btnSubmit.setOnClickListener {

            // The first matching branch wins: a missing lookup result stops here. Its toast
            // depends on the number: a valid number means the lookup is still awaited, and an
            // invalid one asks for a correct card number.
            when {
                //queryNameByCardBean 为空表示没有银行卡的相关信息
                vm.queryNameByCardBean.value == null -> {
                    when (vm.cardNumber.value?.isBankCard() == true) {
                        true -> showToast("正在获取银行卡信息请稍后再试")
                        false -> showToast("请输入正确的银行卡号")
                    }
                }
                when {
                    vm.phoneNumber.value?.isPhone() != true -> {
                        showToast("请输入正确的手机号")
                        true
                    }
                    vm.idCardNumber.value?.isIDCard() != true -> {
                        showToast("请输入正确的身份证号码")
                        true
                    }
                    vm.cardholder.value.isNullOrBlank() -> {
                        showToast("请输入持卡人姓名")
                        true
                    }
                    vm.queryNameByCardBean.value == null -> { //为空表示没有银行卡的相关信息
                        true
                    }
                    else -> false
                } -> {
                }

                else -> {//不为空表示有银行卡的相关信息
                    // Reached only when every check above passed and a lookup result exists, so
                    // none of these values can be null here.
                    VerifyPhoneNumberActivity.startWithCardInfo(
                            this,
                            vm.queryNameByCardBean.value!!,
                            vm.cardholder.value!!,
                            vm.idCardNumber.value!!,
                            vm.phoneNumber.value!!,
                            null
                    )
                }
            }
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Every card number change that passes isBankCard starts a new lookup, which first clears
        // the previous result.
        vm.cardNumber.observe(this, Observer { value ->
            if (value.isBankCard()) vm.queryNameByCard(value)
        })
    }
}
