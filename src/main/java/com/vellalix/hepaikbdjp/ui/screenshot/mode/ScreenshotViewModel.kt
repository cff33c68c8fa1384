/*
 * Creates a ScreenshotModel and forwards category loading and screenshot uploads to it, returning
 * the model's LiveData. Each call gives the caller a new LiveData to observe.
 */
package com.vellalix.hepaikbdjp.ui.screenshot.mode

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.viewmodel.BaseViewModel
import com.vellalix.hepaikbdjp.model.EmojiItem
import com.vellalix.hepaikbdjp.model.ScreenshotResult

class ScreenshotViewModel: BaseViewModel<ScreenshotModel>() {
    override fun createModel(): ScreenshotModel {
        return ScreenshotModel()
    }
    fun loadCategory():MutableLiveData<ArrayList<EmojiItem>> {
        return mModel.loadCategory()
    }
    fun uploadPicAnalysis(imageUrl: String?,bean: EmojiItem?=null): MutableLiveData<ScreenshotResult> {
        return mModel.uploadPicAnalysis(imageUrl,bean)
    }

}
