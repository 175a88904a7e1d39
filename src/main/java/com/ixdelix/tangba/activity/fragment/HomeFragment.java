/*
 * Looks up work card details by type in a static map keyed by the decimal text of the type, so
 * type 3 reads key "3" and an absent key gives null.
 */
package com.ixdelix.tangba.activity.fragment;

import com.yongchun.library.core.BaseFragment;
import com.yongchun.library.domain.WorkCardBean;

import java.util.HashMap;

public class HomeFragment extends BaseFragment {
    private static HashMap<String, WorkCardBean.Item.Detail> cardMap = new HashMap<>();


    public static WorkCardBean.Item.Detail getWorkCard(int type) {
        return cardMap.get(String.valueOf(type));
    }
}
