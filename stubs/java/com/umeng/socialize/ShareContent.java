// Stand-in for the Umeng share SDK: only the fields this app sets.
package com.umeng.socialize;

import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

/**
 * What one share carries: a single medium, several images, and text.
 */
public class ShareContent {
    public BaseMediaObject mMedia;
    public UMImage[] mMedias;
    public String mText;
}
