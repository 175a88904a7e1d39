package com.ixdelix.dataserviceslibrary.repositories.step

import com.ixdelix.dataserviceslibrary.bean.step.StepBean

import io.reactivex.m_2

interface StepService {
    /**
     * 获取步数
     */
    fun getSteps(): m_2<StepBean>
}
