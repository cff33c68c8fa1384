/*
 * Reads the device's image collection one page at a time for the keyboard's screenshot picker.
 * Each loadPage call queries MediaStore for image ids, newest first, and moves the cursor to the
 * token's offset. It then turns up to size rows into PhotoItems built from each content URI. The
 * Page it returns carries the next offset as its token, or null at the end; a caller starts with a
 * null token and feeds each page's token into the next call.
 */
package com.vellalix.hepaikbdjp.service.model

import android.content.ContentUris
import android.content.Context
import android.os.CancellationSignal
import android.provider.MediaStore
import com.vellalix.hepaikbdjp.adapter.PhotoItem

/**
 * 分页读取系统相册（MediaStore）图片，最新的在前。供键盘内截图选择器使用。
 */
class PageLoader(context: Context) {

    private val contentResolver = context.applicationContext.contentResolver

    /**
     * 下一页的起点：已读过的行数。
     */
    data class PageToken(val offset: Int)

    /**
     * 一页图片；nextToken 为 null 表示没有更多。
     */
    data class Page(val photos: List<PhotoItem>, val nextToken: PageToken?)

    /**
     * Runs on a worker thread. A cancelled signal makes the query throw OperationCanceledException.
     */
    fun loadPage(token: PageToken?, size: Int, signal: CancellationSignal): Page {
        val offset = token?.offset ?: 0
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media._ID)
        /**
         * Ties on DATE_ADDED are broken by _ID, which keeps the row order the same from one query
         * to the next. Without it, a later page could repeat or skip images added at the same
         * time.
         */
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC, ${MediaStore.Images.Media._ID} DESC"
        val photos = ArrayList<PhotoItem>()
        var rows = 0
        /**
         * Every call queries the whole collection, and paging happens only by moving the cursor. A
         * null cursor leaves rows at 0, so the page is empty and carries no token.
         */
        contentResolver.query(collection, projection, null, null, sortOrder, signal)?.use { cursor ->
            rows = cursor.count
            if (cursor.moveToPosition(offset)) {
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                do {
                    // Checked on each row, so a cancel in the middle of a page stops it with
                    // OperationCanceledException.
                    signal.throwIfCanceled()
                    val uri = ContentUris.withAppendedId(collection, cursor.getLong(idColumn))
                    photos.add(PhotoItem(uri.toString(), uri))
                } while (photos.size < size && cursor.moveToNext())
            }
        }
        val next = offset + photos.size
        /**
         * Example: with 45 rows, offset 40 and size 20, five photos are read; next is 45, which is
         * not below rows, so no token is returned. An offset at or past the end reads nothing and
         * also ends paging.
         */
        return Page(photos, if (photos.isNotEmpty() && next < rows) PageToken(next) else null)
    }
}
