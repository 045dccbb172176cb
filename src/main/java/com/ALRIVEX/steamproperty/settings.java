/*
 * Shows the preference screen from R.xml.settings and keeps the decimal-count preference between 2
 * and 10. The change listener is registered in onResume and removed in onPause, so checks run only
 * while this screen is in the foreground.
 */
package com.ALRIVEX.steamproperty;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.widget.Toast;

public class settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    EditTextPreference nb_decimal_Pref,textsize;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.settings);

        final PreferenceScreen prefScreen = getPreferenceScreen();
        nb_decimal_Pref = (EditTextPreference) prefScreen.findPreference("Nb_decimal_Pref");

    }



    @Override
    protected void onResume(){
        super.onResume();
        final PreferenceScreen prefScreen = getPreferenceScreen();
        prefScreen.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause(){
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }


    /**
     * Runs on a change to any key and parses the decimal-count text each time. Above 10 it is
     * reset to "10", and below 2 it is reset to "2", each with a toast. Text that does not parse,
     * such as an empty string, raises an exception that the catch turns into a format-error toast,
     * and the text is left unchanged.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {

        try {
            // Check input value for number of decimals
            if (Double.valueOf(nb_decimal_Pref.getText()) > 10) {
                nb_decimal_Pref.setText("10");
                Toast.makeText(getApplicationContext(), getString(R.string.NbDecHigh), Toast.LENGTH_SHORT).show();
            }
            else if(Double.valueOf(nb_decimal_Pref.getText()) < 2 ) {
                nb_decimal_Pref.setText("2");
                Toast.makeText(getApplicationContext(), getString(R.string.NbDecLow), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e) {
                Toast.makeText(getApplicationContext(), getString(R.string.FormatError), Toast.LENGTH_SHORT).show();
        }

    }



}
