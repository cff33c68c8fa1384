package com.airbnb.network

import java.io.File

/**
 * 上传文件项。
 */
public class UploadFile {
    /**
     * 表单字段名。
     */
    public var mName: String? = null

    /**
     * 本地文件对象。
     */
    public var mFile: File? = null

    /**
     * 文件名（可空）。
     */
    public var mFileName: String? = null
}
