/*
 * ViewModel for the voice changer screen; each method passes straight to a VoiceChangerModel, so
 * callers get the model's LiveData and callback behaviour unchanged.
 */
package com.vellalix.hepaikbdjp.ui.voicechanger

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.viewmodel.BaseViewModel

class VoiceChangerViewModel : BaseViewModel<VoiceChangerModel>() {

    /**
     * The base class calls this to build the mModel used by each method below.
     */
    override fun createModel(): VoiceChangerModel = VoiceChangerModel()

    fun getVoiceInfoList(): MutableLiveData<List<VoiceCategory>?> {
        return mModel.getVoiceInfoList()
    }

    fun getVoiceNewList(): MutableLiveData<List<VoiceCategory>?> {
        return mModel.getVoiceNewList()
    }

    fun generateVoiceSpeech(
        voiceId: Int, userWords: String,
        callback: (code: Int?, desc: String?, result: VoiceSpeechBean?) -> Unit
    ) {
        mModel.generateVoiceSpeech(voiceId, userWords, callback)
    }

}
