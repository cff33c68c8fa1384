/*
 * Stand-in for the missing parts of TakePhoto (org.devio.takephoto, the app's fork of the
 * crazycodeboy TakePhoto library), which is not served by any registry here. Only the members the
 * app calls: picking from the app's own MediaStore gallery or the camera, permission checks
 * through a proxy, Luban-style compression.
 */
package org.devio.takephoto.multselect.models;

/** An album of the gallery: its name and the path of its cover image. */
public class AlbumItem {
    public String name;
    public String cover;

    public AlbumItem(String name, String cover) {
        this.name = name;
        this.cover = cover;
    }
}
