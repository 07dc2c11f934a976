// Stand-in for the Umeng share SDK: only the members this app calls.
package com.umeng.socialize.media;

/**
 * A link to share, with a title, a description and a thumbnail.
 */
public class UMWeb extends BaseMediaObject {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
