package com.ALRIVEX.steamproperty;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

/**
 * Fragment that takes two steam property inputs, in single-phase or saturation mode, and shows
 * every derived property in its chosen output unit.
 */
public class Fragment_prop extends Fragment {

    // State labels
    private String StateR1, StateR2, StateR3, StateR4, StateR_2, StateSub, StateSuper , Error;

    SteamPropertyActivity mCallback;
    Context mContext;

    // Units of the inputs
    private String unit_In_H, unit_In_P, unit_In_Q, unit_In_S, unit_In_T, unit_In_V;

    // Units of the outputs
    private String unit_Out_Compressibility, unit_Out_Compressibilityvap,
            unit_Out_Cp, unit_Out_Cpliq, unit_Out_Cpvap,
            unit_Out_Cv, unit_Out_Cvliq, unit_Out_Cvvap,
            unit_Out_EnthalpVapor,
            unit_Out_Gamma, unit_Out_Gammaliq, unit_Out_Gammavap,
            unit_Out_H, unit_Out_Hliq, unit_Out_Hvap,
            unit_Out_P, unit_Out_Q,
            unit_Out_S, unit_Out_Sliq, unit_Out_State2, unit_Out_Svap,
            unit_Out_T,
            unit_Out_U, unit_Out_Uliq, unit_Out_Uvap,
            unit_Out_V,
            unit_Out_Visco, unit_Out_Viscoliq, unit_Out_Viscovap,
            unit_Out_Vliq, unit_Out_Vvap;

    // Interface components ------------------------------------------------------------------------
    private Spinner    choix_entree1 = null, choix_entree2 = null;

    // Inputs
    private Spinner    unite_entree1 = null, unite_entree2 = null;
    private TextView   valeurTemperature = null, valeurPressure = null,
            valeurEnthalpy = null, valeurLiqEnthalpy = null, valeurVapEnthalpy = null,
            valeurEntropy = null, valeurLiqEntropy = null, valeurVapEntropy = null,
            valeurQuality = null, valeurCp = null, valeurCv = null, valeurVisco = null,
            valeurGamma = null, valeurCompressibility = null, valeurEnthalpVapor = null,
            valeurLiqCp   = null, valeurVapCp  = null, valeurLiqCv  = null, valeurVapCv  = null,
            valeurLiqVisco = null, valeurVapVisco  = null, valeurLiqGamma  = null, valeurVapGamma  = null,
            valeurVapCompressibility  = null, valeurVolume   = null, valeurLiqVolume   = null,
            valeurVapVolume   = null, valeurIntEnergy = null, valeurLiqIntEnergy = null,
            valeurVapIntEnergy = null, valeurState = null;
    private ClearableEditText   valeurEnter1 = null, valeurEnter2 = null;
    private Spinner    unite_temperature = null, unite_pressure = null,
            unite_enthalpy = null, unite_LiqEnthalpy = null, unite_VapEnthalpy = null,
            unite_entropy = null, unite_LiqEntropy = null, unite_VapEntropy = null,
            unite_quality  = null, unite_Cp  = null, unite_Cv  = null, unite_Visco  = null,
            unite_Gamma  = null, unite_Compressibility = null,unite_EnthalpVapor = null,
            unite_LiqCp  = null, unite_VapCp  = null, unite_LiqCv  = null, unite_VapCv  = null,
            unite_LiqVisco = null,unite_VapVisco  = null, unite_LiqGamma  = null,unite_VapGamma  = null,
            unite_VapCompressibility  = null, unite_volume = null, unite_LiqVolume = null,
            unite_VapVolume   = null, unite_IntEnergy = null, unite_LiqIntEnergy = null,
            unite_VapIntEnergy = null;
    private CheckBox   saturated = null;
    private ImageView  imageEnter1 = null, imageEnter2 = null;

    // Outputs
    private TextView texteLiqCompo = null, texteVapCompo = null;
    private View ligneTrait3 = null;

    // Set TableRows invisible/visible
    private TableRow ligneEnthalpyT = null, ligneEnthalpy = null,
            ligneEntropyT = null, ligneEntropy = null,
            ligneCp = null;

