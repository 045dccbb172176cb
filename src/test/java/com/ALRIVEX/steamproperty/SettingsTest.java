/*
 * Drives the settings activity through Robolectric and writes three texts, one after another, into
 * the decimals preference found by its key. After each one it reads back the kept value and the
 * latest toast. The steps share one activity, so each toast check sees the toast raised by the
 * step just before it.
 */
package com.ALRIVEX.steamproperty;

import static org.junit.Assert.assertEquals;

import android.preference.EditTextPreference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings screen keeps the number of decimals within 2..10 and reports a bad format. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    @SuppressWarnings("deprecation")
    public void decimalsAreClampedToTwoThroughTenAndBadTextIsReported() {
        settings screen = Robolectric.buildActivity(settings.class).setup().get();
        EditTextPreference decimals = (EditTextPreference) screen.findPreference("Nb_decimal_Pref");

        decimals.setText("11");
        // Read from the default shared preferences, so the clamp must reach storage and not only
        // the shown text: 11 is stored as "10".
        assertEquals("10", PreferenceManager.getDefaultSharedPreferences(screen).getString("Nb_decimal_Pref", null));
        assertEquals(screen.getString(R.string.NbDecHigh), ShadowToast.getTextOfLatestToast());

        decimals.setText("1");
        // 1 is raised to 2, here read through the preference itself.
        assertEquals("2", decimals.getText());
        assertEquals(screen.getString(R.string.NbDecLow), ShadowToast.getTextOfLatestToast());

        decimals.setText("x");
        assertEquals(screen.getString(R.string.FormatError), ShadowToast.getTextOfLatestToast());
    }
}
