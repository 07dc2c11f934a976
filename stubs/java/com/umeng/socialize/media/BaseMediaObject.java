// Stand-in for the Umeng share SDK: the common type of the media a ShareContent carries.
package com.umeng.socialize.media;

/**
 * A piece of shared media with an optional thumbnail.
 */
public abstract class BaseMediaObject {
    private UMImage thumb;

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