    /**
     * Reads both inputs, checks and converts them to SI, and runs the matching steam solver. It
     * then publishes the results to the activity's static arrays, the screen and the default
     * shared preferences. It returns early, with outputs blank, on unparsable input or a non-zero
     * check code.
     */
    private void calculate(boolean clearTransfer) {

        // When requested, the activity is told to clear transfer data first. A failure there is
        // only logged and does not stop the calculation.
        if (clearTransfer) { try {mCallback.setClearTransf(); } catch (Exception e) { e.printStackTrace();} }

        double value1, value2;

        // Clear all texts ----------------------------------------------------------

        valeurTemperature.setText("");

        valeurPressure.setText("");
        valeurEnthalpy.setText("");
        valeurEntropy.setText("");
        valeurQuality.setText("");
        valeurCp.setText("");
        valeurCv.setText("");
        valeurVisco.setText("");
        valeurGamma.setText("");
        valeurCompressibility.setText("");
        valeurEnthalpVapor.setText("");
        valeurVapEnthalpy.setText("");
        valeurLiqEnthalpy.setText("");
        valeurVapEntropy.setText("");
        valeurLiqEntropy.setText("");
        valeurVapCp.setText("");
        valeurLiqCp.setText("");
        valeurVapCv.setText("");
        valeurLiqCv.setText("");
        valeurVapVisco.setText("");
        valeurLiqVisco.setText("");
        valeurVapGamma.setText("");
        valeurLiqGamma.setText("");
        valeurVapCompressibility.setText("");
        valeurVapVolume.setText("");
        valeurLiqVolume.setText("");
        valeurVolume.setText("");
        valeurVapIntEnergy.setText("");
        valeurLiqIntEnergy.setText("");
        valeurIntEnergy.setText("");

        // Input images are hidden
        imageEnter1.setVisibility(ImageView.INVISIBLE);
        imageEnter2.setVisibility(ImageView.INVISIBLE);

        // Input values are verified to be numerical
        try { value1 = Double.valueOf(valeurEnter1.getText().toString()); }
        catch  (Exception ignored){
            verif(-1);
            return;
        }

        try { value2 = Double.valueOf(valeurEnter2.getText().toString()); } catch  (Exception ignored){
            verif(-10);
            return;
        }

        // Check all inputs and get them in SI
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();

        final int choix1 = choix_entree1.getSelectedItemPosition();
        final int choix2 = choix_entree2.getSelectedItemPosition();
        final String unit_1 = unite_entree1.getSelectedItem().toString();
        final String unit_2 = unite_entree2.getSelectedItem().toString();
        // Default state when no case matches the selected inputs. The copy below then reads these
        // zeros, which gives code 0.
        double[] state = {0, 0, 0, 0, 0, 0, 0, 0, 0};

        // Output units are read from their spinners on every run, so changing a unit takes effect
        // on the next calculation.
        unit_Out_T = unite_temperature.getSelectedItem().toString();
        unit_Out_P = unite_pressure.getSelectedItem().toString();
        unit_Out_H = unite_enthalpy.getSelectedItem().toString();
        unit_Out_Hliq = unite_LiqEnthalpy.getSelectedItem().toString();
        unit_Out_Hvap = unite_VapEnthalpy.getSelectedItem().toString();
        unit_Out_S = unite_entropy.getSelectedItem().toString();
        unit_Out_Sliq = unite_LiqEntropy.getSelectedItem().toString();
        unit_Out_Svap = unite_VapEntropy.getSelectedItem().toString();
        unit_Out_Q = unite_quality.getSelectedItem().toString();
        unit_Out_Cp = unite_Cp.getSelectedItem().toString();
        unit_Out_Cv = unite_Cv.getSelectedItem().toString();
        unit_Out_Visco = unite_Visco.getSelectedItem().toString();
        unit_Out_Gamma = unite_Gamma.getSelectedItem().toString();
        unit_Out_Compressibility = unite_Compressibility.getSelectedItem().toString();
        unit_Out_EnthalpVapor= unite_EnthalpVapor.getSelectedItem().toString();
        unit_Out_Cpliq = unite_LiqCp.getSelectedItem().toString();
        unit_Out_Cpvap = unite_VapCp.getSelectedItem().toString();
        unit_Out_Cvliq = unite_LiqCv.getSelectedItem().toString();
        unit_Out_Cvvap = unite_VapCv.getSelectedItem().toString();
        unit_Out_Viscoliq = unite_LiqVisco.getSelectedItem().toString();
        unit_Out_Viscovap = unite_VapVisco.getSelectedItem().toString();
        unit_Out_Gammaliq = unite_LiqGamma.getSelectedItem().toString();
        unit_Out_Gammavap = unite_VapGamma.getSelectedItem().toString();
        unit_Out_Compressibilityvap = unite_VapCompressibility.getSelectedItem().toString();
        unit_Out_V = unite_volume.getSelectedItem().toString();
        unit_Out_Vliq = unite_LiqVolume.getSelectedItem().toString();
        unit_Out_Vvap = unite_VapVolume.getSelectedItem().toString();
        unit_Out_U = unite_IntEnergy.getSelectedItem().toString();
        unit_Out_Uliq = unite_LiqIntEnergy.getSelectedItem().toString();
        unit_Out_Uvap = unite_VapIntEnergy.getSelectedItem().toString();
        unit_Out_State2 = unite_State2.getSelectedItem().toString();

        // Unchecked means single-phase input pairs led by P, T or S. Checked means saturation
        // inputs led by quality, T or P. The spinner positions mean different quantities in each
        // mode.
        if (!saturated.isChecked()) {
            //======================================================================================
            //inputs = P + {T,H,S,V}
            //======================================================================================
            switch (choix1) {

                case 0:     //first input = P ==========================================================
                    // Pressure unit and value
                    SteamPropertyActivity.P[0] = Fct.In_pressure(value1, unit_1);
                    unit_In_P = unit_1;

                    // Input units are saved per quantity type, not per field, so the same key is
                    // written whether the quantity was the first or the second input.
                    editor.putString("unite_In_pressure", unit_In_P);
                    valeurEnter1.setValue(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_In_P), SteamPropertyActivity.nb_decimal));

                    switch (choix2) {
                        case 0: //second input = P+T ===================================================

                            SteamPropertyActivity.T[0] = Fct.In_temperature(value2, unit_2);

                            int kypt0;

                            // Each verif*int check returns a status in element 0. verif shows it,
                            // and any non-zero code stops the calculation before the solver runs,
                            // so unit preferences and the echoed input are only updated for valid
                            // pairs.
                            kypt0 = (int) Fct.verifPTint(SteamPropertyActivity.P[0], SteamPropertyActivity.T[0], true)[0];
                            verif(kypt0);
                            if (kypt0 != 0) return;

                            unit_In_T = unit_2;

                            editor.putString("unite_In_temperature", unit_In_T);
                            valeurEnter2.setValue(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unit_In_T), SteamPropertyActivity.nb_decimal));

                            //############################################################################################
                            //***** CALL OF THE FUNCTION StmPT TO RESOLVE NON-LINEAR SYSTEM         ***************
                            //############################################################################################
                            state = Fct.StmPTall(SteamPropertyActivity.P[0], SteamPropertyActivity.T[0]);

                            break;
                        case 1: //second input = P+H ===================================================

                            SteamPropertyActivity.H[0] = Fct.In_enthalpy(value2, unit_2);

                            int kyph0;

                            kyph0 = (int) Fct.verifPHint(SteamPropertyActivity.P[0], SteamPropertyActivity.H[0], true)[0];
                            verif(kyph0);
                            if (kyph0 != 0) return;

