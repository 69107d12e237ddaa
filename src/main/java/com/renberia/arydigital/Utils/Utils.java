package com.renberia.arydigital.Utils;

import android.graphics.drawable.ColorDrawable;

import java.util.Random;

public class Utils {

    /**
     * Muted colours shown while an image loads and when it fails.
     */
    private static final int[] mutedColors = {
            0xFF90A4AE,
            0xFFA1887F,
            0xFF9E9E9E,
            0xFF8D9DB6,
            0xFFB0A990,
            0xFF7E8F7C
    };

    private static final Random random = new Random();

    /**
     * Returns a new drawable on every call, because one drawable instance can't be shown by
     * several views at once.
     */
    public static ColorDrawable getRandomDrawbleColor() {
        return new ColorDrawable(mutedColors[random.nextInt(mutedColors.length)]);
    }
}
