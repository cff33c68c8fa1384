/*
 * Exposes the tutorial category list by delegating to TutorialModel, which createModel supplies to
 * the base class as mModel.
 */
package com.vellalix.hepaikbdjp.ui.tutorials

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.viewmodel.BaseViewModel
import com.vellalix.hepaikbdjp.model.TutorialCategory

class TutorialViewModel : BaseViewModel<TutorialModel>() {
    fun getTutorialsList(): MutableLiveData<List<TutorialCategory>> {
        return mModel.getTutorialsList()
    }

    override fun createModel(): TutorialModel {
        return TutorialModel()

    }

}
