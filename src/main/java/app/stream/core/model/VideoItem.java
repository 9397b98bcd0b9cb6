/*
 * Plain holder for one video's fields, all public strings, even seekTo.
 */
package app.stream.core.model;

public class VideoItem {
    public String id, title, thumbnail, url, live, userAgent, seekTo, keyUrl;
}
