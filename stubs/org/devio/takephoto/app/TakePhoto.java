/*
 * Stand-in for the missing parts of TakePhoto (org.devio.takephoto, the app's fork of the
 * crazycodeboy TakePhoto library), which is not served by any registry here. Only the members the
 * app calls: picking from the app's own MediaStore gallery or the camera, permission checks
 * through a proxy, Luban-style compression.
 */
package org.devio.takephoto.app;

import android.content.Intent;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.multselect.models.ImageItem;

import java.util.ArrayList;

/** Picks photos for an activity or fragment; results go to its [TakeResultListener]. */
public interface TakePhoto {

    /** Opens the picker for up to [limit] images, offering [offered] (e.g. examples) first. */
    void onPickMultiple(int limit, ArrayList<ImageItem> offered);

    /** Takes a photo with the camera. */
    void onPickFromCapture();

    void setTakePhotoOptions(TakePhotoOptions options);

    /** Compresses picked images with [config]; [showCompressDialog] shows progress meanwhile. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
