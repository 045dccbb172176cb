/*
 * Builds one Units object for each quantity index from 0 to 15 once, then returns them by index.
 */
package com.ALRIVEX.steamproperty;

import android.content.Context;

class Units_list {
    private Units[] units_list;

    Units_list(Context context) {

        units_list = new Units[16];

        for (int i = 0; i < units_list.length; i++) {
            units_list[i] = new Units(i, context);
        }

    }

    Units getUnits(int i) {
        return units_list[i];
    }

}
