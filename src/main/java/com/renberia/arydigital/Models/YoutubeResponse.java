/*
 * Holds a YouTube playlist reply as nested types. Each item has a snippet carrying the title, the
 * description, a resourceId holding the video id, and thumbnails holding only the high size.
 * Readers walk from item to snippet, then thumbnails, high and url; AdapterYoutubeHome does this
 * for each cell.
 */
package com.renberia.arydigital.Models;

import java.util.List;

/**
 * A cached YouTube playlist: items, each with a snippet holding the title, description, the
 * video id under resourceId and the thumbnails.
 */
public class YoutubeResponse {
    public List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public class Item {
        public Snippet snippet;

        public Snippet getSnippet() {
            return snippet;
        }
    }

    public class Snippet {
        public String title;
        public String description;
        /**
         * The video id sits one level down inside resourceId, not on the snippet itself.
         */
        public ResourceId resourceId;
        public Thumbnails thumbnails;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public ResourceId getResourceId() {
            return resourceId;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }
    }

    public class ResourceId {
        public String videoId;

        public String getVideoId() {
            return videoId;
        }
    }

    public class Thumbnails {
        /**
         * Only the high size is kept; other thumbnail sizes in the reply are not kept.
         */
        public Thumbnail high;

        public Thumbnail getHigh() {
            return high;
        }
    }

    public class Thumbnail {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
