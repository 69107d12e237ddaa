/*
 * Holds one drama's CDN episodes. Each episode carries its video link, poster link, title, story
 * and a list of resolution entries, and each resolution entry holds only a url.
 */
package com.renberia.arydigital.Models;

import java.util.List;

/**
 * One drama's CDN episodes. Each episode lists its resolutions as 1080, 720, 480 and 360, in
 * that order.
 */
public class CDNCategory {
    public List<Episode> episode;

    public class Episode {
        public String video_url;
        /**
         * Following the class comment, a quality is picked by index: index 0 is 1080 and index 3
         * is 360.
         */
        public List<Resolution> resolution;
        public String poster_url;
        public String episode_title;
        public String episode_story;

        public String getVideo_url() {
            return video_url;
        }

        public List<Resolution> getResolution() {
            return resolution;
        }

        public String getPoster_url() {
            return poster_url;
        }

        public String getEpisode_title() {
            return episode_title;
        }

        public String getEpisode_story() {
            return episode_story;
        }
    }

    public class Resolution {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
