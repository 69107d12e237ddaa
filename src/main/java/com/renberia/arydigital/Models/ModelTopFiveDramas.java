package com.renberia.arydigital.Models;

import java.util.List;

/**
 * The five top drama rows of the home feed. A row is shown only when its first propt entry has
 * active == 1.
 */
public class ModelTopFiveDramas {
    public Drama drama1;
    public Drama drama2;
    public Drama drama3;
    public Drama drama4;
    public Drama drama5;

    public class Drama {
        public List<Propt> propt;
        public List<Finaldata> finaldata;
    }

    public class Propt {
        public int active;
        public String more_link;
        public String playlist;
        public String title;
    }

    public class Finaldata {
        public String videoID;
        public String img;
        public String drama;
        public String desc;

        public String getVideoID() {
            return videoID;
        }

        public String getImg() {
            return img;
        }

        public String getDrama() {
            return drama;
        }
    }
}
