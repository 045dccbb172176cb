/*
 * Runs the app screen by screen through a few helpers. start() builds and resumes a new activity,
 * and idle() drains the main looper so posted work and spinner listeners finish before anything is
 * read. compute() types both inputs and clicks Calculate, select() picks a spinner item by its
 * label, and near() parses a shown text and compares it within a tolerance. Saved state goes
 * through the application's default shared preferences, so a start() later in the same test reads
 * what the earlier activity wrote.
 */
package com.ALRIVEX.steamproperty;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * One test for each task of the app, run as a user runs it: the activity started by Robolectric,
 * its fields typed, its spinners chosen, Calculate clicked and the shown texts, toasts, dialogs,
 * clipboard and preferences read. Each test starts its own activity: the static state of
 * SteamPropertyActivity is refilled from the (reset) preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class SteamPropertyActivityTest {

    /**
     * Matched character for character against the state text, so the dash in it must be the same
     * character as in the app's label.
     */
    private static final String MIXTURE = "Liquid–vapour mixture";

    /**
     * Replaced by each start(); every helper reads views from the latest activity.
     */
    private SteamPropertyActivity activity;

    @Test
    public void startRestoresTheLastStateAndComputesOnce() {
        // First start, nothing saved: the code's defaults 0.1 MPa and 353.15 K, computed at once
        start();
        // The default 0.1 MPa is shown as 1 in bar (a), and 353.15 K is shown as 80 °C (353.15 -
        // 273.15).
        assertInput(1, "Pressure", "1", "bar (a)");
        assertInput(2, "Temperature", "80", "°C");
        assertEquals("Liquid", text(R.id.valeurState));
        near(334.99, R.id.valeurEnthalpy, 0.01);

        // A saved saturated state: 25 % at 373.15 K typed in K, pressure shown in kPa. No enthalpy
        // is saved: the one shown must be computed.
        prefs().edit().putBoolean("sature", true).putInt("type_In1", 0).putInt("type_In2", 1)
                .putFloat("Quality", 0.25f).putFloat("Temperature", 373.15f).remove("Enthalpy")
                .putString("unite_In_temperature", "K").putString("unite_Out_pressure", "kPa").commit();
        // The keys are committed before the start, so the new activity reads them; the checks
        // below show type_In1 = 0 and type_In2 = 1 coming back as Quality and Temperature.
        start();
        assertTrue(saturated().isChecked());
        assertInput(1, "Quality", "25", "%");
        assertInput(2, "Temperature", "373.15", "K");
        assertEquals(MIXTURE, text(R.id.valeurState));
        // 101.418 kPa is 1.01418 bar, the same saturation pressure checked later as 1.0142 bar.
        near(101.418, R.id.valeurPressure, 0.001);
        // With hfg = 2256.47 (checked later), 983.22 - 0.25 × 2256.47 leaves an hf of about
        // 419.10.
        near(983.22, R.id.valeurEnthalpy, 0.01);            // hf + 0.25 hfg at 100 °C

        // The quality typed as a fraction comes back in that unit
        prefs().edit().putString("unite_In_quality", "-").commit();
        start();
        // The saved 25 % is shown in the fraction unit as 25 / 100 = 0.25.
        assertInput(1, "Quality", "0.25", "-");
    }

    @Test
    public void singlePhaseFromPressureWithTemperatureOrEnthalpy() {
        start();
        compute("1", "150");                                 // 1 bar (a), 150 °C: superheated steam
        assertEquals("Vapour", text(R.id.valeurState));
        near(150, R.id.valeurTemperature, 1e-4);
        near(1, R.id.valeurPressure, 1e-4);
        near(2776.59, R.id.valeurEnthalpy, 0.01);
        near(7.6147, R.id.valeurEntropy, 1e-4);
        // A single-phase vapour state shows its quality as 100.
        assertEquals("100", text(R.id.valeurQuality));
        near(1.9857, R.id.valeurCp, 1e-4);
        near(1.4969, R.id.valeurCv, 1e-4);
        near(1.3265, R.id.valeurGamma, 1e-4);
        near(0.0142, R.id.valeurVisco, 1e-4);                // cP
        near(0.9917, R.id.valeurCompressibility, 1e-4);
        near(1.9367, R.id.valeurVolume, 1e-4);
        // 2776.59 - 100 kPa × 1.9367 m3/kg = 2776.59 - 193.67 = 2582.92.
        near(2582.92, R.id.valeurIntEnergy, 0.01);           // h - P v
        assertEquals("Superheat", text(R.id.texteState2));
        // 150 - 99.606 = 50.394, shown as superheat because the state is vapour.
        near(50.394, R.id.valeurState2, 1e-3);               // above Tsat = 99.606 °C

        select(R.id.choix_entree2, "Enthalpy");
        compute("10", "3000");                               // 10 bar (a), 3000 kJ/kg
        assertEquals("Vapour", text(R.id.valeurState));
        // 549.12 K - 273.15 = 275.97 °C.
        near(275.97, R.id.valeurTemperature, 0.01);          // Fct.StmPHall(1, 3000)[1] = 549.12 K
        near(3000, R.id.valeurEnthalpy, 1e-4);
        near(0.2460, R.id.valeurVolume, 1e-4);
        near(96.09, R.id.valeurState2, 0.01);                // above Tsat = 179.89 °C

        compute("10", "1500");                               // inside the dome: x = 36.6 %
        assertEquals(MIXTURE, text(R.id.valeurState));
        // x = (1500 - 762.68) / (2777.12 - 762.68) = 737.32 / 2014.44 = 0.3660, shown as 36.60 %.
        near(36.60, R.id.valeurQuality, 0.01);
        near(179.89, R.id.valeurTemperature, 0.01);
        near(762.68, R.id.valeurLiqEnthalpy, 0.01);
        near(2777.12, R.id.valeurVapEnthalpy, 0.01);
        // Two-phase results hide the Cp row.
        assertEquals(View.GONE, visibility(R.id.ligneCp));
    }

    @Test
    public void fullVersionPairsOpenTheDialogAndPutTheChoiceBack() {
        start();
        // Each pair is a spinner and the item that should open the full-version dialog in place of
        // switching the input.
        Object[][] gated = {{R.id.choix_entree1, "Temperature"}, {R.id.choix_entree1, "Entropy"},
                {R.id.choix_entree2, "Entropy"}, {R.id.choix_entree2, "Volume"}};
        for (Object[] g : gated) {
            select((Integer) g[0], (String) g[1]);
            // The dialog is looked up by its tag, so a null here means the choice did not open it.
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
            assertNotNull(g[1] + " opens the dialog", dialog);
            TextView message = dialog.getDialog().findViewById(android.R.id.message);
            assertEquals(activity.getString(R.string.full_version_text), message.getText().toString());
            // dismiss() then idle() lets the activity put the spinners back before they are read.
            dialog.dismiss();
            idle();
            // Every pass checks the same default pair, so each gated choice is tried from the same
            // starting state.
            assertEquals("Pressure", selected(R.id.choix_entree1));
            assertEquals("Temperature", selected(R.id.choix_entree2));
            assertInput(1, "Pressure", "1", "bar (a)");
            assertEquals("Temperature", text(R.id.titreEnter2));
        }
    }

    @Test
    public void saturationFromQualityWithPressureTemperatureOrVolumeOrAlone() {
        start();
        // Clicking the checkbox and idling lets its listener refill the input spinners with the
        // saturated choices.
        saturated().performClick();
        idle();
        assertEquals(asList("Quality", "Saturation temperature", "Saturation pressure"), items(R.id.choix_entree1));

        compute("50", "1");                                  // 50 % at 1 bar (a)
        assertEquals(MIXTURE, text(R.id.valeurState));
        near(99.606, R.id.valeurTemperature, 1e-3);
        // 417.44 + 0.5 × 2257.51 = 1546.195.
        near(1546.19, R.id.valeurEnthalpy, 0.01);
        near(417.44, R.id.valeurLiqEnthalpy, 0.01);
        near(2674.95, R.id.valeurVapEnthalpy, 0.01);
        // hfg = hg - hf = 2674.95 - 417.44 = 2257.51.
        near(2257.51, R.id.valeurEnthalpVapor, 0.01);
        assertEquals(View.VISIBLE, visibility(R.id.ligneVapEnthalpy));
        assertEquals(View.GONE, visibility(R.id.ligneCp));

        select(R.id.choix_entree2, "Temperature");
        compute("50", "100");
        near(1.0142, R.id.valeurPressure, 1e-4);
        // Using hf of about 419.10 at 100 °C: 419.10 + 0.5 × 2256.47 = 1547.34.
        near(1547.34, R.id.valeurEnthalpy, 0.01);

        select(R.id.choix_entree2, "Volume");
        compute("50", "0.5");
        near(1.7588, R.id.valeurPressure, 1e-4);
        near(116.196, R.id.valeurTemperature, 1e-3);
        near(0.5, R.id.valeurVolume, 1e-4);

        select(R.id.choix_entree1, "Saturation temperature");
        // A saturation temperature alone fixes the state, so the second input row is hidden.
        assertEquals(View.GONE, visibility(R.id.ligneEnter2));
        type(R.id.valeurEnter1, "100");
        calculate();
        assertEquals("Saturation", text(R.id.valeurState));
        near(1.0142, R.id.valeurPressure, 1e-4);
        near(2256.47, R.id.valeurEnthalpVapor, 0.01);
        // With no quality there is no mixture enthalpy, and its row is hidden.
        assertEquals(View.GONE, visibility(R.id.ligneEnthalpy));   // no mixture

        select(R.id.choix_entree1, "Saturation pressure");
        type(R.id.valeurEnter1, "1");
        calculate();
        assertEquals("Saturation", text(R.id.valeurState));
        near(99.606, R.id.valeurTemperature, 1e-3);

        // A quality above 100 % marks the quality field, not the pressure
        select(R.id.choix_entree1, "Quality");
        compute("150", "1");
        // No result is written when an input is refused.
        assertEquals("", text(R.id.valeurTemperature));
        assertEquals(R.drawable.triangle_rouge, triangle(R.id.imageEnter1));
        assertEquals(0, triangle(R.id.imageEnter2));
    }

    @Test
    public void badInputsMarkTheirFieldAndTheTriangleTellsTheRange() {
        start();
        // An empty first field marks only that field, and nothing is computed.
        compute("", "80");
        assertEquals(R.drawable.triangle_rouge, triangle(R.id.imageEnter1));
        assertEquals(0, triangle(R.id.imageEnter2));
        assertEquals("", text(R.id.valeurEnthalpy));

        // A text that is not a number marks only its own field.
        compute("1", "12a");
        assertEquals(0, triangle(R.id.imageEnter1));
        assertEquals(R.drawable.triangle_rouge, triangle(R.id.imageEnter2));

        compute("2000", "80");                               // 200 MPa: above Pmax
        assertEquals(R.drawable.triangle_rouge, triangle(R.id.imageEnter1));
        // Tapping the red triangle shows, as a toast, the range allowed for that field.
        assertEquals("Pressure between 0.0061 and 1000", tapForToast(R.id.imageEnter1));

        // Orange here, not red: each value is inside its own range, but each narrows the range
        // allowed for the other.
        compute("600", "1300");                              // each in range, not the pair
        assertEquals(R.drawable.triangle_orange, triangle(R.id.imageEnter1));
        assertEquals(R.drawable.triangle_orange, triangle(R.id.imageEnter2));
        assertEquals("Temperature between 0 and 800", tapForToast(R.id.imageEnter2));   // above Pmax2
        assertEquals("Pressure between 0.0061 and 500", tapForToast(R.id.imageEnter1));  // above Tmax2

        // A valid pair hides both triangles again.
        compute("1", "80");
        assertEquals(0, triangle(R.id.imageEnter1));
        assertEquals(0, triangle(R.id.imageEnter2));
        assertEquals("Liquid", text(R.id.valeurState));
    }

    @Test
    public void aQualityBelowOnePercentAsksToKeepItOrTakeItTimes100() {
        start();
        saturated().performClick();
        idle();
        // A quality under 1 % in the percent unit asks whether a fraction was meant.
        compute("0.5", "1");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quality entered: 0.5 %", shadowOf(dialog).getMessage().toString());
        assertEquals("Keep 0.5 %", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The positive button keeps the typed value and computes with it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("0.5", text(R.id.valeurEnter1));
        assertEquals("0.5", text(R.id.valeurQuality));

        // The field still holds 0.5 %, so Calculate asks again.
        calculate();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Change to 50 %", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative button multiplies the value by 100: 0.5 becomes 50, and the state is
        // recalculated.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("50", text(R.id.valeurEnter1));
        assertEquals("50", text(R.id.valeurQuality));        // recalculated
        // This is the same state as 50 % at 1 bar checked in the saturation test.
        near(1546.19, R.id.valeurEnthalpy, 0.01);

        // 0.5 as a fraction is 50 %: no question
        select(R.id.unite_entree1, "-");
        // The 50 % shown is converted into the new unit: 50 / 100 = 0.5.
        assertEquals("0.5", text(R.id.valeurEnter1));
        calculate();
        // The latest dialog is still the old one, so no new question was asked.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("50", text(R.id.valeurQuality));
    }

    @Test
    public void changingAnInputUnitConvertsTheTypedValue() {
        start();
        type(R.id.valeurEnter1, "1");
        select(R.id.unite_entree1, "MPa");
        // 1 bar = 0.1 MPa.
        assertEquals("0.1", text(R.id.valeurEnter1));

        // An empty field has nothing to convert; the next value converts from the new unit
        type(R.id.valeurEnter1, "");
        select(R.id.unite_entree1, "kPa");
        assertEquals("", text(R.id.valeurEnter1));
        type(R.id.valeurEnter1, "100");
        select(R.id.unite_entree1, "psi (a)");
        // 100 kPa / 6.894757 kPa per psi = 14.5038 psi.
        near(14.503773773, R.id.valeurEnter1, 1e-9);

        select(R.id.unite_entree2, "°F");
        // 80 × 1.8 + 32 = 176.
        assertEquals("176", text(R.id.valeurEnter2));       // 80 °C

        // The second input once its choice has changed, and back to the typed unit
        select(R.id.choix_entree2, "Enthalpy");
        type(R.id.valeurEnter2, "2675.5");
        select(R.id.unite_entree2, "Btu/lb");
        // 2675.5 kJ/kg / 2.326 = 1150.258 Btu/lb.
        near(1150.258, R.id.valeurEnter2, 1e-3);
        select(R.id.unite_entree2, "kJ/kg");
        near(2675.5, R.id.valeurEnter2, 1e-3);              // the second field keeps nb_decimal decimals
    }

    @Test
    public void changingAnOutputUnitOrVolumeDensityRefreshesThatValue() {
        start();                                             // 1 bar (a), 80 °C
        select(R.id.unite_temperature, "K");
        // 80 + 273.15 = 353.15.
        assertEquals("353.15", text(R.id.valeurTemperature));
        select(R.id.unite_State2, "°F");
        near(35.2907, R.id.valeurState2, 1e-4);              // a difference: 19.6059 K × 1.8
        select(R.id.volumeDensity, "Density");
        assertEquals(asList("kg/m3", "lb/ft3", "g/cm3"), items(R.id.unite_Volume));
        // The density is 1 / v; 971.80 kg/m3 is a volume of about 0.001029 m3/kg.
        near(971.80, R.id.valeurVolume, 0.01);

        compute("300", "500");                               // above the critical pressure
        assertEquals("Supercritical fluid", text(R.id.valeurState));
        near(4.3597, R.id.valeurCp, 1e-4);
        select(R.id.unite_Cp, "J/kg/K");
        // 4.3597 kJ/kg/K × 1000 = 4359.7 J/kg/K.
        near(4359.7, R.id.valeurCp, 0.1);

        saturated().performClick();
        idle();
        select(R.id.choix_entree1, "Saturation temperature");
        type(R.id.valeurEnter1, "100");
        calculate();
        near(2256.47, R.id.valeurEnthalpVapor, 0.01);
        select(R.id.unite_EnthalpVapor, "J/kg");
        // 2256.47 kJ/kg × 1000, checked to within 1 J/kg.
        near(2256473, R.id.valeurEnthalpVapor, 1);
    }

    @Test
    public void tapShowsTwelveDecimalsAndLongPressCopies() {
        start();                                             // 1 bar (a), 80 °C
        // The shown value is rounded to the four decimals in use when no setting is saved.
        assertEquals("334.9905", text(R.id.valeurEnthalpy));
        String shown = tapForToast(R.id.valeurEnthalpy);
        // The tap toast carries the value with twelve decimals.
        assertTrue(shown, shown.matches("334\\.\\d{12}"));
        assertEquals(334.990544461, Double.parseDouble(shown), 1e-9);

        // performLongClick() returns true only when a listener took the long press.
        assertTrue(view(R.id.valeurEnthalpy).performLongClick());
        idle();
        assertEquals(activity.getString(R.string.copy_value), ShadowToast.getTextOfLatestToast());
        // The copied text is the same twelve-decimal text the tap showed.
        assertEquals(shown, clipboard());

        assertTrue(view(R.id.valeurState2).performLongClick());   // subcooling, 99.606 - 80
        // The subcooling is 99.606 - 80 = 19.606.
        assertEquals(19.605918611, Double.parseDouble(clipboard()), 1e-9);
    }

    @Test
    public void changingAnInputChoiceRefillsTitleUnitsAndStoredValue() {
        start();
        select(R.id.unite_entree2, "K");
        // Calculate is run so the newly chosen K is taken as the temperature input unit.
        calculate();                                         // K becomes the temperature input unit

        select(R.id.choix_entree2, "Enthalpy");
        assertEquals(asList("kJ/kg", "J/kg", "Btu/lb", "kcal/kg"), items(R.id.unite_entree2));
        assertEquals("Enthalpy", text(R.id.titreEnter2));
        assertEquals("kJ/kg", selected(R.id.unite_entree2));
        // When the input choice changes, the field is filled with the enthalpy of the shown state
        // at full precision, not rounded.
        near(334.990544461, R.id.valeurEnter2, 1e-9);        // the enthalpy of the state shown
        select(R.id.choix_entree2, "Temperature");
        // Switching back shows the temperature in the remembered unit K.
        assertInput(2, "Temperature", "353.15", "K");

        saturated().performClick();
        idle();
        // Turning on saturation puts Quality first, and the percent and fraction units are the
        // only ones listed.
        assertInput(1, "Quality", "0", "%");
        assertEquals(asList("%", "-"), items(R.id.unite_entree1));
        select(R.id.choix_entree1, "Saturation temperature");
        // The saturation temperature takes the current temperature in its remembered unit.
        assertInput(1, "Temperature", "353.15", "K");
        assertEquals(View.GONE, visibility(R.id.ligneEnter2));
        select(R.id.choix_entree1, "Saturation pressure");
        assertInput(1, "Pressure", "1", "bar (a)");
    }

    @Test
    public void settingsFromTheMenuSetUnitListsAndDecimals() {
        start();
        select(R.id.unite_Pressure, "kPa");
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        // Robolectric records the intent instead of opening the settings screen.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(settings.class.getName(), intent.getComponent().getClassName());

        // The preferences are written directly, as the settings screen would have written them,
        // before the result comes back.
        prefs().edit().putBoolean("unit_imperial", false).putString("Nb_decimal_Pref", "6").commit();
        // The RESULT_OK result makes the activity reread the settings and rebuild its lists and
        // texts.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        idle();
        // With imperial off, °F is left out of both the output list and the input list.
        assertEquals(asList("°C", "K", "R"), items(R.id.unite_temperature));
        assertEquals(asList("°C", "K", "R"), items(R.id.unite_entree2));
        assertFalse(items(R.id.unite_entree1).contains("psi (a)"));
        // Six decimals: 334.990544.
        assertEquals("334.990544", text(R.id.valeurEnthalpy));
        assertEquals("kPa", selected(R.id.unite_Pressure));  // a unit still listed stays chosen
        // 1 bar = 100 kPa.
        assertEquals("100", text(R.id.valeurPressure));
    }

    @Test
    public void inputsUnitsAndResultsPersistAcrossRestarts() {
        start();
        select(R.id.choix_entree2, "Enthalpy");
        select(R.id.unite_entree1, "MPa");
        select(R.id.unite_temperature, "K");
        // 1 MPa and 3000 kJ/kg are the same state as 10 bar (a) and 3000 kJ/kg above.
        compute("1", "3000");
        start();
        assertInput(1, "Pressure", "1", "MPa");
        assertInput(2, "Enthalpy", "3000", "kJ/kg");
        assertEquals("Enthalpy", selected(R.id.choix_entree2));
        assertEquals("Vapour", text(R.id.valeurState));
        assertEquals("K", selected(R.id.unite_temperature));
        // 275.97 °C + 273.15 = 549.12 K.
        near(549.12, R.id.valeurTemperature, 0.01);

        // Saturated, with the vapour column in Btu/lb
        saturated().performClick();
        idle();
        // 50 % at 0.1 MPa, with the MPa unit kept from before.
        compute("50", "0.1");
        select(R.id.unite_VapEnthalpy, "Btu/lb");
        // Calculate is run again so that the new output unit is saved before the restart.
        calculate();
        start();
        assertTrue(saturated().isChecked());
        assertInput(1, "Quality", "50", "%");
        assertInput(2, "Pressure", "0.1", "MPa");
        assertEquals(MIXTURE, text(R.id.valeurState));
        assertEquals("Btu/lb", selected(R.id.unite_VapEnthalpy));
        // 2674.95 kJ/kg / 2.326 = 1150.02 Btu/lb.
        near(1150.02, R.id.valeurVapEnthalpy, 0.01);
    }

    // Helpers -------------------------------------------------------------------------------------

    private void start() {
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(SteamPropertyActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Runs every task posted to the main looper, including spinner selection callbacks.
        shadowOf(getMainLooper()).idle();
    }

    private static SharedPreferences prefs() {
        // The same default preference file the activity reads and writes.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private View view(int id) {
        View v = activity.findViewById(id);
        assertNotNull(v);
        return v;
    }

    private CheckBox saturated() {
        return (CheckBox) view(R.id.saturated);
    }

    private int visibility(int id) {
        return view(id).getVisibility();
    }

    private String text(int id) {
        View v = view(id);
        // ClearableEditText is checked first; every other view is cast to TextView.
        return v instanceof ClearableEditText ? ((ClearableEditText) v).getText().toString()
                : ((TextView) v).getText().toString();
    }

    private void near(double expected, int id, double tolerance) {
        String shown = text(id);
        // The failure message names the view id and the text that was shown.
        assertEquals(activity.getResources().getResourceEntryName(id) + " = " + shown,
                expected, Double.parseDouble(shown), tolerance);
    }

    /**
     * Sets the text of the widget's inner edit_text, where the typed value is held.
     */
    private void type(int id, String s) {
        ((ClearableEditText) view(id)).edit_text.setText(s);
    }

    private void calculate() {
        view(R.id.calculate).performClick();
        idle();
    }

    private void compute(String input1, String input2) {
        type(R.id.valeurEnter1, input1);
        type(R.id.valeurEnter2, input2);
        calculate();
    }

    private List<String> items(int spinnerId) {
        Spinner spinner = (Spinner) view(spinnerId);
        List<String> list = new ArrayList<>();
        // Uses each item's toString(), which is the label the app shows.
        for (int i = 0; i < spinner.getCount(); i++) list.add(spinner.getItemAtPosition(i).toString());
        return list;
    }

    private void select(int spinnerId, String item) {
        // indexOf gives -1 for a missing label, which fails the check below before any selection.
        int position = items(spinnerId).indexOf(item);
        assertTrue(item + " listed", position >= 0);
        ((Spinner) view(spinnerId)).setSelection(position);
        // Idling lets the selection listener run before the test goes on.
        idle();
    }

    private String selected(int spinnerId) {
        Object item = ((Spinner) view(spinnerId)).getSelectedItem();
        // getSelectedItem() returns null for an empty spinner.
        return item == null ? null : item.toString();
    }

    /** Input 1 or 2: its title, value and unit as shown. */
    private void assertInput(int n, String title, String value, String unit) {
        assertEquals(title, text(n == 1 ? R.id.titreEnter1 : R.id.titreEnter2));
        assertEquals(value, text(n == 1 ? R.id.valeurEnter1 : R.id.valeurEnter2));
        assertEquals(unit, selected(n == 1 ? R.id.unite_entree1 : R.id.unite_entree2));
    }

    /** The drawable a shown triangle was made from, 0 if it is not shown. */
    private int triangle(int id) {
        ImageView image = (ImageView) view(id);
        // getCreatedFromResId() names the drawable resource the image was loaded from.
        return image.getVisibility() == View.VISIBLE ? shadowOf(image.getDrawable()).getCreatedFromResId() : 0;
    }

    private String tapForToast(int id) {
        // True only when the view has a click listener.
        assertTrue(view(id).performClick());
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private String clipboard() {
        // The clipboard is read through the activity's system service.
        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertNotNull("something copied", clip);
        // The first item of the clip holds the copied text.
        return clip.getItemAt(0).getText().toString();
    }
}
