/*
 * Bundles a drama category into two lists, one of Info display settings and one of Items entries.
 * Both lists are passed in through the constructor and exposed both as public fields and through
 * getters. The nested classes only hold values; nothing here parses, filters or links an Items
 * entry to an Info entry.
 */
package com.renberia.arydigital.Models;

import java.util.List;

public class ModelDaramasCategory {

    public List<Info> info;
    public List<Items> items;

    public List<Info> getInfo() {
        return info;
    }

    public List<Items> getItems() {
        return items;
    }

    /**
     * The constructor stores the given list references as they are, with no copy and no null
     * check. Later changes to those lists therefore show through getInfo and getItems.
     */
    public ModelDaramasCategory(List<Info> info, List<Items> items) {
        this.info = info;
        this.items = items;
    }

    /**
     * Info and Items are non-static inner classes, so creating either one with new requires an
     * enclosing ModelDaramasCategory instance.
     */
    public class Info {
        public String title;
        public String background;
        public String color;
        /**
         * Only rows is numeric; width_img and height_img are Strings, so callers must parse them
         * before doing any arithmetic.
         */
        public String width_img;
        public String height_img;
        public String banner;
        public String banner_name;
        public String show_style;
        public String popup;
        public int rows;

        public String getTitle() {
            return title;
        }

        public String getBackground() {
            return background;
        }

        public String getColor() {
            return color;
        }

        public String getWidth_img() {
            return width_img;
        }

        public String getHeight_img() {
            return height_img;
        }

        public String getBanner() {
            return banner;
        }

        public String getBanner_name() {
            return banner_name;
        }

        public String getShow_style() {
            return show_style;
        }

        public String getPopup() {
            return popup;
        }

        public int getRows() {
            return rows;
        }
    }

    public class Items {
        public String vod_status;
        public String dmPlaylist;
        public String drama;
        public String playlist;
        public String img;
        /**
         * year is held as a String, like every other field of Items.
         */
        public String year;
        public String cdn;
        public String mediaID;
        public String show_style;

        public String getVod_status() {
            return vod_status;
        }

        public String getDmPlaylist() {
            return dmPlaylist;
        }

        public String getDrama() {
            return drama;
        }

        public String getPlaylist() {
            return playlist;
        }

        public String getImg() {
            return img;
        }

        public String getYear() {
            return year;
        }

        public String getCdn() {
            return cdn;
        }

        public String getMediaID() {
            return mediaID;
        }

        public String getShow_style() {
            return show_style;
        }
    }
}
