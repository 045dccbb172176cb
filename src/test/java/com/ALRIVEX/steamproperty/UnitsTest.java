package com.ALRIVEX.steamproperty;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The unit families of the settings filter the unit lists; the quality-type lists stay whole. */
@RunWith(RobolectricTestRunner.class)
public class UnitsTest {

    private static final List<String> QUALITY = asList("%", "-");

    private final Context context = RuntimeEnvironment.getApplication();

    /** Sets the three family preferences, then lists the units of that physical index. */
    private List<String> units(int physical, boolean metric, boolean imperial, boolean others) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("unit_metric", metric)
                .putBoolean("unit_imperial", imperial).putBoolean("unit_others", others).commit();
        return new Units(physical, context).getList();
    }

    @Test
    public void familiesFilterTheListsButNeverTheQualityOnes() {
        // nothing saved yet: every family is listed
        assertEquals(asList("bar (a)", "bar (g)", "MPa", "kPa", "psi (a)", "psi (g)", "atm"), new Units(0, context).getList());

        assertEquals(asList("psi (a)", "psi (g)", "atm"), units(0, false, true, true));           // metric off
        assertEquals(asList("bar (a)", "bar (g)", "MPa", "kPa", "atm"), units(0, true, false, true)); // imperial off

        // all three off: nothing left but the quality-type lists (quality, Gamma, compressibility)
        for (int physical = 0; physical < 16; physical++) {
            boolean quality = physical == 5 || physical == 12 || physical == 14;
            assertEquals("index " + physical, quality ? QUALITY : emptyList(), units(physical, false, false, false));
        }
    }
}
