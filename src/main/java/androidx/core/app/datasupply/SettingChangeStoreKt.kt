/*
 * Shared observers for setting changes: a nullable character callback, plus LiveData for the tab
 * index and for gender.
 */
@file:JvmName("SettingChangeStoreKt")

package androidx.core.app.datasupply

import androidx.lifecycle.MutableLiveData

var characterChangeListener: (() -> Unit)? = null

val tabChangeLiveData = MutableLiveData<Int>()

//性别修改监听
var genderChangeLiveData = MutableLiveData<String>()
