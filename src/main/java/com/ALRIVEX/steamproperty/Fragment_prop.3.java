package com.ALRIVEX.steamproperty;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

//       Activity associé : SteamPropertyActivity
public class Fragment_prop  extends Fragment {
   /**
    * Must be set before any click listener runs, because every Toast goes through it. A click on
    * an unattached fragment would throw on null.
    */
   Context mContext;          // Context of the application

    /**
     * Each spinner stays null until it is assigned. Any listener fired before then throws a
     * NullPointerException when it reads the selected unit.
     */
    private Spinner unite_VapEnthalpy = null; // Spinner units of vapor enthalpy
    private Spinner unite_entropy = null; // Spinner units of entropy
    private Spinner unite_LiqEntropy = null; // Spinner units of liquid entropy
    private Spinner unite_VapEntropy = null; // Spinner units of steam entropy
    private Spinner unite_quality = null; // Spinner  units steam quality
    private Spinner unite_Cp = null; // Spinner units of specific heat at constant pressure
    private Spinner unite_Cv = null; // Spinner units of specific heat at constant volume
    private Spinner unite_Visco = null; // Spinner dynamic viscosity units
    private Spinner unite_Gamma = null; // Spinner thermal conductivity units
    private Spinner unite_Compressibility = null; // Spinner compressibility factor units
    /**
     * Its value, DH, is converted with the enthalpy routine, so it offers the same unit choices as
     * the enthalpy spinners.
     */
    private Spinner unite_EnthalpVapor = null; // Spinner enthalpy of vaporization units
    private Spinner unite_LiqCp = null; // Spinner units of specific heat of saturated liquid at constant pressure
    private Spinner unite_VapCp = null; // Spinner units of specific heat of steam saturated at constant pressure
    private Spinner unite_LiqCv = null; // Spinner units of specific heat of saturated liquid at constant volume
    private Spinner unite_VapCv = null; // Spinner units of specific heat of steam saturated at constant volume
    private Spinner unite_LiqVisco = null; // Spinner dynamic viscosity units of saturated liquid
    private Spinner unite_VapVisco = null; // Spinner dynamic viscosity units of saturated vapor
    private Spinner unite_LiqGamma = null; // Spinner thermal conductivity units of saturated liquid
    private Spinner unite_VapGamma = null; // Spinner thermal conductivity units of saturated vapor
    private Spinner unite_VapCompressibility = null; // Spinner compressibility factor units of saturated vapor
    /**
     * The overall, liquid and vapor volume spinners each have their own selection, so the three
     * values can be shown in different units.
     */
    private Spinner unite_volume = null; // Spinner specific volume units
    private Spinner unite_LiqVolume = null; // Spinner specific volume units
    private Spinner unite_VapVolume = null; // Spinner specific volume units
    /**
     * Internal energy has no array of its own. Its unit spinner feeds the enthalpy conversion
     * applied to H - P*V.
     */
    private Spinner unite_IntEnergy = null; // Spinner specific internal energy units

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurVapEnthalpy = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            // The unit comes from the vapor enthalpy spinner, so the copy follows its current
            // selection.
            String uniteEnergy = unite_VapEnthalpy.getSelectedItem().toString();
            // Values are read from the static arrays at the moment of the press, so the latest
            // computed result is copied. Index 0 is the only element used.
            copyText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hvap[0],uniteEnergy),12));

            // Returning true consumes the long press, so no ordinary click fires after the copy.
            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurEntropy = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // The unit is read on every click rather than cached, so a unit change in the spinner
            // applies at once without recomputing the property.
            String uniteEntropy = unite_entropy.getSelectedItem().toString();
            // The unit label is the spinner's selected item as text. An empty adapter gives no
            // selection, and toString would then throw. The precision argument 12 matches the copy
            // handler, so shown and copied text agree.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.S[0],uniteEntropy), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurEntropy = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteEntropy = unite_entropy.getSelectedItem().toString();

            // The copied text uses the same conversion and 12-digit formatting as the Toast for
            // this value.
            copyText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.S[0],uniteEntropy),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurLiqEntropy = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            String uniteSLiq = unite_LiqEntropy.getSelectedItem().toString();
            // The liquid entropy is read from Sliq, not S, and converted with its own spinner's
            // unit.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.Sliq[0],uniteSLiq), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurLiqEntropy = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteSLiq = unite_LiqEntropy.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.Sliq[0],uniteSLiq),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurVapEntropy = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteSVap = unite_VapEntropy.getSelectedItem().toString();

            // The vapor entropy is read from Svap.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.Svap[0],uniteSVap), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurVapEntropy = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteSVap = unite_VapEntropy.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.Svap[0],uniteSVap),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurQuality = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteQuality = unite_quality.getSelectedItem().toString();

            // Quality goes through its own output routine with its spinner's unit, like every
            // other property.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_quality(SteamPropertyActivity.Q[0],uniteQuality), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurQuality = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteQuality = unite_quality.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_quality(SteamPropertyActivity.Q[0],uniteQuality),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurCp = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteCp = unite_Cp.getSelectedItem().toString();

            // C[0] is converted with the Cp routine.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_Cp(SteamPropertyActivity.C[0],uniteCp), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurCp = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteCp = unite_Cp.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_Cp(SteamPropertyActivity.C[0],uniteCp),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurCv = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteCv = unite_Cv.getSelectedItem().toString();

            // Cv[0] is converted with the Cv routine.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_Cv(SteamPropertyActivity.Cv[0],uniteCv), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurCv = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteCv = unite_Cv.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_Cv(SteamPropertyActivity.Cv[0],uniteCv),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurVisco = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteVisco = unite_Visco.getSelectedItem().toString();

            // The viscosity shown is Visco[0] in the selected unit.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_Visco(SteamPropertyActivity.Visco[0],uniteVisco), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurVisco = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteVisco = unite_Visco.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_Visco(SteamPropertyActivity.Visco[0],uniteVisco),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurGamma = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteGamma = unite_Gamma.getSelectedItem().toString();

            // The Gamma value is shown in the selected unit.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_Gamma(SteamPropertyActivity.Gamma[0],uniteGamma), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurGamma = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteGamma = unite_Gamma.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_Gamma(SteamPropertyActivity.Gamma[0],uniteGamma),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurCompressibility = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteCompressibility = unite_Compressibility.getSelectedItem().toString();

            // Compressibility is also passed through a unit routine with the selected item, even
            // though it is a factor.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_Compressibility(SteamPropertyActivity.Compressibility[0],uniteCompressibility), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurCompressibility = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteCompressibility = unite_Compressibility.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_Compressibility(SteamPropertyActivity.Compressibility[0],uniteCompressibility),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurEnthalpVapor = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteDHSat = unite_EnthalpVapor.getSelectedItem().toString();

            // DH is formatted through Out_enthalpy, the same routine as the other energy values.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.DH[0],uniteDHSat), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurEnthalpVapor = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteDHSat = unite_EnthalpVapor.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.DH[0],uniteDHSat),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurLiqCp = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteCPliq = unite_LiqCp.getSelectedItem().toString();

            // The saturated-liquid value Cliq uses the same Cp conversion as the overall C value,
            // with a separate spinner.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_Cp(SteamPropertyActivity.Cliq[0],uniteCPliq), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurLiqCp = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteCPliq = unite_LiqCp.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_Cp(SteamPropertyActivity.Cliq[0],uniteCPliq),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurVapCp = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteCPvap = unite_VapCp.getSelectedItem().toString();

            // Same pattern with Cvap and its own spinner.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_Cp(SteamPropertyActivity.Cvap[0],uniteCPvap), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurVapCp = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteCPvap = unite_VapCp.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_Cp(SteamPropertyActivity.Cvap[0],uniteCPvap),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurLiqCv = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteCVliq = unite_LiqCv.getSelectedItem().toString();

            // Cvliq uses the Cv conversion, paired with its own liquid spinner.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_Cv(SteamPropertyActivity.Cvliq[0],uniteCVliq), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurLiqCv = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteCVliq = unite_LiqCv.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_Cv(SteamPropertyActivity.Cvliq[0],uniteCVliq),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurVapCv = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteCVvap = unite_VapCv.getSelectedItem().toString();

            // Cvvap is paired with the vapor Cv spinner.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_Cv(SteamPropertyActivity.Cvvap[0],uniteCVvap), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurVapCv = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteCVvap = unite_VapCv.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_Cv(SteamPropertyActivity.Cvvap[0],uniteCVvap),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurLiqVisco = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteViscoliq = unite_LiqVisco.getSelectedItem().toString();

            // The liquid viscosity reuses Out_Visco with its own spinner.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_Visco(SteamPropertyActivity.Viscoliq[0],uniteViscoliq), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurLiqVisco = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteViscoliq = unite_LiqVisco.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_Visco(SteamPropertyActivity.Viscoliq[0],uniteViscoliq),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurVapVisco = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteViscovap = unite_VapVisco.getSelectedItem().toString();

            // Viscovap is paired with the vapor viscosity spinner.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_Visco(SteamPropertyActivity.Viscovap[0],uniteViscovap), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurVapVisco = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteViscovap = unite_VapVisco.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_Visco(SteamPropertyActivity.Viscovap[0],uniteViscovap),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurLiqGamma = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteGammaliq = unite_LiqGamma.getSelectedItem().toString();

            // Gammaliq goes through Out_Gamma, paired with the liquid Gamma spinner.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_Gamma(SteamPropertyActivity.Gammaliq[0],uniteGammaliq), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurLiqGamma = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteGammaliq = unite_LiqGamma.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_Gamma(SteamPropertyActivity.Gammaliq[0],uniteGammaliq),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurVapGamma = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteGammavap = unite_VapGamma.getSelectedItem().toString();

            // Gammavap is paired with the vapor Gamma spinner.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_Gamma(SteamPropertyActivity.Gammavap[0],uniteGammavap), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurVapGamma = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteGammavap = unite_VapGamma.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_Gamma(SteamPropertyActivity.Gammavap[0],uniteGammavap),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurVapCompressibility = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteCompressibilityvap = unite_VapCompressibility.getSelectedItem().toString();

            // The vapor compressibility uses the same output routine as the overall
            // compressibility.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_Compressibility(SteamPropertyActivity.Compressibilityvap[0],uniteCompressibilityvap), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurVapCompressibility = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteCompressibilityvap = unite_VapCompressibility.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_Compressibility(SteamPropertyActivity.Compressibilityvap[0],uniteCompressibilityvap),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurVolume = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteVolume = unite_volume.getSelectedItem().toString();

            // V[0] is converted with Out_volume. The same V[0] also feeds the internal energy
            // formula.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.V[0],uniteVolume), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurVolume = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteVolume = unite_volume.getSelectedItem().toString();
            // The copy matches the Toast in the click handler for V.
            copyText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.V[0],uniteVolume),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurLiqVolume = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteLiqVolume = unite_LiqVolume.getSelectedItem().toString();

            // Vliq is paired with the liquid volume spinner only.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vliq[0],uniteLiqVolume), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurLiqVolume = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteLiqVolume = unite_LiqVolume.getSelectedItem().toString();
            // The copy matches the Toast for Vliq.
            copyText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vliq[0],uniteLiqVolume),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurVapVolume = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteVapVolume = unite_VapVolume.getSelectedItem().toString();

            // Vvap is paired with the vapor volume spinner only.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vvap[0],uniteVapVolume), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurVapVolume = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteVapVolume = unite_VapVolume.getSelectedItem().toString();
            // The copy matches the Toast for Vvap.
            copyText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vvap[0],uniteVapVolume),12));

            return true;
        }
    };

    /* Click on a value: show it (internal energy computed as H - P*V) */
    private View.OnClickListener clickValeurIntEnergy = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteIntEnergy = unite_IntEnergy.getSelectedItem().toString();

            // Internal energy is taken as H minus P times V, with the factor 1e3 bringing the P*V
            // product to the scale of H before subtraction. For example, P[0] = 0.1 and V[0] =
            // 1.694 give 0.1 * 1.694 * 1e3 = 169.4, which is taken from H[0]. The subtraction uses
            // raw values, and the chosen unit is applied only to the result.
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.H[0] - SteamPropertyActivity.P[0] * SteamPropertyActivity.V[0] * 1e3,uniteIntEnergy),12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it (internal energy computed as H - P*V) */
    private View.OnLongClickListener longClickValeurIntEnergy = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteIntEnergy = unite_IntEnergy.getSelectedItem().toString();
            // Same H - P*V*1e3 expression as the click handler. Both must change together, or the
            // copied value will differ from the one shown.
            copyText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.H[0] - SteamPropertyActivity.P[0] * SteamPropertyActivity.V[0] * 1e3,uniteIntEnergy),12));

            return true;
        }
    };

}
