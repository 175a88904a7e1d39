/*
 * Home-page module with three entry points: the full doctor list, the full coach list and the help
 * and suggestion screen. The layout's binding gets this fragment, so its expressions can call the
 * three open methods.
 */
package com.ixdelix.app.app.homepage.modules.diabetesteamrecommend

import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.AllCoachListFragment
import com.ixdelix.app.app.homepage.AllDoctorListFragment
import com.ixdelix.app.app.suggest.HelpSuggestActivity
import com.ixdelix.app.databinding.FragmentHomeModuleDiabetesTeamRecommendBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule

class HomeModuleDiabetesTeamRecommendFragment : MBaseFragment<FragmentHomeModuleDiabetesTeamRecommendBinding>(), IHomeModule {


    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_module_diabetes_team_recommend
    }

    override fun setUpBinding(binding: FragmentHomeModuleDiabetesTeamRecommendBinding?) {
        super.setUpBinding(binding)
        binding?.fragment = this
    }


    fun openDoctorList() {
        AllDoctorListFragment.start(this)
    }

    fun openCoachList() {
        AllCoachListFragment.launch(this)
    }

    fun openHelpSuggest() {
        // requireActivity throws if the fragment is not attached, so this should run only while
        // the fragment is shown.
        HelpSuggestActivity.launch(requireActivity(), true)
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
}
