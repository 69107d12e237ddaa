/*
 * Holds a DM playlist as a list of videos. Each video carries an embed link, embed HTML, a
 * thumbnail link, a title and a description, all read through plain getters.
 */
package com.renberia.arydigital.Models;

import java.util.List;

/**
 * A cached DM playlist: its videos with their embed link, embed frame, thumbnail and texts.
 */
public class DMModel {
    /**
     * Has no initializer, so it stays null unless the data fills it.
     */
    public List<DmItem> dmList;

    public class DmItem {
        public String embed_url;
        public String embed_html;
        public String thumbnail_180_url;
        public String title;
        public String description;

        public String getEmbed_url() {
            return embed_url;
        }

        public String getEmbed_html() {
            return embed_html;
        }

        public String getThumbnail_180_url() {
            return thumbnail_180_url;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
