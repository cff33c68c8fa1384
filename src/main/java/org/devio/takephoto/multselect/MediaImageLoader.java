/*
 * Loads the device's external MediaStore images 20 rows at a time on a background executor and
 * hands each page to a ResolverLoadImageListener as a list of ImageItem. loadImages restarts at
 * page 1, and loadMoreImages asks for currentPage while hasMorePages holds. loadImagesByPage uses
 * the loading flag to let only one load run at a time. loadPage runs on the executor thread, so
 * its callback does too, and it clears loading before every callback it makes.
 */
package org.devio.takephoto.multselect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ixrivio.base.utils.ThreadUtils;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.multselect.models.ImageItem;

public class MediaImageLoader {

    public Activity activity;

    /**
     * Set on the caller's thread in loadImagesByPage and cleared on the executor thread in
     * loadPage, so volatile keeps each side seeing the other's write.
     */
    public volatile boolean loading;
    public boolean hasMorePages = true;
    /**
     * Next page to fetch; it advances only after a page yields 20 kept items.
     */
    public int currentPage;
    /**
     * loadPage reads cursor values through this array by position (0 path, 1 name, 3 id), so its
     * order matters.
     */
    public String[] columns = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID, MediaStore.Images.Media.MINI_THUMB_MAGIC, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

    public MediaImageLoader(Activity activity) {
        this.activity = activity;
    }

    public void loadImages(ResolverLoadImageListener callBack) {
        currentPage = 1;
        loadImagesByPage(currentPage, callBack);
    }

    @SuppressLint("Range")
    public void loadImagesByPage(final int  pageIndex, ResolverLoadImageListener callBack) {
        // A request made while a load is running is dropped without any callback.
        if (loading) return;
        loading = true;
        ThreadUtils.INSTANCE.getExecutor().execute(() -> {
            loadPage(callBack, pageIndex);
        });
    }

    public void loadMoreImages(ResolverLoadImageListener callBack) {
        if (!hasMorePages) {
            return;
        }
        // currentPage already points at the next unread page, because loadPage bumped it after the
        // last full page.
        loadImagesByPage(this.currentPage, callBack);
    }

    public final void loadPage(ResolverLoadImageListener callBack, int pageIndex) {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        // Thread.interrupted also clears the interrupt flag; a cancelled load reports a null list
        // with code -1.
        if (Thread.interrupted()) {
            loading = false;
            callBack.callBack(null, -1, "取消加载");
            return;
        }

        String[] columns = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID, MediaStore.Images.Media.MINI_THUMB_MAGIC, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Pages count from 1, so page 3 skips 40 rows; the LIMIT clause is carried inside the
        // sort order string.
        String pageSizes = "20 offset " + (pageIndex - 1) * 20;
        // Rows are ordered by DATE_ADDED ascending, so page 1 holds the 20 oldest images.
        String sortOrder = columns[2] + " asc LIMIT " + pageSizes;

        //创建cursor， 返回指定项
        Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, sortOrder);

        // An empty first page opens the system picker for multiple images with request code 1001, and
        // the empty list is still passed to the callback below.
        if (c != null && c.getCount() == 0 && pageIndex == 1) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            activity.startActivityForResult(intent, 1001);
        }
        // A null cursor ends the load with a null list and code 1003.
        if (c == null) {
            loading = false;
            callBack.callBack(null, 1003, "没有数据");
            return;
        }

        // 预期的来自于一个 cursor 的 image 数量
        ArrayList<ImageItem> photoItems = new ArrayList<>(c.getCount());

        // Walking from the last row back to the first lists each page newest first, so page 1
        // shows its 20 oldest images with the most recent of them on top.
        if (c.moveToLast()) {
            do {
                if (Thread.interrupted()) {
                    c.close();
                    loading = false;
                    callBack.callBack(null, -1, "取消加载");
                    return;
                }
                long id = c.getLong(c.getColumnIndex(this.columns[3]));
                String name = c.getString(c.getColumnIndex(this.columns[1]));
                String path = c.getString(c.getColumnIndex(this.columns[0]));
                File file = new File(path);
                // Rows whose file is missing on disk, or whose absolute path contains "gif"
                // anywhere, are skipped and count toward no page.
                if (file.exists()) {
                    if (!file.getAbsolutePath().contains("gif")) {
                        photoItems.add( new ImageItem(id, name, path, false));
                    }
                }
            } while (c.moveToPrevious());
        }
        c.close();
        // Example: 20 kept items move currentPage from 1 to 2; 13 kept items, or 20 rows with one
        // skipped, set hasMorePages to false.
        if (photoItems.size() == 20) {
            currentPage ++;
        } else {
            hasMorePages = false;
        }
        loading = false;
        // Code 0 marks a finished page, which may be empty.
        callBack.callBack(photoItems, 0, "取消加载");
    }

    /**
     * MediaStore 回调接口
     */
    public interface ResolverLoadImageListener {
        /**
         * resultCode is 0 with a list on success, -1 with null when interrupted, and 1003 with
         * null when the query returns no cursor.
         */
        void callBack(ArrayList<ImageItem> photoItems, int resultCode, String msg);
    }
}
