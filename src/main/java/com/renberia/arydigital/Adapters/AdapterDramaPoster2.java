package com.renberia.arydigital.Adapters;

import android.content.Context;

import com.renberia.arydigital.Models.HomeData;

/**
 * The poster adapter under the name DramaCategory's grid uses. OnItemClickListener is the one
 * inherited from AdapterDramaPoster.
 */
public class AdapterDramaPoster2 extends AdapterDramaPoster {

    public AdapterDramaPoster2(HomeData homeData, Context context, String section) {
        super(homeData, context, section);
    }
}
