/*
 * Builds, for one physical quantity index, the list of unit names that the user's preferences
 * allow. The constructor reads three boolean preferences (metric, imperial, others) and picks the
 * resource arrays for the quantity. It passes them to creerList, which filters the full array
 * against the metric and imperial arrays. recherche does each membership test. getList returns the
 * kept names in the order of the full resource array.
 */
package com.ALRIVEX.steamproperty;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.ArrayList;

class Units {
    /**
     * Filled in step with list, one entry per kept name in the same order, so index i in one
     * matches index i in the other.
     */
    private ArrayList<Unit> units = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();

    /**
     * The physical argument selects the quantity; any value outside 0 to 15 matches no case and
     * leaves both lists empty.
     */
    Units(int physical, Context c) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences( c );
        // Each flag defaults to true, so before any preference is saved every unit in the full
        // array is kept.
        boolean unit_met = prefs.getBoolean("unit_metric", true);
        boolean unit_imp = prefs.getBoolean("unit_imperial", true);
        boolean unit_oth = prefs.getBoolean("unit_others", true);

        Resources r = c.getResources();
        switch (physical) {
            case 0: {
                creerList(physical,r.getStringArray(R.array.unite_Pressure),
                        r.getStringArray(R.array.unite_Pressure_met),
                        r.getStringArray(R.array.unite_Pressure_imp),
                        unit_met, unit_imp, unit_oth);
                break;
            }
            case 1: {
                creerList(physical,r.getStringArray(R.array.unite_temperature),
                        r.getStringArray(R.array.unite_temperature_met),
                        r.getStringArray(R.array.unite_temperature_imp),
                        unit_met, unit_imp, unit_oth);
                break;
            }
            case 2: {
                creerList(physical,r.getStringArray(R.array.unite_Volume),
                        r.getStringArray(R.array.unite_Volume_met),
                        r.getStringArray(R.array.unite_Volume_imp),
                        unit_met, unit_imp, unit_oth);
                break;
            }
            case 3: {
                creerList(physical,r.getStringArray(R.array.unite_Entropy),
                        r.getStringArray(R.array.unite_Entropy_met),
                        r.getStringArray(R.array.unite_Entropy_imp),
                        unit_met, unit_imp, unit_oth);
                break;
            }
            case 4: {
                creerList(physical,r.getStringArray(R.array.unite_Enthalpy),
                        r.getStringArray(R.array.unite_Enthalpy_met),
                        r.getStringArray(R.array.unite_Enthalpy_imp),
                        unit_met, unit_imp, unit_oth);
                break;
            }
            // Cases 5, 12 and 14 read unite_Quality and add every entry without consulting the
            // three flags, so these lists are never filtered.
            case 5: {
                for (String s : r.getStringArray(R.array.unite_Quality)) {
                    units.add( new Unit(physical, s) );
                    list.add(s);
                }
                break;
            }
            case 6: {
                creerList(physical,r.getStringArray(R.array.unite_Flow),
                        r.getStringArray(R.array.unite_Flow_met),
                        r.getStringArray(R.array.unite_Flow_imp),
                        unit_met, unit_imp, unit_oth);
                break;
            }
            case 7: {
                creerList(physical,r.getStringArray(R.array.unite_Puissance),
                        r.getStringArray(R.array.unite_Puissance_met),
                        r.getStringArray(R.array.unite_Puissance_imp),
                        unit_met, unit_imp, unit_oth);
                break;
            }
            case 8: {
                creerList(physical,r.getStringArray(R.array.unite_IntEnergy),
                        r.getStringArray(R.array.unite_IntEnergy_met),
                        r.getStringArray(R.array.unite_IntEnergy_imp),
                        unit_met, unit_imp, unit_oth);
                break;
            }
            case 9: {
                creerList(physical,r.getStringArray(R.array.unite_Cp),
                        r.getStringArray(R.array.unite_Cp_met),
                        r.getStringArray(R.array.unite_Cp_imp),
                        unit_met, unit_imp, unit_oth);
                break;
            }
            case 10: {
                creerList(physical,r.getStringArray(R.array.unite_EnthalpVapor),
                        r.getStringArray(R.array.unite_EnthalpVapor_met),
                        r.getStringArray(R.array.unite_EnthalpVapor_imp),
                        unit_met, unit_imp, unit_oth);
                break;
            }
            // Case 11 reuses the Cp arrays of case 9, so the two indexes get identical unit lists.
            case 11: {
                creerList(physical,r.getStringArray(R.array.unite_Cp),
                        r.getStringArray(R.array.unite_Cp_met),
                        r.getStringArray(R.array.unite_Cp_imp),
                        unit_met, unit_imp, unit_oth);
                break;
            }
            case 12: {
                for (String s : r.getStringArray(R.array.unite_Quality)) {
                    units.add( new Unit(physical, s) );
                    list.add(s);
                }
                break;
            }
            case 13: {
                creerList(physical,r.getStringArray(R.array.unite_visco),
                        r.getStringArray(R.array.unite_visco_met),
                        r.getStringArray(R.array.unite_visco_imp),
                        unit_met, unit_imp, unit_oth);
                break;
            }
            case 14: {
                for (String s : r.getStringArray(R.array.unite_Quality)) {
                    units.add( new Unit(physical, s) );
                    list.add(s);
                }
                break;
            }
            case 15: {
                creerList(physical,r.getStringArray(R.array.unite_Density),
                        r.getStringArray(R.array.unite_Density_met),
                        r.getStringArray(R.array.unite_Density_imp),
                        unit_met, unit_imp, unit_oth);
                break;
            }
        }

    }



    /**
     * A name is kept if it is in list_met and met is on, if it is in list_imp and imp is on, or if
     * it is in neither array and oth is on. For example, with met false and imp and oth true, a
     * name only in list_imp is kept, a name only in list_met is dropped, and a name in neither is
     * kept as "other". A name in both arrays is kept when either system is on.
     */
    private void creerList(int physical, String[] list_sys, String[] list_met, String[] list_imp,
                           boolean met, boolean imp, boolean oth)
    {
        // Clearing first makes the lists hold only this call's result, whatever they held before.
        list.clear();
        units.clear();
        boolean met_rech, imp_rech;

        for (String s : list_sys) {
            met_rech = recherche(s,list_met);
            imp_rech = recherche(s,list_imp);
            if ((met_rech && met) ||
                (imp_rech && imp) ||
                (!met_rech && !imp_rech && oth)) {
                units.add(new Unit(physical, s) );
                list.add(s);
            }
        }
    }


    /**
     * Compares nom against each element with equals and stops at the first match, so i ends below
     * the length only on a hit. An empty array returns false. nom must be non-null because equals
     * is called on it.
     */
    private boolean recherche(String nom, String[] list)
    {
        int i=0;

        while ( (i<list.length) && !nom.equals(list[i]) ) i++;
        return (i<list.length);
    }



    /**
     * Returns the internal list itself, so changes a caller makes to it change this object's
     * state.
     */
    ArrayList<String> getList() {
        return list;
    }
}
