package androidx.core.app.datasupply

import androidx.lifecycle.MutableLiveData
import com.airbnb.network.NetworkException
import com.airbnb.network.ResponseCallback
import com.vellalix.hepaikbdjp.model.UpdateBean

internal class CheckUpdateCallback(private val liveData: MutableLiveData<UpdateBean?>) :
    ResponseCallback<UpdateBean>() {

    /**
     * An error posts null, as "no update", so a waiting caller can check again.
     */
    override fun onError(e: NetworkException) {
        liveData.postValue(null)
    }

    /**
     * postValue lets the result be delivered from any thread.
     */
    override fun onSuccess(updateBean: UpdateBean?) {
        liveData.postValue(updateBean)
    }
}
