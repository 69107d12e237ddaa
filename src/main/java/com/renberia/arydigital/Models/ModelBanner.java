/*
 * One home banner, holding only its image link.
 */
package com.renberia.arydigital.Models;

public class ModelBanner {
    public String img;

    public String getImg() {
        return img;
    }
}
