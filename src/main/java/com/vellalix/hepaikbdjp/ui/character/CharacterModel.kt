/*
 * Builds JSON POST requests for the character screens and hands each result back through a fresh
 * MutableLiveData created per call. Every method starts from JsonUtils' common parameter object,
 * adds its own fields, turns caching off and registers the request through addRequest. Ranking and
 * search both go through requestCharacters, each with a different endpoint and one optional
 * filter, while the keyboard, persona info and search config calls have endpoints of their own.
 * Callbacks use postValue, so observers get results on the main thread whenever the response
 * arrives, and errors are logged and reported as null, or as 1 for addToKeyboard.
 */
package com.vellalix.hepaikbdjp.ui.character

import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.lifecycle.MutableLiveData

import com.airbnb.network.X17284233cb998cd816fdf6e9
import com.airbnb.network.X3134901b34eb18e14cd6b8fc
import com.airbnb.network.X3fd388245d36377d323eca72
import com.airbnb.network.X8b67acf8f4a0dec44e6df318
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.logD
import com.vellalix.hepaikbdjp.model.CategoryItem
import com.vellalix.hepaikbdjp.model.CharacterItem
import com.vellalix.hepaikbdjp.model.HotSearchData

class CharacterModel : BaseModel() {

    /**
     * 请求人物列表
     * @param url 接口地址
     * @param searchName 搜索名称
     * @param category 分类标签（空:全部 week:周榜 month:月榜）
     */
    fun requestCharacters(
        url: String,
        searchName: String? = null,
        category: String? = null
    ): MutableLiveData<List<CharacterItem>> {
        // A new LiveData per call means each request has its own result holder, so callers must
        // observe the instance returned here rather than a shared one.
        val data = MutableLiveData<List<CharacterItem>>()
        val commonParamJSONObject = JsonUtils.getCommonParamJSONObject()

        // Null or blank names are left out of the body, so a search for "  " sends no name field
        // at all.
        searchName?.takeIf { it.isNotBlank() }?.let {
            commonParamJSONObject.put("name", it)
        }

        // Unlike the name, category is sent even when empty: CharacterPeriod.ALL puts "category":
        // "" into the body, while a null category leaves the key out.
        category?.let {
            commonParamJSONObject.put("category", it)
        }

        addRequest(
            X3fd388245d36377d323eca72.post(url)
                .upJson(commonParamJSONObject.toString())
                .cacheMode(X3134901b34eb18e14cd6b8fc.NO_CACHE)
                .execute(object : X8b67acf8f4a0dec44e6df318<List<CharacterItem>>() {
                    override fun onSuccess(bean: List<CharacterItem>?) {
                        data.postValue(bean)
                    }

                    override fun onError(e: X17284233cb998cd816fdf6e9) {
                        logD("${e.code}${e.message}")
                        // Posting null on error lets observers tell a failed request apart from a
                        // list result.
                        data.postValue(null)
                    }

                    override fun onCompleteOk() {
                        super.onCompleteOk()
                        data.postValue(arrayListOf())
                    }
                })
        )
        return data
    }

    /**
     * Asks the server to add the item with this id to the user's keyboard and sends the stored
     * user's gender with it. The returned LiveData carries 0 on success and 1 on error, and each
     * outcome also shows a toast.
     */
    fun addToKeyboard(id: Int): MutableLiveData<Int> {
        val data = MutableLiveData<Int>()
        val commonParamJSONObject = JsonUtils.getCommonParamJSONObject()
        commonParamJSONObject.put("id", id)
        // When no user bean or extra is stored, the safe-call chain yields null for gender.
        commonParamJSONObject.put("gender", X3288217f77c83b70f2b9ba76.getUserBean()?.extra?.gender)
        addRequest(
            X3fd388245d36377d323eca72.post("https://api.service.example/keyboard/user/keyboard/add")
                .upJson(commonParamJSONObject.toString())
                .cacheMode(X3134901b34eb18e14cd6b8fc.NO_CACHE)
                .execute(object : X8b67acf8f4a0dec44e6df318<Int>() {
                    override fun onSuccess(bean: Int?) {
                        X4bbb2aa871689494cc1a4de4.getKeyboardInfo()
                        data.postValue(0)
                        ToastUtils.showShort("添加成功")
                    }

                    override fun onError(e: X17284233cb998cd816fdf6e9) {
                        logD("${e.code}${e.message}")
                        data.postValue(1)
                        // The server's own message is preferred, and the fixed fallback text shows
                        // only when e.msg is null.
                        ToastUtils.showShort(e.msg ?: "数据出错，请稍后重试")
                    }

                    override fun onCompleteOk() {
                        super.onCompleteOk()
                        X4bbb2aa871689494cc1a4de4.getKeyboardInfo()
                        data.postValue(0)
                        ToastUtils.showShort("添加成功")
                    }
                })
        )
        return data
    }