                            unit_In_H = unit_2;
                            editor.putString("unite_In_enthalpy", unit_In_H);
                            valeurEnter2.setValue(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.H[0], unit_In_H), SteamPropertyActivity.nb_decimal));

                            //############################################################################################
                            //***** CALL OF THE FUNCTION StmPH TO RESOLVE NON-LINEAR SYSTEM         ***************
                            //############################################################################################
                            state = Fct.StmPHall(SteamPropertyActivity.P[0], SteamPropertyActivity.H[0]);

                            break;
                        case 2: //second input = P+S ===================================================

                            SteamPropertyActivity.S[0] = Fct.In_entropy(value2, unit_2);

                            int kyps0;

                            kyps0 = (int) Fct.verifPSint(SteamPropertyActivity.P[0], SteamPropertyActivity.S[0], true)[0];
                            verif(kyps0);
                            if (kyps0 != 0) return;

                            unit_In_S = unit_2;
                            editor.putString("unite_In_entropy", unit_In_S);
                            valeurEnter2.setValue(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.S[0], unit_In_S), SteamPropertyActivity.nb_decimal));

                            //############################################################################################
                            //***** CALL OF THE FUNCTION StmPS TO RESOLVE NON-LINEAR SYSTEM         ***************
                            //############################################################################################
                            state = Fct.StmPSall(SteamPropertyActivity.P[0], SteamPropertyActivity.S[0]);

                            break;
                        case 3: //second input = P+V ===================================================

                            SteamPropertyActivity.V[0] = Fct.In_volume(value2, unit_2);

                            int kypv0;

                            kypv0 = (int) Fct.verifPVint(SteamPropertyActivity.P[0], SteamPropertyActivity.V[0], true)[0];
                            verif(kypv0);
                            if (kypv0 != 0) return;

                            unit_In_V = unit_2;
                            editor.putString("unite_In_volume", unit_In_V);
                            valeurEnter2.setValue(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.V[0], unit_In_V), SteamPropertyActivity.nb_decimal));

                            //############################################################################################
                            //***** CALL OF THE FUNCTION StmPV TO RESOLVE NON-LINEAR SYSTEM         ***************
                            //############################################################################################
                            state = Fct.StmPVall(SteamPropertyActivity.P[0], SteamPropertyActivity.V[0]);

                            break;
                    }
                    break;

                //======================================================================================
                //inputs = T + {V,S}
                //======================================================================================
                case 1:     //first input = T ==========================================================
                    // Temperature unit and value
                    SteamPropertyActivity.T[0] = Fct.In_temperature(value1, unit_1);
                    unit_In_T = unit_1;

                    editor.putString("unite_In_temperature", unit_In_T);
                    valeurEnter1.setValue(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unit_In_T), SteamPropertyActivity.nb_decimal));

                    switch (choix2) {
                        case 0:     //second input = T+V ===================================================

                            SteamPropertyActivity.V[0] = Fct.In_volume(value2, unit_2);

                            int kytv0;

                            kytv0 = (int) Fct.verifTVint(SteamPropertyActivity.T[0], SteamPropertyActivity.V[0], true)[0];
                            verif(kytv0);
                            if (kytv0 != 0) return;

                            unit_In_V = unit_2;
                            editor.putString("unite_In_volume", unit_In_V);
                            valeurEnter2.setValue(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.V[0], unit_In_V), SteamPropertyActivity.nb_decimal));

                            //############################################################################################
                            //***** CALL OF THE FUNCTION StmTV TO RESOLVE NON-LINEAR SYSTEM         ***************
                            //############################################################################################
                            state = Fct.StmTVall(SteamPropertyActivity.T[0], SteamPropertyActivity.V[0]);

                            break;
                        case 1:     //second input = T+S ===================================================

                            SteamPropertyActivity.S[0] = Fct.In_entropy(value2, unit_2);

                            int kyts0;

                            kyts0 = (int) Fct.verifTSint(SteamPropertyActivity.T[0], SteamPropertyActivity.S[0], true)[0];
                            verif(kyts0);
                            if (kyts0 != 0) return;

                            unit_In_S = unit_2;
                            editor.putString("unite_In_entropy", unit_In_S);
                            valeurEnter2.setValue(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.S[0], unit_In_S), SteamPropertyActivity.nb_decimal));

                            //############################################################################################
                            //***** CALL OF THE FUNCTION StmTS TO RESOLVE NON-LINEAR SYSTEM         ***************
                            //############################################################################################
                            state = Fct.StmTSall(SteamPropertyActivity.T[0], SteamPropertyActivity.S[0]);

                            break;
                    }
                    break;

                //======================================================================================
                //inputs = S + H
                //======================================================================================
                case 2:     //first input = S ==========================================================
                    // Entropy unit and value
                    SteamPropertyActivity.S[0] = Fct.In_entropy(value1, unit_1);
                    unit_In_S = unit_1;

                    editor.putString("unite_In_entropy", unit_In_S);
                    valeurEnter1.setValue(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.S[0], unit_In_S), SteamPropertyActivity.nb_decimal));

                    switch (choix2) {
                        case 0:     //second input = S+H ===================================================

                            SteamPropertyActivity.H[0] = Fct.In_enthalpy(value2, unit_2);

                            int kysh0;

                            kysh0 = (int) Fct.verifSHint(SteamPropertyActivity.S[0], SteamPropertyActivity.H[0], true)[0];
                            verif(kysh0);
                            if (kysh0 != 0) return;

                            unit_In_H = unit_2;
                            valeurEnter2.setValue(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.H[0], unit_In_H), SteamPropertyActivity.nb_decimal));
                            editor.putString("unite_In_enthalpy", unit_In_H);

                            //############################################################################################
                            //***** CALL OF THE FUNCTION StmSH TO RESOLVE NON-LINEAR SYSTEM         ***************
                            //############################################################################################
                            state = Fct.StmSHall(SteamPropertyActivity.S[0], SteamPropertyActivity.H[0]);

                            break;
                    }
                    break;

            }   // End inputs = P/T/S ----------------------------------------------------------------------
        }

        else {  // =====--------------------------------------------------------------------------
            //======================================================================================
            //inputs = quality + {P,T,V}, or P or T at saturation
            //======================================================================================
            switch (choix1) {
                case 0:     //first input = quality ====================================================
                    SteamPropertyActivity.Q[0] = Fct.In_quality(value1, unit_1);

                    // A quality in % that lies strictly between 0 and 0.01 triggers a dialog. The
                    // calculation still goes on with the value as entered.
                    if (SteamPropertyActivity.Q[0] < 0.01 && SteamPropertyActivity.Q[0] > 0.0 && unit_1.equals("%")) {  // Show a dialog for a quality given in % below 0.01
                        showEditDialog(valeurEnter1, SteamPropertyActivity.Q[0]);
                    }

                    unit_In_Q = unit_1;

                    editor.putString("unite_In_quality", unit_In_Q);
                    valeurEnter1.setValue(Fct.MiseEnForme(Fct.Out_quality(SteamPropertyActivity.Q[0], unit_In_Q), SteamPropertyActivity.nb_decimal));

                    switch (choix2) {
                        case 0: //second input = P+Q ===================================================

                            //############################################################################################
                            //***** CALL OF THE FUNCTION StmPQ TO RESOLVE NON-LINEAR SYSTEM         ***************
                            //############################################################################################
                            SteamPropertyActivity.P[0] = Fct.In_pressure(value2, unit_2);

                            int kypq0;
                            kypq0 = (int) Fct.verifPQint(SteamPropertyActivity.P[0], SteamPropertyActivity.Q[0], true)[0];
                            verif(kypq0);
                            if (kypq0 != 0) return;
                            unit_In_P = unit_2;

                            editor.putString("unite_In_pressure", unit_In_P);
                            valeurEnter2.setValue(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_In_P), SteamPropertyActivity.nb_decimal));

                            state = Fct.StmPQall(SteamPropertyActivity.P[0], SteamPropertyActivity.Q[0]);
                            break;
                        case 1: //second input = T+Q ===================================================

                            SteamPropertyActivity.T[0] = Fct.In_temperature(value2, unit_2);

                            int kytq0;

                            kytq0 = (int) Fct.verifTQint(SteamPropertyActivity.T[0], SteamPropertyActivity.Q[0], true)[0];
                            verif(kytq0);
                            if (kytq0 != 0) return;

                            unit_In_T = unit_2;
                            editor.putString("unite_In_temperature", unit_In_T);
                            valeurEnter2.setValue(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unit_In_T), SteamPropertyActivity.nb_decimal));

                            //############################################################################################
                            //***** CALL OF THE FUNCTION StmTQ TO RESOLVE NON-LINEAR SYSTEM         ***************
                            //############################################################################################
                            state = Fct.StmTQall(SteamPropertyActivity.T[0], SteamPropertyActivity.Q[0]);

                            break;
                        case 2: //second input = V+Q ===================================================

                            SteamPropertyActivity.V[0] = Fct.In_volume(value2, unit_2);

                            int kyvq0;

                            kyvq0 = (int) Fct.verifVQint(SteamPropertyActivity.V[0], SteamPropertyActivity.Q[0], true)[0];
                            verif(kyvq0);
                            if (kyvq0 != 0) return;

                            unit_In_V = unit_2;
                            editor.putString("unite_In_volume", unit_In_V);
                            valeurEnter2.setValue(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.V[0], unit_In_V), SteamPropertyActivity.nb_decimal));

                            //############################################################################################
                            //***** CALL OF THE FUNCTION StmVQ TO RESOLVE NON-LINEAR SYSTEM         ***************
                            //############################################################################################
                            state = Fct.StmVQall(SteamPropertyActivity.V[0], SteamPropertyActivity.Q[0]);

                            break;
                    }
                    break;

                // Spinner position 2 is P in saturation mode, while position 1 is T, so the case
                // order does not follow the position order.
                case 2:     //first input = P ==========================================================
                    SteamPropertyActivity.P[0] = Fct.In_pressure(value1, unit_1);
                    unit_In_P = unit_1;

                    valeurEnter1.setValue(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_In_P), SteamPropertyActivity.nb_decimal));
                    editor.putString("unite_In_pressure", unit_In_P);

                    int kypq00;
                    // With only P given at saturation, the pressure is checked against quality 0,
                    // the same point the solver is called with below.
                    kypq00 = (int) Fct.verifPQint(SteamPropertyActivity.P[0], 0, true)[0];
                    verif(kypq00);
                    if (kypq00 != 0) return;
                    //############################################################################################
                    //***** CALL OF THE FUNCTION StmPQall TO RESOLVE NON-LINEAR SYSTEM      ***************
                    //############################################################################################
                    state = Fct.StmPQall(SteamPropertyActivity.P[0], 0); //Saturation liquid
                    // The solver runs at quality 0 to get the saturation point. The quality is
                    // then replaced by the -2 code, so the display treats the result as saturation
                    // only rather than as saturated liquid.
                    state[5] = -2;      // Quality = -2 = Saturation

                    break;
                case 1:     //first input = T ==========================================================
                    SteamPropertyActivity.T[0] = Fct.In_temperature(value1, unit_1);
                    unit_In_T = unit_1;

                    valeurEnter1.setValue(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unit_In_T), SteamPropertyActivity.nb_decimal));
                    editor.putString("unite_In_temperature", unit_In_T);

                    int kytq00;
                    kytq00 = (int) Fct.verifTQint(SteamPropertyActivity.T[0], 0, true)[0];
                    verif(kytq00);
                    if (kytq00 != 0) return;

                    //############################################################################################
                    //***** CALL OF THE FUNCTION StmTQall TO RESOLVE NON-LINEAR SYSTEM      ***************
                    //############################################################################################
                    state = Fct.StmTQall(SteamPropertyActivity.T[0], 0); //Saturation liquid
                    // Same as for the pressure input: the solver result at quality 0 is relabelled
                    // -2, so only the saturation values are shown.
                    state[5] = -2;      // Quality = -2 = Saturation

                    break;
            }
        }
        //**********************************************************************************************
        //***** CALCULATIONS FOR THE OUTPUT DATA ARE MADE, CONTAINED IN THE ARRAY STATE          *******
        //**********************************************************************************************
        SteamPropertyActivity.P[0] = state[0];
        // Each field of the state array is copied into the activity's one-element static arrays,
        // so other parts of the program read the latest result from SteamPropertyActivity rather
        // than from this fragment.
        SteamPropertyActivity.T[0] = state[1];
        SteamPropertyActivity.H[0] = state[2];
        SteamPropertyActivity.S[0] = state[3];
        SteamPropertyActivity.V[0] = state[4];
        SteamPropertyActivity.Q[0] = state[5];
        SteamPropertyActivity.C[0] = state[6];
        SteamPropertyActivity.Cv[0] = state[7];
        SteamPropertyActivity.Gamma[0] = state[8];
        SteamPropertyActivity.Visco[0] = state[9];
        SteamPropertyActivity.Compressibility[0] = state[10];

        // Set State
        if      (SteamPropertyActivity.Q[0] == -1)   SteamPropertyActivity.State[0] = StateR3;
        else if (SteamPropertyActivity.Q[0] == 0)    SteamPropertyActivity.State[0]  = StateR1;
        else if (SteamPropertyActivity.Q[0] == 1)    SteamPropertyActivity.State[0]  = StateR2;
        else if (SteamPropertyActivity.Q[0] == -2)   SteamPropertyActivity.State[0] = StateR_2;
        else SteamPropertyActivity.State[0] = StateR4;

        // Initialize master array
        SteamPropertyActivity.Tmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Pmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Hmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Hliqmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Hvapmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Smaster[0] = -1.23456789E08;
        SteamPropertyActivity.Sliqmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Svapmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Cmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Cvmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Viscomaster[0] = -1.23456789E08;
        SteamPropertyActivity.Gammamaster[0] = -1.23456789E08;
        SteamPropertyActivity.Compressibilitymaster[0] = -1.23456789E08;
        SteamPropertyActivity.DHmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Cliqmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Cvapmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Cvliqmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Cvvapmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Viscoliqmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Viscovapmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Gammaliqmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Gammavapmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Compressibilityvapmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Vmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Vliqmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Vvapmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Qmaster[0] = -1.23456789E08;
        SteamPropertyActivity.Statemaster[0] = "";

        //**********************************************************************************************
        boolean satureOK = (SteamPropertyActivity.Q[0] == 0);
        boolean vaporOK = (SteamPropertyActivity.Q[0] == 1);
        boolean liqvapOK = (SteamPropertyActivity.Q[0] ==-1);
        satureOK = satureOK || vaporOK || liqvapOK;

        // Single-phase results hide the liquid/vapour columns and heat of vaporisation and show
        // the single-value rows.
        if (satureOK) {
            //Hide properties for water/steam saturation
            texteLiqCompo.setVisibility(View.GONE);
            liqCompoVisible(View.GONE);
            ligneTrait3.setVisibility(View.GONE);
            texteVapCompo.setVisibility(View.GONE);
            vapCompoVisible(View.GONE);
            ligneEnthalpVaporT.setVisibility(View.GONE);
            ligneEnthalpVapor.setVisibility(View.GONE);

            //Show the rest of the outputs
            ligneCpT.setVisibility(View.VISIBLE);
            ligneCp.setVisibility(View.VISIBLE);
            ligneCvT.setVisibility(View.VISIBLE);
            ligneCv.setVisibility(View.VISIBLE);
            ligneViscoT.setVisibility(View.VISIBLE);
            ligneVisco.setVisibility(View.VISIBLE);
            ligneGammaT.setVisibility(View.VISIBLE);
            ligneGamma.setVisibility(View.VISIBLE);
            ligneEnthalpyT.setVisibility(View.VISIBLE);
            ligneEnthalpy.setVisibility(View.VISIBLE);
            ligneEntropyT.setVisibility(View.VISIBLE);
            ligneEntropy.setVisibility(View.VISIBLE);
            ligneQualityT.setVisibility(View.VISIBLE);
            ligneQuality.setVisibility(View.VISIBLE);
            ligneVolumeT.setVisibility(View.VISIBLE);
            ligneVolume.setVisibility(View.VISIBLE);
            ligneIntEnergyT.setVisibility(View.VISIBLE);
            ligneIntEnergy.setVisibility(View.VISIBLE);

            // Compressibility is hidden when Q = 0
            if (SteamPropertyActivity.Q[0]== 0) {
                ligneCompressibilityT.setVisibility(View.GONE);
                ligneCompressibility.setVisibility(View.GONE);
            } else {
                ligneCompressibilityT.setVisibility(View.VISIBLE);
                ligneCompressibility.setVisibility(View.VISIBLE);
            }
        }

        else {
            //Show the liquid/vapour composition, hide the single-phase properties
            texteLiqCompo.setVisibility(View.VISIBLE);
            liqCompoVisible(View.VISIBLE);
            ligneTrait3.setVisibility(View.VISIBLE);
            texteVapCompo.setVisibility(View.VISIBLE);
            vapCompoVisible(View.VISIBLE);
            ligneCpT.setVisibility(View.GONE);
            ligneCp.setVisibility(View.GONE);
            ligneCvT.setVisibility(View.GONE);
            ligneCv.setVisibility(View.GONE);
            ligneViscoT.setVisibility(View.GONE);
            ligneVisco.setVisibility(View.GONE);
            ligneGammaT.setVisibility(View.GONE);
            ligneGamma.setVisibility(View.GONE);
            ligneCompressibilityT.setVisibility(View.GONE);
            ligneCompressibility.setVisibility(View.GONE);

            // For the -2 code there is no mixture, so only the liquid and vapour columns remain
            // visible.
            if (SteamPropertyActivity.Q[0] == -2) {
                // Saturation only: no mixture properties
                ligneEnthalpyT.setVisibility(View.GONE);
                ligneEnthalpy.setVisibility(View.GONE);
                ligneEntropyT.setVisibility(View.GONE);
                ligneEntropy.setVisibility(View.GONE);
                ligneQualityT.setVisibility(View.GONE);
                ligneQuality.setVisibility(View.GONE);
                ligneVolumeT.setVisibility(View.GONE);
                ligneVolume.setVisibility(View.GONE);
                ligneIntEnergyT.setVisibility(View.GONE);
                ligneIntEnergy.setVisibility(View.GONE);
            } else {
                // Show the mixture properties
                ligneEnthalpyT.setVisibility(View.VISIBLE);
                ligneEnthalpy.setVisibility(View.VISIBLE);
                ligneEntropyT.setVisibility(View.VISIBLE);
                ligneEntropy.setVisibility(View.VISIBLE);
                ligneQualityT.setVisibility(View.VISIBLE);
                ligneQuality.setVisibility(View.VISIBLE);
                ligneVolumeT.setVisibility(View.VISIBLE);
                ligneVolume.setVisibility(View.VISIBLE);
                ligneIntEnergyT.setVisibility(View.VISIBLE);
                ligneIntEnergy.setVisibility(View.VISIBLE);
            }

            ligneEnthalpVaporT.setVisibility(View.VISIBLE);
            ligneEnthalpVapor.setVisibility(View.VISIBLE);

            // Liquid and vapour columns are always taken at the saturation pressure P, with
            // quality 0 for the liquid and 1 for the vapour. For a T-only saturation input, P here
            // is the pressure the T+Q solver returned.
            double[] state600 = Fct.StmPQall(SteamPropertyActivity.P[0], 0);    //Saturation liquid
            SteamPropertyActivity.Hliq[0] = state600[2];
            SteamPropertyActivity.Sliq[0] = state600[3];
            SteamPropertyActivity.Vliq[0] = state600[4];
            SteamPropertyActivity.Cliq[0] = state600[6];
            SteamPropertyActivity.Cvliq[0] = state600[7];
            SteamPropertyActivity.Gammaliq[0] = state600[8];
            SteamPropertyActivity.Viscoliq[0]  = state600[9];

            state600 = Fct.StmPQall(SteamPropertyActivity.P[0], 1); //Saturation vapour
            SteamPropertyActivity.Hvap[0] = state600[2];
            SteamPropertyActivity.Svap[0] = state600[3];
            SteamPropertyActivity.Vvap[0] = state600[4];
            SteamPropertyActivity.Cvap[0] = state600[6];
            SteamPropertyActivity.Cvvap[0] = state600[7];
            SteamPropertyActivity.Gammavap[0] = state600[8];
            SteamPropertyActivity.Viscovap[0] = state600[9];
            SteamPropertyActivity.Compressibilityvap[0] = state600[10];

            // Heat of vaporisation is the vapour enthalpy minus the liquid enthalpy at the same
            // pressure. For example, 2675.6 - 419.1 = 2256.5 in the solver's enthalpy unit.
            SteamPropertyActivity.DH[0] = SteamPropertyActivity.Hvap[0] - SteamPropertyActivity.Hliq[0]; //Enthalpy of Vaporisation

            // Each saturated property is checked against the sentinel on its own. A failed value
            // shows the Error label, and its preference and master value are left as they were
            // reset above.
            if (SteamPropertyActivity.Hliq[0] == -1.23456789E08) {
                valeurLiqEnthalpy.setText(Error);
            }
            else {
                valeurLiqEnthalpy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hliq[0], unit_Out_Hliq),  SteamPropertyActivity.nb_decimal));
                editor.putFloat("LiqEnthalpy", (float) SteamPropertyActivity.Hliq[0]);
                SteamPropertyActivity.Hliqmaster[0] = SteamPropertyActivity.Hliq[0];}
            if (SteamPropertyActivity.Hvap[0] == -1.23456789E08) {
                valeurVapEnthalpy.setText(Error);
            }
            else {
                valeurVapEnthalpy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hvap[0], unit_Out_Hvap), SteamPropertyActivity.nb_decimal));
                editor.putFloat("VapEnthalpy", (float) SteamPropertyActivity.Hvap[0]);
                SteamPropertyActivity.Hvapmaster[0] = SteamPropertyActivity.Hvap[0];
            }
            if (SteamPropertyActivity.Sliq[0] == -1.23456789E08) {
                valeurLiqEntropy.setText(Error);
            }
            else {
                valeurLiqEntropy.setText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.Sliq[0], unit_Out_Sliq), SteamPropertyActivity.nb_decimal));
                editor.putFloat("LiqEntropy", (float) SteamPropertyActivity.Sliq[0]);
                SteamPropertyActivity.Sliqmaster[0] = SteamPropertyActivity.Sliq[0];
            }
            if (SteamPropertyActivity.Svap[0] == -1.23456789E08) {
                valeurVapEntropy.setText(Error);
            }
            else {
                valeurVapEntropy.setText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.Svap[0], unit_Out_Svap),  SteamPropertyActivity.nb_decimal));
                editor.putFloat("VapEntropy", (float) SteamPropertyActivity.Svap[0]);
                SteamPropertyActivity.Svapmaster[0] = SteamPropertyActivity.Svap[0];
            }
            if (SteamPropertyActivity.Cliq[0] == -1.23456789E08) {
                valeurLiqCp.setText(Error);    //Liquid
            }
            else {
                valeurLiqCp.setText(Fct.MiseEnForme(Fct.Out_Cp(SteamPropertyActivity.Cliq[0] , unit_Out_Cpliq), SteamPropertyActivity.nb_decimal));
                editor.putFloat("LiqCp", (float) SteamPropertyActivity.Cliq[0]);
                SteamPropertyActivity.Cliqmaster[0] = SteamPropertyActivity.Cliq[0];
            }
            if (SteamPropertyActivity.Cvap[0] == -1.23456789E08) {
                valeurVapCp.setText(Error);    //Vapor
            }
            else {
                valeurVapCp.setText(Fct.MiseEnForme(Fct.Out_Cp(SteamPropertyActivity.Cvap[0], unit_Out_Cpvap),  SteamPropertyActivity.nb_decimal));
                editor.putFloat("VapCp",  (float)SteamPropertyActivity.Cvap[0]);
                SteamPropertyActivity.Cvapmaster[0] = SteamPropertyActivity.Cvap[0];
            }
            if (SteamPropertyActivity.Cvliq[0] == -1.23456789E08) {
                valeurLiqCv.setText(Error);   //Liquid
            }
            else {
                valeurLiqCv.setText(Fct.MiseEnForme(Fct.Out_Cv(SteamPropertyActivity.Cvliq[0], unit_Out_Cvliq),  SteamPropertyActivity.nb_decimal));
                editor.putFloat("LiqCv",  (float) SteamPropertyActivity.Cvliq[0]);
                SteamPropertyActivity.Cvliqmaster[0] = SteamPropertyActivity.Cvliq[0];
            }
            if (SteamPropertyActivity.Cvvap[0] == -1.23456789E08) {
                valeurVapCv.setText(Error);   //Vapor
            }
            else {
                valeurVapCv.setText(Fct.MiseEnForme(Fct.Out_Cv(SteamPropertyActivity.Cvvap[0], unit_Out_Cvvap),  SteamPropertyActivity.nb_decimal));
                editor.putFloat("VapCv", (float) SteamPropertyActivity.Cvvap[0]);
                SteamPropertyActivity.Cvvapmaster[0] = SteamPropertyActivity.Cvvap[0];
            }
            if (SteamPropertyActivity.Viscoliq[0] == -1.23456789E08) {
                valeurLiqVisco.setText(Error);   //Liquid
            }
            else {
                valeurLiqVisco.setText(Fct.MiseEnForme(Fct.Out_Visco(SteamPropertyActivity.Viscoliq[0], unit_Out_Viscoliq), SteamPropertyActivity.nb_decimal));
                editor.putFloat("LiqVisco",  (float) SteamPropertyActivity.Viscoliq[0]);
                SteamPropertyActivity.Viscoliqmaster[0] = SteamPropertyActivity.Viscoliq[0];
            }
            if (SteamPropertyActivity.Viscovap[0] == -1.23456789E08) {
                valeurVapVisco.setText(Error);   //Vapor
            }
            else {
                valeurVapVisco.setText(Fct.MiseEnForme(Fct.Out_Visco(SteamPropertyActivity.Viscovap[0] , unit_Out_Viscovap), SteamPropertyActivity.nb_decimal));
                editor.putFloat("VapVisco", (float) SteamPropertyActivity.Viscovap[0]);
                SteamPropertyActivity.Viscovapmaster[0] = SteamPropertyActivity.Viscovap[0];
            }
            if (SteamPropertyActivity.Gammaliq[0] == -1.23456789E08) {
                valeurLiqGamma.setText(Error);   //Liquid
            }
            else {
                valeurLiqGamma.setText(Fct.MiseEnForme(Fct.Out_Gamma(SteamPropertyActivity.Gammaliq[0], unit_Out_Gammaliq), SteamPropertyActivity.nb_decimal));
                editor.putFloat("LiqGamma", (float) SteamPropertyActivity.Gammaliq[0]);
                SteamPropertyActivity.Gammaliqmaster[0] = SteamPropertyActivity.Gammaliq[0];
            }
            if (SteamPropertyActivity.Gammavap[0] == -1.23456789E08) {
                valeurVapGamma.setText(Error);   //Vapor
            }
            else {
                valeurVapGamma.setText(Fct.MiseEnForme(Fct.Out_Gamma(SteamPropertyActivity.Gammavap[0], unit_Out_Gammavap), SteamPropertyActivity.nb_decimal));
                editor.putFloat("VapGamma", (float) SteamPropertyActivity.Gammavap[0]);
                SteamPropertyActivity.Gammavapmaster[0] = SteamPropertyActivity.Gammavap[0];
            }
            if (SteamPropertyActivity.Compressibilityvap[0] == -1.23456789E08) {
                valeurVapCompressibility.setText(Error);  //Vapor
            }
            else {
                valeurVapCompressibility.setText(Fct.MiseEnForme(Fct.Out_Compressibility(SteamPropertyActivity.Compressibilityvap[0], unit_Out_Compressibilityvap), SteamPropertyActivity.nb_decimal));
                editor.putFloat("VapCompressibility",(float) SteamPropertyActivity.Compressibilityvap[0]);
                SteamPropertyActivity.Compressibilityvapmaster[0] = SteamPropertyActivity.Compressibilityvap[0];
            }
            if (SteamPropertyActivity.Vliq[0] == -1.23456789E08) {
                valeurLiqVolume.setText(Error);     //For Uliq
            }
            else {
                valeurLiqVolume.setText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vliq[0], unit_Out_Vliq), SteamPropertyActivity.nb_decimal));
                editor.putFloat("VolumeLiq",  (float) SteamPropertyActivity.Vliq[0]);
                SteamPropertyActivity.Vliqmaster[0] = SteamPropertyActivity.Vliq[0];

                // Internal energy is computed as U = H - P*V*1000 from the saturated liquid
                // values. For example, with H = 419.1, P = 0.101325 and V = 0.001043, U = 419.1 -
                // 0.1057 = 418.99. The factor 1000 converts P*V to the enthalpy scale used by
                // Out_enthalpy.
                valeurLiqIntEnergy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hliq[0] - SteamPropertyActivity.P[0]* SteamPropertyActivity.Vliq[0]*1000, unit_Out_Uliq),SteamPropertyActivity.nb_decimal));

            }
            if (SteamPropertyActivity.Vvap[0] == -1.23456789E08) {
                valeurVapVolume.setText(Error);     //For Uvap
            }
            else {
                valeurVapVolume.setText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vvap[0], unit_Out_Vvap), SteamPropertyActivity.nb_decimal));
                editor.putFloat("VolumeVap",(float) SteamPropertyActivity.Vvap[0]);
                SteamPropertyActivity.Vvapmaster[0] = SteamPropertyActivity.Vvap[0];

                // Same relation for the saturated vapour. With H = 2675.6, P = 0.101325 and V =
                // 1.6718, U = 2675.6 - 169.4 = 2506.2.
                valeurVapIntEnergy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hvap[0] - SteamPropertyActivity.P[0]* SteamPropertyActivity.Vvap[0]*1000, unit_Out_Uvap),SteamPropertyActivity.nb_decimal));
            }
            // DH is a difference, so it only matches the sentinel when the subtraction lands
            // exactly on it. A failed Hliq or Hvap does not by itself put Error in this field.
            if (SteamPropertyActivity.DH[0] == -1.23456789E08) {
                valeurEnthalpVapor.setText(Error);    //(= Hvap - Hliq)
            } else {
                valeurEnthalpVapor.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.DH[0], unit_Out_EnthalpVapor),SteamPropertyActivity.nb_decimal));
                editor.putFloat("EnthalpVapor", (float) SteamPropertyActivity.DH[0]);
                SteamPropertyActivity.DHmaster[0] = SteamPropertyActivity.DH[0];
            }
        }

        //=========================================================================================;
        //  ***** Q = 0: subcooling; Q = 1: superheating *****
        //=========================================================================================;
        if (SteamPropertyActivity.Q[0] == 0 || SteamPropertyActivity.Q[0] == 1){
            ligneState2.setVisibility(View.VISIBLE);

            if (SteamPropertyActivity.Q[0] == 0) {
                texteState2.setText(StateSub);
                // Subcooling is the saturation temperature at P minus the actual T. It is positive
                // for a liquid below its boiling point; for example, 100 - 80 gives 20 degrees.
                valeurState2.setText(Fct.MiseEnForme(Fct.Out_diffTemperature(Fct.StmPT2(SteamPropertyActivity.P[0]) -  SteamPropertyActivity.T[0], unit_Out_State2),  SteamPropertyActivity.nb_decimal));

            }    // Subcooling
            else {
                texteState2.setText(StateSuper);

                // Superheating is the actual T minus the saturation temperature at P. For example,
                // 150 - 100 gives 50 degrees. Out_diffTemperature is used because a temperature
                // difference carries no offset between units.
                valeurState2.setText(Fct.MiseEnForme(Fct.Out_diffTemperature(SteamPropertyActivity.T[0]- Fct.StmPT2(SteamPropertyActivity.P[0]), unit_Out_State2), SteamPropertyActivity.nb_decimal));
            }   // Superheating
        }
        else ligneState2.setVisibility(View.GONE);

        valeurState.setText(SteamPropertyActivity.State[0]);
        editor.putString("State", SteamPropertyActivity.State[0]);

        // The main results follow the same pattern: the sentinel shows Error, and any other value
        // is formatted in its output unit, stored in the preferences and copied to its master
        // value.
        if (SteamPropertyActivity.T[0] == -1.23456789E08){
            valeurTemperature.setText(Error);
        }
        else {
            valeurTemperature.setText(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unit_Out_T), SteamPropertyActivity.nb_decimal));
            editor.putFloat("Temperature", (float) SteamPropertyActivity.T[0]);
            SteamPropertyActivity.Tmaster[0] = SteamPropertyActivity.T[0];
        }
        if (SteamPropertyActivity.P[0] == -1.23456789E08) {
            valeurPressure.setText(Error);
        }
        else {
            valeurPressure.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_Out_P),SteamPropertyActivity.nb_decimal));
            editor.putFloat("Pressure",	(float) SteamPropertyActivity.P[0]);
            // This apply writes the pending edits only when pressure is valid. The commit at the
            // end writes them in every case that reaches it.
            editor.apply();
            SteamPropertyActivity.Pmaster[0] = SteamPropertyActivity.P[0];
        }
        if (SteamPropertyActivity.H[0] == -1.23456789E08) {
            valeurEnthalpy.setText(Error);
        }
        else {
            valeurEnthalpy.setText( Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.H[0], unit_Out_H), SteamPropertyActivity.nb_decimal));
            editor.putFloat("Enthalpy",   (float) SteamPropertyActivity.H[0]);
            SteamPropertyActivity.Hmaster[0] = SteamPropertyActivity.H[0];
        }
        if (SteamPropertyActivity.S[0] == -1.23456789E08) {
            valeurEntropy.setText(Error);
        }
        else {
            valeurEntropy.setText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.S[0], unit_Out_S),  SteamPropertyActivity.nb_decimal));
            editor.putFloat("Entropy",  (float) SteamPropertyActivity.S[0]);
            SteamPropertyActivity.Smaster[0] = SteamPropertyActivity.S[0];
        }
        if (SteamPropertyActivity.Q[0] == -1.23456789E08) {
            valeurQuality.setText(Error);
        }
        else {  // Quality is not applicable when Q = -1
            // A quality of -1 is a state code and not a fraction, so the text NA is shown. The raw
            // -1 is still saved and copied to the master value.
            if (SteamPropertyActivity.Q[0] == -1) {
                valeurQuality.setText("NA");

            }
            else
                valeurQuality.setText(Fct.MiseEnForme(Fct.Out_quality	(SteamPropertyActivity.Q[0], unit_Out_Q),SteamPropertyActivity.nb_decimal));

            editor.putFloat("Quality",  (float) SteamPropertyActivity.Q[0]);
            SteamPropertyActivity.Qmaster[0] = SteamPropertyActivity.Q[0];
        }
        if (SteamPropertyActivity.C[0] == -1.23456789E08){
            valeurCp.setText(Error);
        }
        else {  // -1 means Cp is not available
            // -1 from the solver marks a property with no value for this state. The field is left
            // blank, but -1 is still saved and copied to the master value.
            if (SteamPropertyActivity.C[0] == -1){
                valeurCp.setText("");
            }
            else
                valeurCp.setText(Fct.MiseEnForme(Fct.Out_Cp(SteamPropertyActivity.C[0], unit_Out_Cp), SteamPropertyActivity.nb_decimal));

            editor.putFloat("Cp",   (float)SteamPropertyActivity.C[0]);
            SteamPropertyActivity.Cmaster[0] = SteamPropertyActivity.C[0];
        }
        if (SteamPropertyActivity.Cv[0] == -1.23456789E08) {
            valeurCv.setText(Error);
        }
        else {   // -1 means Cv is not available
            if (SteamPropertyActivity.Cv[0] == -1){
                valeurCv.setText("");
            }
            else
                valeurCv.setText( Fct.MiseEnForme(Fct.Out_Cv(SteamPropertyActivity.Cv[0], unit_Out_Cv),  SteamPropertyActivity.nb_decimal));

            editor.putFloat("Cv",    (float)SteamPropertyActivity.Cv[0]);
            SteamPropertyActivity.Cvmaster[0] = SteamPropertyActivity.Cv[0];
        }
        if (SteamPropertyActivity.Visco[0] == -1.23456789E08){
            valeurVisco.setText(Error);
        }
        else {   // -1 means Visco is not available
            if (SteamPropertyActivity.Visco[0] == -1){
                valeurVisco.setText("");
            }
            else
                valeurVisco.setText(Fct.MiseEnForme(Fct.Out_Visco(SteamPropertyActivity.Visco[0], unit_Out_Visco),  SteamPropertyActivity.nb_decimal));

            editor.putFloat("Visco",     (float)SteamPropertyActivity.Visco[0]);
            SteamPropertyActivity.Viscomaster[0] = SteamPropertyActivity.Visco[0];
        }
        if (SteamPropertyActivity.Gamma[0] == -1.23456789E08) {
            valeurGamma.setText(Error);
        }
        else {   // -1 means Gamma is not available
            if (SteamPropertyActivity.Gamma[0] == -1) {
                valeurGamma.setText("");
            }
            else
                valeurGamma.setText(Fct.MiseEnForme(Fct.Out_Gamma(SteamPropertyActivity.Gamma[0], unit_Out_Gamma), SteamPropertyActivity.nb_decimal));

            editor.putFloat("Gamma", (float)SteamPropertyActivity.Gamma[0]);
            SteamPropertyActivity.Gammamaster[0] = SteamPropertyActivity.Gamma[0];
        }
        if (SteamPropertyActivity.Compressibility[0] == -1.23456789E08){
            valeurCompressibility.setText(Error);
        }
        else {   // -1 means compressibility is not available
            if (SteamPropertyActivity.Compressibility[0] == -1)
                valeurCompressibility.setText("");
            else
                valeurCompressibility.setText(Fct.MiseEnForme(Fct.Out_Compressibility(SteamPropertyActivity.Compressibility[0], unit_Out_Compressibility),  SteamPropertyActivity.nb_decimal));

            editor.putFloat("Compressibility",  (float)SteamPropertyActivity.Compressibility[0]);
            SteamPropertyActivity.Compressibilitymaster[0] = SteamPropertyActivity.Compressibility[0];
        }
        if (SteamPropertyActivity.V[0]  == -1.23456789E08) {
            valeurVolume.setText(Error);
        }
        else {
            // Volume, and the internal energy derived from it, appear only when V is not the
            // sentinel. Otherwise the U field keeps the blank text set at the start of the method.
            valeurVolume.setText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.V[0], unit_Out_V), SteamPropertyActivity.nb_decimal));
            editor.putFloat("Volume",		(float)SteamPropertyActivity.V[0]);
            SteamPropertyActivity.Vmaster[0] = SteamPropertyActivity.V[0];

            valeurIntEnergy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.H[0] - SteamPropertyActivity.P[0]* SteamPropertyActivity.V[0]*1000, unit_Out_U),SteamPropertyActivity.nb_decimal));
        }

        //-------------------------------------------------------------------------------------

        // Output units
        editor.putString("unite_Out_temperature", unit_Out_T);
        editor.putString("unite_Out_pressure", unit_Out_P);
        editor.putString("unite_Out_enthalpy", unit_Out_H);
        editor.putString("unite_Out_entropy", unit_Out_S);
        editor.putString("unite_Out_quality", unit_Out_Q);
        editor.putString("unite_Out_Cp", unit_Out_Cp);
        editor.putString("unite_Out_Cv", unit_Out_Cv);
        editor.putString("unite_Out_Visco", unit_Out_Visco);
        editor.putString("unite_Out_Gamma", unit_Out_Gamma);
        editor.putString("unite_Out_Compressibility", unit_Out_Compressibility);
        editor.putString("unite_Out_volume", unit_Out_V);
        editor.putString("unite_Out_IntEnergy", unit_Out_U);

        // Saturation flag and input types
        editor.putBoolean("sature", saturated.isChecked());
        editor.putInt("type_In1", choix1);
        editor.putInt("type_In2", choix2);
        // commit writes synchronously, so all results and units are stored by the time this method
        // returns.
        editor.commit();
    }
}
