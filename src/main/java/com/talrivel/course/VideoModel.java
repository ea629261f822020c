/*
 * A plain data holder for one video: its ids, title, duration, cover image, main URL and a list of
 * titled alternative URLs, with public fields and no logic.
 */
package com.talrivel.course;

import java.util.List;

public class VideoModel {
    public String placeholderImage;
    public int appid;
    public String fileid;
    public int duration;
    public String videoURL;
    public String title;
    public List<VideoPlayerURL> multiVideoURLs;

    public static class VideoPlayerURL {
        public String title;
        public String url;

        public VideoPlayerURL(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public VideoPlayerURL() {

        }

        @Override
        public String toString() {
            // The label printed is "SuperPlayerUrl", not this class's name.
            return "SuperPlayerUrl{" +
                    "title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
