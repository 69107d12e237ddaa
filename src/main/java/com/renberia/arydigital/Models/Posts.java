/*
 * Holds a list of posts, each with an ID kept as text, a thumbnail link, a title and content, all
 * read through plain getters.
 */
package com.renberia.arydigital.Models;

import java.util.List;

public class Posts {
    public List<SpecificPost> specificPost;

    public class SpecificPost {
        public String ID;
        public String thumbnail;
        public String title;
        public String content;

        public String getID() {
            return ID;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
