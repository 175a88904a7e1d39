package com.ixdelix.app.activity.fragment

import com.ixdelix.app.app.mine.function.MineItem

import kotlin.jvm.functions.Function1

internal class TurnIntroductionClick(val fragment: MineFragment) : Function1<MineItem, Unit> {
    override fun invoke(it: MineItem) {
        fragment.showLoading()
        fragment.homViewModel.loadIntroduction(TurnIntroductionSuccess(this), TurnIntroductionError(this))
    }
}
