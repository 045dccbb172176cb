/*
 * Starts the main activity once with native graphics and a fixed 400 × 860 dp screen, then prints
 * the start screen's inputs, state and results with their units. After that it draws the window's
 * decor view into a bitmap and writes it out as a PNG file.
 */
package com.ALRIVEX.steamproperty;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Starts the app the way the launcher does (the README's start command runs it; its name keeps
 * it out of the test run), prints what the start screen shows and saves a screenshot of the
 * window to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp")
public class SteamPropertyStart {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SteamPropertyActivity.class).setup().get();
        // Idling first lets the first calculation finish, so the printed results are filled in.
        shadowOf(getMainLooper()).idle();

        print(activity, "Input 1", R.id.titreEnter1, R.id.valeurEnter1, R.id.unite_entree1);
        print(activity, "Input 2", R.id.titreEnter2, R.id.valeurEnter2, R.id.unite_entree2);
        System.out.println("State: " + text(activity, R.id.valeurState));
        // A title id of 0 prints the label alone; a nonzero id adds the title text in brackets.
        print(activity, "Temperature", 0, R.id.valeurTemperature, R.id.unite_temperature);
        print(activity, "Pressure", 0, R.id.valeurPressure, R.id.unite_Pressure);
        print(activity, "Enthalpy", 0, R.id.valeurEnthalpy, R.id.unite_Enthalpy);
        print(activity, "Entropy", 0, R.id.valeurEntropy, R.id.unite_Entropy);
        print(activity, "Volume", 0, R.id.valeurVolume, R.id.unite_Volume);
        print(activity, "Cp", 0, R.id.valeurCp, R.id.unite_Cp);
        print(activity, "Viscosity", 0, R.id.valeurVisco, R.id.unite_Visco);
        // The label for this row is read from the screen, because the same row can show different
        // quantities.
        print(activity, text(activity, R.id.texteState2), 0, R.id.valeurState2, R.id.unite_State2);

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which depends on the qualifiers in
        // @Config.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The file is written at the quality setting 100; the path is relative, so the target
        // folder must already exist in the working directory.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    private static void print(Activity activity, String label, int title, int value, int unit) {
        // A title of 0 keeps the plain label, and any other id adds the title's text in brackets.
        String name = title == 0 ? label : label + " (" + text(activity, title) + ")";
        Object selected = ((Spinner) activity.findViewById(unit)).getSelectedItem();
        System.out.println(name + ": " + text(activity, value) + " " + selected);
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Any TextView is read directly; every other view is cast to ClearableEditText.
        return view instanceof TextView ? ((TextView) view).getText().toString()
                : ((ClearableEditText) view).getText().toString();
    }
}
