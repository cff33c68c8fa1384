/*
 * Runs the app's account and keyboard data requests from one singleton. Each request method starts
 * from JsonUtils' common parameter JSON, adds its own fields, posts it with HttpClient and hands
 * the reply to a matching ResponseCallback class, which writes results back through cacheUserInfo,
 * cacheKeyboardInfo or cacheTopicsInfo into UserConfigManager and MMKVUtil. A login goes from
 * showLoginDialog to wxLogin or huaweiLogin, then through the platform helper to wxLoginResult or
 * huaweiLoginResult, whose callbacks cache the user and fetch the keyboard list again.
 * cacheUserInfo tells registered RefreshListeners when the user xid changes, and
 * prepareKeyboardFeatureData fetches the user first when none is held.
 */
package androidx.core.app.datasupply

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.app.datasupply.trace.TraceManager
import androidx.core.app.sdk.HuaWeiHelper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.airbnb.network.CachePolicy
import com.airbnb.network.Cancellable
import com.airbnb.network.HttpClient
import com.airbnb.network.NetworkException
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.utils.GsonUtil
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ThreadUtils
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.isNullOrEmpty
import com.ixrivio.base.utils.logI
import com.vellalix.hepaikbdjp.dialog.LoadingDialog
import com.vellalix.hepaikbdjp.dialog.LoginAgreementDialog2
import com.vellalix.hepaikbdjp.model.CategoryItem
import com.vellalix.hepaikbdjp.model.IntimacyBean
import com.vellalix.hepaikbdjp.model.KeyboardInfo
import com.vellalix.hepaikbdjp.model.PasteReplyBean
import com.vellalix.hepaikbdjp.model.PrologueInfo
import com.vellalix.hepaikbdjp.model.UpdateBean
import com.vellalix.hepaikbdjp.model.UserBean
import com.vellalix.hepaikbdjp.ui.feedback.FeedbackConfig
import com.vellalix.hepaikbdjp.wxapi.WXHolderHelp

/**
 * The lint check is silenced for mLoginDialog, which this object keeps between calls;
 * dismissDialog and the dialog's own callback set it back to null.
 */
@SuppressLint("StaticFieldLeak")
object LoginHelper {
    var homeInfoListener: (() -> Unit)? = null
    /**
     * Invoked by KeyboardInfoCallback after each successful keyboard list reply, once the new data
     * is stored.
     */
    var keyboardInfoListener: (() -> Unit)? = null

    /**
     * The dialog shown last; showLoginDialog dismisses it before storing a new one.
     */
    private var mLoginDialog: LoginAgreementDialog2? = null

    /**
     * Last xid seen by cacheUserInfo; it starts null, so the first cached user with a non-null xid
     * notifies listeners.
     */
    private var userXId: String? = null
    /**
     * Created on first use; registerUserUpdateListener keeps it free of duplicates.
     */
    private val userUpdateListenerList: MutableList<RefreshListener> by lazy { ArrayList() }

    /**
     * Sends the keyboard and topics requests together and invokes callback once both have
     * answered, whether each succeeded or failed.
     */
    private fun loadFeatureData(callback: (() -> Unit)?) {
        // Counts replies: the first reply, from either request, makes it 1, and the second makes
        // it 2, equal to totalRequests, which fires the callback.
        var completedRequests = 0
        val totalRequests = 2

        val checkCompletion = {
            completedRequests++
            if (completedRequests == totalRequests) {
                callback?.invoke()
            }
        }

        getKeyboardInfo {
            checkCompletion()
        }

        getTopicsInfo {
            checkCompletion()
        }
    }

    //刷新用户登录状态
    private fun notifyUserUpdate() {
        // Called only from cacheUserInfo, when the xid changes.
        userUpdateListenerList.forEach { it.update() }
    }

    /**
     * 举报配置项
     */
    fun getFeedbackConfig(callback: ((feedbackConfig: FeedbackConfig) -> Unit)? = null) {
        val params = JsonUtils.getCommonParamJSONObject()
        HttpClient.post("https://api.service.example/keyboard/feedback/config")
            .upJson(params.toString())
            .cacheMode(CachePolicy.NO_CACHE)
            .execute(FeedbackConfigCallback(callback))
    }

    /**
     * 获取用户与TA的关系列表
     */
    fun getIntimacyList(callback: ((intimacyBeans: List<IntimacyBean>?) -> Unit)?) {
        val params = JsonUtils.getCommonParamJSONObject()
        HttpClient.post("https://api.service.example/keyboard/close/list")
            .upJson(params.toString())
            .cacheMode(CachePolicy.NO_CACHE)
            .execute(IntimacyListCallback(callback))
    }

