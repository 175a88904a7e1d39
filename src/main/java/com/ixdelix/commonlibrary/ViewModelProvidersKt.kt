/*
 * Shortcuts that fetch a ViewModel scoped to an activity or a fragment through ViewModelProviders.
 * By default the instance is stored under the class's simple name, and an explicit key allows
 * separate instances of the same class.
 */
package com.ixdelix.commonlibrary

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

/**
 * Activity 直接获取某一ViewModel的最简单方法
 */
inline fun <reified T: ViewModel>FragmentActivity.getViewModel(clazz: Class<T>, key: String? = null): T {
    // With key null, CustomerListViewModel is stored under "CustomerListViewModel". Passing "a"
    // and "b" gives two independent instances within this activity.
    return if (key == null) ViewModelProviders.of(this).get(clazz.simpleName,clazz) else ViewModelProviders.of(this).get(key,clazz)
}

/**
 * Fragment 直接获取某一ViewModel的最简单方法
 */
inline fun <reified T: ViewModel>Fragment.getViewModel(clazz: Class<T>, key: String? = null): T {
    // Fragment scope means this instance is separate from one obtained from the host activity,
    // even under the same key.
    return if (key == null) ViewModelProviders.of(this).get(clazz.simpleName,clazz) else ViewModelProviders.of(this).get(key,clazz)
}
