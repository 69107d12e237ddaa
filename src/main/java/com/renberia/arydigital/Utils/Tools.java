package com.renberia.arydigital.Utils;

import android.content.Context;
import android.util.TypedValue;

public class Tools {

    /**
     * Converts a size in dp to whole pixels for the screen density of the given context.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
