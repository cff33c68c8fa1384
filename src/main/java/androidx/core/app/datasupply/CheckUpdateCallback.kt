package androidx.core.app.datasupply

import androidx.lifecycle.MutableLiveData
import com.airbnb.network.NetworkException
import com.airbnb.network.ResponseCallback
import com.vellalix.hepaikbdjp.model.UpdateBean

internal class CheckUpdateCallback(private val liveData: MutableLiveData<UpdateBean>) :
    ResponseCallback<UpdateBean>() {

    /**
     * Errors are dropped, and the LiveData keeps no value.
     */
    override fun onError(e: NetworkException) {
    }

    /**
     * postValue lets the result be delivered from any thread.
     */
    override fun onSuccess(updateBean: UpdateBean?) {
        updateBean?.let {
            liveData.postValue(it)
        }
    }
}
