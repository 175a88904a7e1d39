/*
 * Loads the homepage recipe recommendations and shows them as four swipeable food-list pages, one
 * per meal, under a tab strip. loadData drives the flow: the page wrapper shows loading, then the
 * network call runs inside a coroutine. The response is split into four FoodListFragment
 * instances, after which the wrapper switches to content and the pager and tabs are wired. Any
 * exception in that sequence switches the wrapper to its error state, and its retry calls loadData
 * again. The inner adapter serves the fragments and their titles by position from one ordered map.
 */
package com.ixdelix.app.app.homepage.modules.diabetesfoodrecommend

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ixdelix.app.R
import com.ixdelix.app.databinding.FragmentHomeModuleDiabetesFoodRecommendBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.toArrayList
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFoodRecommendBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule

import kotlinx.coroutines.launch

class HomeModuleDiabetesFoodRecommendFragment :
        MBaseFragment<FragmentHomeModuleDiabetesFoodRecommendBinding>(), IHomeModule {

    /**
     * Built on first access, which is the showLoading call in loadData, so binding must already be
     * available by then.
     */
    private val pageWrapperLazy: PageWrapper by lazy {
        val builder = PageWrapper.builder(binding.llContainer)
        // retry reloads the recommendations
        builder.onRetry { loadData() }
        builder.build()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_home_module_diabetes_food_recommend

    override fun loadData() {
        super.loadData()
        launch {
            runCatching {
                pageWrapper.showLoading()

                val body = MicroApi.getMicroNetApi().loadHomepageRecipe()
                // If the data is another type, the cast throws and the page ends in the error
                // state rather than showing part of the content.
                val diabetesFoodRecommendBean = body.data as DiabetesFoodRecommendBean

                val breakfastBundle = Bundle()
                // Each page receives its meal's list under the "foodList" key as an ArrayList, as
                // putParcelableArrayList requires.
                breakfastBundle.putParcelableArrayList("foodList", diabetesFoodRecommendBean.breakfast.toArrayList())
                val breakfastFragment: Fragment = FoodListFragment()
                breakfastFragment.arguments = breakfastBundle
                val lunchBundle = Bundle()
                lunchBundle.putParcelableArrayList("foodList", diabetesFoodRecommendBean.lunch.toArrayList())
                val lunchFragment: Fragment = FoodListFragment()
                lunchFragment.arguments = lunchBundle
                val dinnerBundle = Bundle()
                dinnerBundle.putParcelableArrayList("foodList", diabetesFoodRecommendBean.dinner.toArrayList())
                val dinnerFragment: Fragment = FoodListFragment()
                dinnerFragment.arguments = dinnerBundle
                val extraMealBundle = Bundle()
                extraMealBundle.putParcelableArrayList("foodList", diabetesFoodRecommendBean.extraMeal.toArrayList())
                val extraMealFragment: Fragment = FoodListFragment()
                extraMealFragment.arguments = extraMealBundle

                pageWrapper.showContent()
                // mapOf keeps insertion order, so the tabs read breakfast, lunch, dinner, then
                // extra meal.
                binding.vpFoodList.adapter = ViewPageAdapter(
                        mapOf(
                                "早餐" to breakfastFragment,
                                "午餐" to lunchFragment,
                                "晚餐" to dinnerFragment,
                                "加餐" to extraMealFragment
                        ),
                        childFragmentManager
                )
                binding.tabLayout.setViewPager(binding.vpFoodList)
            }.onFailure {
                pageWrapper.showError()
            }
        }

    }

    private val pageWrapper: PageWrapper
        get() = pageWrapperLazy

//region viewPager适配器
    inner class ViewPageAdapter(
            data: Map<String, Fragment>,
            fragmentManager: FragmentManager
    ) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val titleFragmentMap: Map<String, Fragment> = data
        private var titles: List<String>
        private var fragments: List<Fragment>

        /**
         * Both lists come from the same map iteration, so titles[i] always names fragments[i]; for
         * position 2 that is the dinner fragment and its title.
         */
        init {
            titles = data.entries.map { it.key }
            fragments = titleFragmentMap.entries.map { it.value }
        }

        override fun getCount(): Int {
            // Equals the length of both lists, so getItem and getPageTitle stay within bounds.
            return titleFragmentMap.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
//endregion
}