    /**
     * 获取可用的键盘部件信息
     */
    fun getKeyboardInfo(callback: ((errorCode: Int) -> Unit)? = null) {
        val params = JsonUtils.getCommonParamJSONObject()
        // gender comes from the cached user's extra; with no user it is null, and JSONObject.put
        // with a null value removes the key, so the request goes without gender.
        params.put("gender", UserConfigManager.getUserBean()?.extra?.gender)
        HttpClient.post("https://api.service.example/keyboard/user/keyboard/list/v2")
            .upJson(params.toString())
            .cacheMode(CachePolicy.NO_CACHE)
            .execute(KeyboardInfoCallback(callback))

        // Reads the list held before this reply arrives, so categories load now only if a keyboard
        // list already exists; KeyboardInfoCallback loads them in the empty case.
        if (!UserConfigManager.getKeyboardInfoList().isNullOrEmpty()) {
            loadScreenShotCategory()
        }
    }

    fun getPasteReply(
        pasteMessage: String?, id: Int, category: String = "",
        callback: ((errorCode: Int, error: NetworkException?, data: PasteReplyBean?) -> Unit)?,
    ): Cancellable {
        val params = JsonUtils.getCommonParamJSONObject()
        // close falls back to 0 without a cached user, and a null message is sent as an empty
        // string; the returned Cancellable lets the caller abort the request.
        params.put("close", UserConfigManager.getUserBean()?.extra?.close ?: 0)
        params.put("user_words", pasteMessage ?: "")
        params.put("id", id)
        params.put("category", category)
        return HttpClient.post("https://api.service.example/keyboard/persona/speech/v2")
            .upJson(params.toString())
            .execute(PasteReplyCallback(callback))
    }

    /**
     * 查询开场白分类信息
     */
    fun getTopicsInfo(callback: ((categoryItems: List<CategoryItem>?) -> Unit)? = null) {
        val params = JsonUtils.getCommonParamJSONObject()
        HttpClient.post("https://api.service.example/keyboard/prologue/info")
            .upJson(params.toString())
            .cacheMode(CachePolicy.NO_CACHE)
            .execute(TopicsInfoCallback(callback))
    }

    fun getTopicsReply(
        xid: String,
        callback: ((errorCode: Int, error: NetworkException?, data: PrologueInfo?) -> Unit)?,
    ): Cancellable {
        // Only the xid is added; TopicsReplyCallback reads code, message and data from the raw
        // body itself.
        val params = JsonUtils.getCommonParamJSONObject()
        params.put("xid", xid)
        return HttpClient.post("https://api.service.example/keyboard/prologue/speech")
            .upJson(params.toString())
            .execute(TopicsReplyCallback(callback))
    }

    /**
     * 更新用户信息
     */
    fun getUserInfo(callback: ((errorCode: Int) -> Unit)? = null) {
        val params = JsonUtils.getCommonParamJSONObject()
        // is_new is 1 when MMKVUtil reports key_is_first_open as true, else 0.
        params.put("is_new", if (MMKVUtil.getInformation("key_is_first_open", false)) 1 else 0)
        HttpClient.post("https://api.service.example/keyboard/user/info")
            .upJson(params.toString())
            .cacheMode(CachePolicy.NO_CACHE)
            .execute(UserInfoCallback(callback))
    }

    /**
     * 华为登录
     */
    fun huaweiLogin(
        context: Context, loginSuccessCallBack: ((errorCode: Int) -> Unit)? = null,
    ) {
        HuaWeiHelper.login(context) { errorCode, account ->
            if (errorCode == 0) {
                // A zero errorCode with no account is treated like any other failure: -1 and a
                // toast. Only a non-null account goes on to the server request.
                if (account == null) {
                    loginSuccessCallBack?.invoke(-1)
                    ToastUtils.showShort("登录失败，请重试")
                } else {
                    huaweiLoginResult(
                        account.openId,
                        account.unionId, account.displayName, account.avatarUriString
                    ) {
                        loginSuccessCallBack?.invoke(it)
                    }
                }
            } else {
                loginSuccessCallBack?.invoke(-1)
                ToastUtils.showShort("登录失败，请重试")
            }
        }
    }

