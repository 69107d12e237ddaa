package com.renberia.arydigital.Models;

import java.util.List;

/**
 * The home feed's five HD sections. Each section holds its heading in propt and its items in
 * finaldata; the items have the same fields as the category list's items.
 */
public class HomeData {
    public Section dramaOST;
    public Section liveshows;
    public Section dailySoap;
    public Section archive;
    public Section comedy;

    public class Section {
        public List<Propt> propt;
        public List<ModelDaramasCategory.Items> finaldata;
    }

    public class Propt {
        public String title;
    }
}
