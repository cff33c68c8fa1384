package com.ixrivio.base.viewmodel

import androidx.lifecycle.ViewModel
import com.ixrivio.base.model.BaseModel

/**
 * View-model base: owns the model made by [createModel] and cancels its requests when cleared.
 */
abstract class BaseViewModel<M : BaseModel?> : ViewModel() {

    private val lazyModel = lazy { createModel() }

    val mModel: M
        @JvmName("mModelProperty") get() = lazyModel.value

    abstract fun createModel(): M

    fun getMModel(): M = lazyModel.value

    override fun onCleared() {
        super.onCleared()
        if (lazyModel.isInitialized()) lazyModel.value?.cleanRequest()
    }
}