    private fun huaweiLoginResult(
        openId: String, unionId: String, userName: String, userAvatar: String,
        callback: ((errorCode: Int) -> Unit)? = null,
    ) {
        val params = JsonUtils.getCommonParamJSONObject()
        params.put("open_id", openId)
        params.put("union_id", unionId)
        params.put("display_name", userName)
        params.put("head_picture_url", userAvatar)
        // With no xid on the cached user the login endpoint is used, otherwise the bind endpoint,
        // which ties the account to that user; wxLoginResult chooses the same way.
        val url =
            if (isNullOrEmpty(UserConfigManager.getUserBean()?.userXid)) "https://api.service.example/keyboard/user/login/huawei/v1" else "https://api.service.example/keyboard/user/bind/huawei/v1"
        HttpClient.post(url)
            .upJson(params.toString())
            .cacheMode(CachePolicy.NO_CACHE)
            .execute(HuaweiLoginCallback(callback))
    }

    /**
     * 获取屏幕截图目录
     */
    fun loadScreenShotCategory() {
        // Has no callback; ScreenShotCategoryCallback fills UserConfigManager's list when the
        // reply comes.
        val params = JsonUtils.getCommonParamJSONObject()
        HttpClient.post("https://api.service.example/keyboard/screenshot/info")
            .upJson(params.toString())
            .execute(ScreenShotCategoryCallback())
    }

    /**
     * 设置用户与TA的关系
     */
    fun modifyIntimacy(intimacy: Int, callback: ((errorCode: Int) -> Unit)?) {
        val params = JsonUtils.getCommonParamJSONObject()
        // getPasteReply later sends extra.close from the cached user, which ModifyIntimacyCallback
        // refreshes from this reply.
        params.put("close", intimacy)
        HttpClient.post("https://api.service.example/keyboard/user/close")
            .upJson(params.toString())
            .cacheMode(CachePolicy.NO_CACHE)
            .execute(ModifyIntimacyCallback(callback))
    }

    /**
     * 初始化键盘功能所需要的网络数据
     */
    fun prepareKeyboardFeatureData(callback: (() -> Unit)? = null) {
        // Without a cached user the user info is fetched first; a nonzero errorCode skips the
        // feature requests but still invokes callback.
        if (UserConfigManager.userInfoIsEmpty()) {
            getUserInfo { errorCode ->
                if (errorCode == 0) {
                    loadFeatureData(callback)
                } else {
                    callback?.invoke()
                }
            }
        } else {
            loadFeatureData(callback)
        }
    }

    /**
     * 查询用户签约接口
     */
    fun queryUserSign(signNo: String? = null, callback: ((errorCode: Int, message: String?) -> Unit)? = null) {
        val params = JsonUtils.getCommonParamJSONObject()
        // A null signNo removes the key, so the request goes without sign_no.
        params.put("sign_no", signNo)
        HttpClient.post("https://api.service.example/keyboard/member/signQuery")
            .upJson(params.toString())
            .cacheMode(CachePolicy.NO_CACHE)
            .execute(QueryUserSignCallback(callback))
    }

    fun registerUserUpdateListener(listener: RefreshListener) {
        // Duplicates are ignored, so each listener gets one update per xid change.
        if (!userUpdateListenerList.contains(listener)) {
            userUpdateListenerList.add(listener)
        }
    }

    /**
     * 显示登录弹窗
     */
    fun showLoginDialog(
        activity: FragmentActivity, title: String? = null, toast: String? = null,
        loginSuccessCallBack: ((errorCode: Int) -> Unit)? = null,
    ) {
        // Closes any earlier dialog so mLoginDialog tracks only the one shown now.
        dismissDialog()
        if (!toast.isNullOrBlank()) ToastUtils.showShort(toast)

        // The first callback reports -1; the second, given a dialog, clears mLoginDialog only
        // while that dialog is still the stored one, so a newer dialog is not dropped.
        mLoginDialog = LoginAgreementDialog2.show(activity, title, {
            loginSuccessCallBack?.invoke(-1)
        }, {
            if (mLoginDialog == it) {
                mLoginDialog = null
            }
        }, { position ->
            if (position == 0) {
                // A -1 result removes the saved start page params, traces a failure and reports
                // -1; any other result traces success, marks info as complete and reports 0.
                wxLogin(activity) {
                    if (it == -1) {
                        MMKVUtil.remove("key_start_page_params")
                        TraceManager.trace("账户登录弹窗", "微信按钮", true, "登录失败")
                        loginSuccessCallBack?.invoke(it)
                    } else {
                        TraceManager.trace("账户登录弹窗", "微信按钮", true, "登录成功")
                        MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
                        ToastUtils.showShort("登录成功！")
                        loginSuccessCallBack?.invoke(0)
                    }
                }
            } else if (position == 3) {
                // The loading dialog stays up for the whole huaweiLogin call; only a 0 result is
                // passed on to loginSuccessCallBack.
                var progressDialog = LoadingDialog.show(activity, "登录中...")
                huaweiLogin(activity) {
                    progressDialog?.disMissDialog()
                    if (it == 0) {
                        loginSuccessCallBack?.invoke(0)
                    }
                }
            } else {
                // Any other position is reported as 0 at once.
                loginSuccessCallBack?.invoke(0)
            }
        })
    }