    /**
     * 获取人榜数据
     * @param period 时间周期，默认为本周
     */
    fun getCharacterRank(
        period: CharacterPeriod = CharacterPeriod.WEEK
    ): MutableLiveData<List<CharacterItem>> {
        // With the WEEK default, a caller passing nothing sends category "week".
        return requestCharacters(
            "https://api.service.example/keyboard/persona/rank/list",
            category = period.category
        )
    }

    /**
     * 获取人物个性设置信息
     */
    fun getPersonalSettingInfo(): MutableLiveData<List<CategoryItem>> {
        val data = MutableLiveData<List<CategoryItem>>()
        val commonParamJSONObject = JsonUtils.getCommonParamJSONObject()

        // Gender comes from the stored user in the same way as in addToKeyboard and is null when
        // no user or extra exists.
        commonParamJSONObject.put("gender", X3288217f77c83b70f2b9ba76.getUserBean()?.extra?.gender)

        addRequest(
            X3fd388245d36377d323eca72.post("https://api.service.example/keyboard/persona/info")
                .upJson(commonParamJSONObject.toString())
                .cacheMode(X3134901b34eb18e14cd6b8fc.NO_CACHE)
                .execute(object : X8b67acf8f4a0dec44e6df318<List<CategoryItem>>() {
                    override fun onSuccess(bean: List<CategoryItem>?) {
                        data.postValue(bean)
                    }

                    override fun onError(e: X17284233cb998cd816fdf6e9) {
                        logD("${e.code}${e.message}")
                        data.postValue(null)
                    }

                    override fun onCompleteOk() {
                        super.onCompleteOk()
                        data.postValue(arrayListOf())
                    }
                })
        )

        return data
    }

    /**
     * 获取推荐搜索配置
     */
    fun recommendSearch(): MutableLiveData<HotSearchData> {
        // This request has no onCompleteOk override, so only the success or error callback posts a
        // value, and its body holds just the common parameters.
        val data = MutableLiveData<HotSearchData>()
        val commonParamJSONObject = JsonUtils.getCommonParamJSONObject()

        addRequest(
            X3fd388245d36377d323eca72.post("https://api.service.example/keyboard/persona/search/conf")
                .upJson(commonParamJSONObject.toString())
                .cacheMode(X3134901b34eb18e14cd6b8fc.NO_CACHE)
                .execute(object : X8b67acf8f4a0dec44e6df318<HotSearchData>() {
                    override fun onSuccess(bean: HotSearchData?) {
                        data.postValue(bean)
                    }

                    override fun onError(e: X17284233cb998cd816fdf6e9) {
                        logD("${e.code}${e.message}")
                        data.postValue(null)
                    }
                })
        )

        return data
    }

    /**
     * 根据名称搜索人物
     * @param searchWords 搜索关键词
     */
    fun searchCharacter(searchWords: String): MutableLiveData<List<CharacterItem>> {
        // Only a name is passed, so a blank searchWords still hits the search endpoint, but with
        // no name field and no category.
        return requestCharacters(
            "https://api.service.example/keyboard/persona/search",
            searchName = searchWords
        )
    }
}
