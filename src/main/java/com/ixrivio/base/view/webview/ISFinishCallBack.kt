package com.ixrivio.base.view.webview

interface ISFinishCallBack {
    /** A page finished loading. */
    fun onFinishUrl()

    /** The page told its title. */
    fun onTitleName(titleName: String?)
}
