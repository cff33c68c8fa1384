/*
 * Binds a layout whose root is a NestedScrollView holding an upload row, an image, a content
 * FrameLayout and a history TextView. The inflate overloads inflate the layout and pass its root
 * to bind. bind resolves the four ids in a fixed order and builds the binding only when every one
 * is found. A missing id ends in a NullPointerException that carries the resource name of that id.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

/**
 * ViewBinding class for r_a6239b3874e4b4d8e0b35ad3.xml
 */
public final class SceneUploadBinding implements ViewBinding {
    /**
     * Unlike the other fields, the root is a NestedScrollView, so getRoot hands back a scrolling
     * container.
     */
    public final androidx.core.widget.NestedScrollView rootView;
    @NonNull
    public final android.widget.LinearLayout flUpload;
    @NonNull
    public final android.widget.ImageView ivScene;
    /**
     * FrameLayout looked up by scene_content; the lookup returns whatever sits under that id, and
     * only its type is checked.
     */
    @NonNull
    public final android.widget.FrameLayout sceneContent;
    @NonNull
    public final android.widget.TextView tvHistory;

    public SceneUploadBinding(
            androidx.core.widget.NestedScrollView rootView,
            android.widget.LinearLayout flUpload,
            android.widget.ImageView ivScene,
            android.widget.FrameLayout sceneContent,
            android.widget.TextView tvHistory) {
        this.rootView = rootView;
        this.flUpload = flUpload;
        this.ivScene = ivScene;
        this.sceneContent = sceneContent;
        this.tvHistory = tvHistory;
    }

    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SceneUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false with a possibly null parent inflates without attaching. When
        // attachToParent is true, parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.r_a6239b3874e4b4d8e0b35ad3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneUploadBinding bind(@NonNull View view) {
        int id;
        // Lookups run as fl_upload, iv_scene, scene_content, tv_history; the first to return null
        // breaks out, leaving its id in id for the message.
        missingId: {
            id = R.id.fl_upload;
            // findChildViewById searches the children of view, not view itself, so an id placed on
            // the root would not be found.
            android.widget.LinearLayout flUpload = ViewBindings.findChildViewById(view, id);
            if (flUpload == null) {
                break missingId;
            }
            id = R.id.iv_scene;
            android.widget.ImageView ivScene = ViewBindings.findChildViewById(view, id);
            if (ivScene == null) {
                break missingId;
            }
            id = R.id.scene_content;
            android.widget.FrameLayout sceneContent = ViewBindings.findChildViewById(view, id);
            if (sceneContent == null) {
                break missingId;
            }
            id = R.id.tv_history;
            android.widget.TextView tvHistory = ViewBindings.findChildViewById(view, id);
            if (tvHistory == null) {
                break missingId;
            }
            // Casting the root assumes a NestedScrollView; a layout with another root type fails
            // here with ClassCastException.
            return new SceneUploadBinding((androidx.core.widget.NestedScrollView) view, flUpload, ivScene,
                    sceneContent, tvHistory);
        }
        // The message comes from getResourceName on the last id tried. For example, a layout
        // lacking iv_scene reports iv_scene, even when later ids are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
