/*
 * Stand-in for the missing parts of TakePhoto (org.devio.takephoto, the app's fork of the
 * crazycodeboy TakePhoto library), which is not served by any registry here. Only the members the
 * app calls: picking from the app's own MediaStore gallery or the camera, permission checks
 * through a proxy, Luban-style compression.
 */
package org.devio.takephoto.multselect.models;

import java.io.Serializable;

/** An image of the gallery: its MediaStore id (-101 for offered examples), name and path or URL. */
public class ImageItem implements Serializable {
    public long id;
    public String name;
    public String path;
    public boolean isSelected;

    public ImageItem(long id, String name, String path, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.isSelected = isSelected;
    }
}