    fun unregisterUserUpdateListener(listener: RefreshListener) {
        userUpdateListenerList.remove(listener)
    }

    /**
     * 微信登录
     */
    fun wxLogin(context: Context?, callback: ((errorCode: Int) -> Unit)?) {
        if (context == null) return
        WXHolderHelp.login(WxLoginListener(callback))
    }

    /**
     * Receives the token from WxLoginListener.
     */
    internal fun wxLoginResult(code: String, callback: ((errorCode: Int) -> Unit)? = null) {
        val params = JsonUtils.getCommonParamJSONObject()
        params.put("code", code)
        val url =
            if (isNullOrEmpty(UserConfigManager.getUserBean()?.userXid)) "https://api.service.example/keyboard/user/login/wechat/v3" else "https://api.service.example/keyboard/user/bind/wechat/v2"
        HttpClient.post(url)
            .upJson(params.toString())
            .cacheMode(CachePolicy.NO_CACHE)
            .execute(WxLoginResultCallback(callback))
    }

    /**
     * 保存键盘部件信息到内存和文件
     */
    fun cacheKeyboardInfo(list: List<KeyboardInfo>) {
        // Memory is set first, so readers see the list at once; the Gson write to MMKVUtil runs on
        // ThreadUtils' executor, off the calling thread.
        UserConfigManager.setKeyboardInfoList(list)
        ThreadUtils.getExecutor().execute {
            MMKVUtil.setInformation("key_mm_keyboard_info", GsonUtil.getGson().toJson(list))
        }
    }

    /**
     * 保存聊天话题信息到内存和文件
     */
    fun cacheTopicsInfo(list: List<CategoryItem>) {
        // Same order as cacheKeyboardInfo: memory first, then a background write.
        UserConfigManager.setTopicsList(list)
        ThreadUtils.getExecutor().execute {
            MMKVUtil.setInformation("key_mm_topics", GsonUtil.getGson().toJson(list))
        }
    }

    /**
     * 保存用户信息到内存和文件
     */
    fun cacheUserInfo(userBean: UserBean) {
        // Any exception from these writes is logged with logI and not rethrown.
        try {
            UserConfigManager.setUserBean(userBean)
            JsonUtils.setUserId(userBean.userId)
            if (!userBean.userXid.isNullOrBlank()) {
                MMKVUtil.setInformation("key_mm_kv_user_xid", userBean.userXid)
            } //设置xid
            MMKVUtil.setInformation("key_mm_kv_user_id", userBean.userId) //设置userId
            MMKVUtil.setInformation("key_mm_user_bean", userBean)
            // Only an xid change notifies: null to "a" notifies, "a" to "a" does not, "a" to "b"
            // does, and a user with a null xid after a null start notifies no one.
            if (userXId != userBean.userXid) {
                notifyUserUpdate()
            }
            userXId = userBean.userXid
        } catch (ex: Exception) {
            logI(ex.message)
        }
    }

    /**
     * Returns at once. The UpdateBean is posted when it arrives; no update (a null body) and errors
     * post null.
     */
    fun checkUpdate(): MutableLiveData<UpdateBean?> {
        // A new LiveData per call, so each caller observes only its own request.
        val resultData = MutableLiveData<UpdateBean?>()
        val json = JsonUtils.getCommonParamJSONObject()
        HttpClient.post("https://api.service.example/keyboard/upgrade")
            .upJson(json.toString())
            .cacheMode(CachePolicy.NO_CACHE)
            .execute(CheckUpdateCallback(resultData))
        return resultData
    }

    fun clearUserInfo() {
        // Removes only the stored user bean key; UserConfigManager's in-memory user and userXId
        // are not touched here.
        MMKVUtil.remove("key_mm_user_bean")
    }

    fun dismissDialog() {
        try {
            // The field is cleared before dismissing, so if the dialog's own callback then runs it
            // finds a mismatch and changes nothing; any Throwable from dismissal is printed and
            // swallowed.
            val dialog = mLoginDialog
            mLoginDialog = null
            dialog?.disMissDialogNow()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
