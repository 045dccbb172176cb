package com.ALRIVEX.steamproperty;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

/**
 * Main property screen. It restores the last inputs, units and results from preferences, builds
 * the input menus for the saturated or non-saturated mode, runs a first calculation, and then
 * wires up every field and selector.
 */
public class Fragment_prop extends Fragment
{
	View v;
	SteamPropertyActivity mCallback;
	Context mContext;

    private Spinner choix_entree1 = null;
    private Spinner choix_entree2 = null;

    private Spinner unite_entree1 = null;
    private Spinner unite_entree2 = null;

    private TableRow ligneLiqCp;
    private TableRow ligneLiqCpT;
    private TableRow ligneLiqCv;
    private TableRow ligneLiqCvT;
    private TableRow ligneVapCp;
    private TableRow ligneVapCpT;
    private TableRow ligneVapCv;
    private TableRow ligneVapCvT;
    private TableRow ligneLiqVisco;
    private TableRow ligneLiqViscoT;
    private TableRow ligneVapVisco;
    private TableRow ligneVapViscoT;
    private TableRow ligneLiqGamma;
    private TableRow ligneLiqGammaT;
    private TableRow ligneVapGamma;
    private TableRow ligneVapGammaT;
    private TableRow ligneLiqEnthalpy;
    private TableRow ligneLiqEnthalpyT;
    private TableRow ligneVapEnthalpy;
    private TableRow ligneVapEnthalpyT;
    private TableRow ligneLiqEntropy;
    private TableRow ligneLiqEntropyT;
    private TableRow ligneVapEntropy;
    private TableRow ligneVapEntropyT;
    private TableRow ligneLiqVolume;
    private TableRow ligneLiqVolumeT;
    private TableRow ligneVapVolume;
    private TableRow ligneVapVolumeT;
    private TableRow ligneLiqIntEnergy;
    private TableRow ligneLiqIntEnergyT;
    private TableRow ligneVapIntEnergy;
    private TableRow ligneVapIntEnergyT;
    private TableRow ligneVapCompressibility;
    private TableRow ligneVapCompressibilityT;

    private ArrayAdapter<CharSequence> liste_choix_entree1;
    private ArrayAdapter<CharSequence> liste_choix_entree2T;
    private ArrayAdapter<CharSequence> liste_choix_entree2P;
    private ArrayAdapter<CharSequence> liste_choix_entree2S;

    private ArrayAdapter<CharSequence> liste_choix_entree1_Sat;
    private ArrayAdapter<CharSequence> liste_choix_entree2_Sat;

    // les différentes chaines de caractères
    private String StateR_2;
    private String StateR4;
    private String StateR3;
    private String StateR2;
    private String StateR1;
    private String Error;
    private String And;
    private String Between;
    private String Pressure;
    private String Temperature;
    private String Enthalpy;
    private String Entropy;
    private String Quality;
    private String Volume;
    private String StateSuper;
    private String StateSub;
    private String alert_qualite_titre_prop;
    private String alert_qualite_text;
    private String alert_qualite_keep;
    private String alert_qualite_change;

    // affichage des valeurs calculées
    private TextView valeurTemperature = null;
    private TextView valeurPressure = null;
    private TextView valeurEnthalpy = null;
    private TextView valeurLiqEnthalpy = null;
    private TextView valeurVapEnthalpy = null;
    private TextView valeurEntropy = null;
    private TextView valeurLiqEntropy = null;
    private TextView valeurVapEntropy = null;
    private TextView valeurQuality = null;
    private TextView valeurCp = null;
    private TextView valeurCv = null;
    private TextView valeurVisco = null;
    private TextView valeurGamma = null;
    private TextView valeurCompressibility = null;
    private TextView valeurEnthalpVapor = null;
    private TextView valeurLiqCp = null;
    private TextView valeurVapCp = null;
    private TextView valeurLiqCv = null;
    private TextView valeurVapCv = null;
    private TextView valeurLiqVisco = null;
    private TextView valeurVapVisco = null;
    private TextView valeurLiqGamma = null;

    /**
     * Scratch index reused for every unit lookup. It carries no state between uses.
     */
    private int spinnerPosition;

    /**
     * These hold the input units read back from the spinners once setup is done.
     */
    private String unit1;
    private String unit2;

    // les unités d'affichage puis de saisie
    private String unit_Out_T;
    private String unit_Out_P;
    private String unit_Out_H;
    private String unit_Out_Hliq;
    private String unit_Out_Hvap;
    private String unit_Out_S;
    private String unit_Out_Sliq;
    private String unit_Out_Svap;
    private String unit_Out_Q;
    private String unit_Out_Cp;
    private String unit_Out_Cpliq;
    private String unit_Out_Cpvap;
    private String unit_Out_Cv;
    private String unit_Out_Cvliq;
    private String unit_Out_Cvvap;
    private String unit_Out_Visco;
    private String unit_Out_Viscoliq;
    private String unit_Out_Viscovap;
    private String unit_Out_Gamma;
    private String unit_Out_Gammaliq;
    private String unit_Out_Gammavap;
    private String unit_Out_Compressibility;
    private String unit_Out_Compressibilityvap;
    private String unit_Out_V;
    private String unit_Out_Vliq;
    private String unit_Out_Vvap;
    private String unit_Out_U;
    private String unit_Out_Uliq;
    private String unit_Out_Uvap;
    private String unit_Out_State2;

    private String unit_In_T;
    private String unit_In_P;
    private String unit_In_H;
    private String unit_In_S;
    private String unit_In_Q;
    private String unit_In_V;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        // The host activity must be a SteamPropertyActivity. This cast throws ClassCastException
        // otherwise, and mCallback is also the owner of the static state read and written below.
        mContext = getActivity();
        mCallback=(SteamPropertyActivity) getActivity();
		v =inflater.inflate(R.layout.fragment_prop, container, false);

        // All restored values, units, modes and the decimal count come from the default
        // SharedPreferences.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        choix_entree1 = (Spinner) v.findViewById(R.id.choix_entree1);
        choix_entree2 = (Spinner) v.findViewById(R.id.choix_entree2);

        volumeDensity = (Spinner) v.findViewById(R.id.volumeDensity);
        // One adapter is shared by the three volume/density selectors, so its entries and their
        // order are the same for all three.
        ArrayAdapter<CharSequence> listevolumeDensity = ArrayAdapter.createFromResource(mContext, R.array.density_volume, R.layout.spinnertext2);
        listevolumeDensity.setDropDownViewResource(R.layout.spinnertext_list2);
        volumeDensity.setAdapter(listevolumeDensity);

        volumeLiqDensity = (Spinner) v.findViewById(R.id.volumeLiqDensity);
        volumeLiqDensity.setAdapter(listevolumeDensity);

        volumeVapDensity = (Spinner) v.findViewById(R.id.volumeVapDensity);
        volumeVapDensity.setAdapter(listevolumeDensity);

        setListe_choix();

        //charger les chaines de caractères
        StateR_2 = getString(R.string.StateR_2);
        StateR4 = getString(R.string.StateR4);
        StateR3 = getString(R.string.StateR3);
        StateR2 = getString(R.string.StateR2);
        StateR1 = getString(R.string.StateR1);
        Error = getString(R.string.Error);
        And = getString(R.string.And);
        Between = getString(R.string.Between);
        Pressure = getString(R.string.pressure);
        Temperature = getString(R.string.temperature);
        Enthalpy = getString(R.string.enthalpy);
        Entropy = getString(R.string.entropy);
        Quality = getString(R.string.quality);
        Volume = getString(R.string.Volume);
        StateSuper = getString(R.string.StateSuper);
        StateSub = getString(R.string.StateSub);
        alert_qualite_titre_prop = getString(R.string.alert_qualite_titre_prop);
        alert_qualite_text = getString(R.string.alert_qualite_text);
        alert_qualite_keep = getString(R.string.alert_qualite_keep);
        alert_qualite_change = getString(R.string.alert_qualite_change);

        // Liste des valeurs calculées
        valeurTemperature = (TextView) v.findViewById(R.id.valeurTemperature);
        valeurPressure = (TextView) v.findViewById(R.id.valeurPressure);
        valeurEnthalpy = (TextView) v.findViewById(R.id.valeurEnthalpy);
        valeurLiqEnthalpy = (TextView) v.findViewById(R.id.valeurLiqEnthalpy);
        valeurVapEnthalpy = (TextView) v.findViewById(R.id.valeurVapEnthalpy);
        valeurEntropy = (TextView) v.findViewById(R.id.valeurEntropy);
        valeurLiqEntropy = (TextView) v.findViewById(R.id.valeurLiqEntropy);
        valeurVapEntropy = (TextView) v.findViewById(R.id.valeurVapEntropy);
        valeurQuality = (TextView) v.findViewById(R.id.valeurQuality);
        valeurCp = (TextView) v.findViewById(R.id.valeurCp);
        valeurCv = (TextView) v.findViewById(R.id.valeurCv);
        valeurVisco = (TextView) v.findViewById(R.id.valeurVisco);
        valeurGamma = (TextView) v.findViewById(R.id.valeurGamma);
        valeurCompressibility = (TextView) v.findViewById(R.id.valeurCompressibility);
        valeurEnthalpVapor = (TextView) v.findViewById(R.id.valeurEnthalpVapor);
        valeurLiqCp = (TextView) v.findViewById(R.id.valeurLiqCp);
        valeurVapCp = (TextView) v.findViewById(R.id.valeurVapCp);
        valeurLiqCv = (TextView) v.findViewById(R.id.valeurLiqCv);
        valeurVapCv = (TextView) v.findViewById(R.id.valeurVapCv);
        valeurLiqVisco = (TextView) v.findViewById(R.id.valeurLiqVisco);
        valeurVapVisco = (TextView) v.findViewById(R.id.valeurVapVisco);
        valeurLiqGamma = (TextView) v.findViewById(R.id.valeurLiqGamma);
        valeurVapGamma = (TextView) v.findViewById(R.id.valeurVapGamma);
        valeurVapCompressibility = (TextView) v.findViewById(R.id.valeurVapCompressibility);
        valeurVolume = (TextView) v.findViewById(R.id.valeurVolume);
        valeurLiqVolume = (TextView) v.findViewById(R.id.valeurLiqVolume);
        valeurVapVolume = (TextView) v.findViewById(R.id.valeurVapVolume);
        valeurIntEnergy = (TextView) v.findViewById(R.id.valeurIntEnergy);
        valeurLiqIntEnergy = (TextView) v.findViewById(R.id.valeurLiqIntEnergy);
        valeurVapIntEnergy = (TextView) v.findViewById(R.id.valeurVapIntEnergy);
        valeurState = (TextView) v.findViewById(R.id.valeurState);

        // saisie entree 1
        valeurEnter1 = (ClearableEditText) v.findViewById(R.id.valeurEnter1);
        // saisie entree 2
        valeurEnter2 = (ClearableEditText) v.findViewById(R.id.valeurEnter2);
        titreEnter1 = (TextView) v.findViewById(R.id.titreEnter1);
        titreEnter2 = (TextView) v.findViewById(R.id.titreEnter2);

        unite_entree1 = (Spinner) v.findViewById(R.id.unite_entree1);
        unite_entree2 = (Spinner) v.findViewById(R.id.unite_entree2);

        // bouton de calcul
        AppCompatButton button = (AppCompatButton) v.findViewById(R.id.calculate);

        // création spinners pour choix unités sorties
        unite_temperature = (Spinner) v.findViewById(R.id.unite_temperature);
        // The unit adapters are static on SteamPropertyActivity and are shared by every spinner
        // that lists the same quantity.
        unite_temperature.setAdapter(SteamPropertyActivity.liste_unite_temperature);

        unite_pressure = (Spinner) v.findViewById(R.id.unite_Pressure);
        unite_pressure.setAdapter(SteamPropertyActivity.liste_unite_Pressure);

        unite_enthalpy = (Spinner) v.findViewById(R.id.unite_Enthalpy);
        unite_enthalpy.setAdapter(SteamPropertyActivity.liste_unite_Enthalpy);
        unite_LiqEnthalpy = (Spinner) v.findViewById(R.id.unite_LiqEnthalpy);
        unite_LiqEnthalpy.setAdapter(SteamPropertyActivity.liste_unite_Enthalpy);
        unite_VapEnthalpy = (Spinner) v.findViewById(R.id.unite_VapEnthalpy);
        unite_VapEnthalpy.setAdapter(SteamPropertyActivity.liste_unite_Enthalpy);

        unite_entropy = (Spinner) v.findViewById(R.id.unite_Entropy);
        unite_entropy.setAdapter(SteamPropertyActivity.liste_unite_Entropy);
        unite_LiqEntropy = (Spinner) v.findViewById(R.id.unite_LiqEntropy);
        unite_LiqEntropy.setAdapter(SteamPropertyActivity.liste_unite_Entropy);
        unite_VapEntropy = (Spinner) v.findViewById(R.id.unite_VapEntropy);
        unite_VapEntropy.setAdapter(SteamPropertyActivity.liste_unite_Entropy);

        unite_quality = (Spinner) v.findViewById(R.id.unite_Quality);
        unite_quality.setAdapter(SteamPropertyActivity.liste_unite_Quality);

        unite_Cp = (Spinner) v.findViewById(R.id.unite_Cp);
        unite_Cp.setAdapter(SteamPropertyActivity.liste_unite_Cp);
        unite_Cv = (Spinner) v.findViewById(R.id.unite_Cv);
        unite_Cv.setAdapter(SteamPropertyActivity.liste_unite_Cv);
        unite_Visco = (Spinner) v.findViewById(R.id.unite_Visco);
        unite_Visco.setAdapter(SteamPropertyActivity.liste_unite_Visco);
        unite_Gamma = (Spinner) v.findViewById(R.id.unite_Gamma);
        unite_Gamma.setAdapter(SteamPropertyActivity.liste_unite_Gamma);
        unite_Compressibility = (Spinner) v.findViewById(R.id.unite_Compressibility);
        unite_Compressibility.setAdapter(SteamPropertyActivity.liste_unite_Compressibility);
        unite_EnthalpVapor = (Spinner) v.findViewById(R.id.unite_EnthalpVapor);
        unite_EnthalpVapor.setAdapter(SteamPropertyActivity.liste_unite_EnthalpVapor);

        unite_LiqCp = (Spinner) v.findViewById(R.id.unite_LiqCp);
        unite_LiqCp.setAdapter(SteamPropertyActivity.liste_unite_Cp);
        unite_VapCp = (Spinner) v.findViewById(R.id.unite_VapCp);
        unite_VapCp.setAdapter(SteamPropertyActivity.liste_unite_Cp);
        unite_LiqCv = (Spinner) v.findViewById(R.id.unite_LiqCv);
        unite_LiqCv.setAdapter(SteamPropertyActivity.liste_unite_Cv);
        unite_VapCv = (Spinner) v.findViewById(R.id.unite_VapCv);
        unite_VapCv.setAdapter(SteamPropertyActivity.liste_unite_Cv);
        unite_LiqVisco = (Spinner) v.findViewById(R.id.unite_LiqVisco);
        unite_LiqVisco.setAdapter(SteamPropertyActivity.liste_unite_Visco);
        unite_VapVisco = (Spinner) v.findViewById(R.id.unite_VapVisco);
        unite_VapVisco.setAdapter(SteamPropertyActivity.liste_unite_Visco);
        unite_LiqGamma = (Spinner) v.findViewById(R.id.unite_LiqGamma);
        unite_LiqGamma.setAdapter(SteamPropertyActivity.liste_unite_Gamma);
        unite_VapGamma = (Spinner) v.findViewById(R.id.unite_VapGamma);
        unite_VapGamma.setAdapter(SteamPropertyActivity.liste_unite_Gamma);
        unite_VapCompressibility = (Spinner) v.findViewById(R.id.unite_VapCompressibility);
        unite_VapCompressibility.setAdapter(SteamPropertyActivity.liste_unite_Compressibility);

        unite_volume = (Spinner) v.findViewById(R.id.unite_Volume);
        unite_LiqVolume = (Spinner) v.findViewById(R.id.unite_LiqVolume);
        unite_VapVolume = (Spinner) v.findViewById(R.id.unite_VapVolume);

        unite_IntEnergy = (Spinner) v.findViewById(R.id.unite_IntEnergy);
        unite_IntEnergy.setAdapter(SteamPropertyActivity.liste_unite_IntEnergy);
        unite_LiqIntEnergy = (Spinner) v.findViewById(R.id.unite_LiqIntEnergy);
        unite_LiqIntEnergy.setAdapter(SteamPropertyActivity.liste_unite_IntEnergy);
        unite_VapIntEnergy = (Spinner) v.findViewById(R.id.unite_VapIntEnergy);
        unite_VapIntEnergy.setAdapter(SteamPropertyActivity.liste_unite_IntEnergy);

        // The checkbox state chooses between the saturated and non-saturated input menus.
        saturated = (CheckBox) v.findViewById(R.id.saturated);

        imageEnter1 = (ImageView) v.findViewById(R.id.imageEnter1);
        imageEnter2 = (ImageView) v.findViewById(R.id.imageEnter2);

        // pour montrer ou cacher les lignes
        ligneEnter2 = (TableRow) v.findViewById(R.id.ligneEnter2);
        texteLiqCompo = (TextView) v.findViewById(R.id.texteLiqCompo);
        ligneTrait3 = v.findViewById(R.id.ligneTrait3);
        texteVapCompo = (TextView) v.findViewById(R.id.texteVapCompo);
        ligneEnthalpyT = (TableRow) v.findViewById(R.id.ligneEnthalpyT);
        ligneEnthalpy = (TableRow) v.findViewById(R.id.ligneEnthalpy);
        ligneEntropyT = (TableRow) v.findViewById(R.id.ligneEntropyT);
        ligneEntropy = (TableRow) v.findViewById(R.id.ligneEntropy);
        ligneQualityT = (TableRow) v.findViewById(R.id.ligneQualityT);
        ligneQuality = (TableRow) v.findViewById(R.id.ligneQuality);
        ligneVolumeT = (TableRow) v.findViewById(R.id.ligneVolumeT);
        ligneVolume = (TableRow) v.findViewById(R.id.ligneVolume);
        ligneIntEnergyT = (TableRow) v.findViewById(R.id.ligneIntEnergyT);
        ligneIntEnergy = (TableRow) v.findViewById(R.id.ligneIntEnergy);

        ligneCpT = (TableRow) v.findViewById(R.id.ligneCpT);
        ligneCp = (TableRow) v.findViewById(R.id.ligneCp);
        ligneCvT = (TableRow) v.findViewById(R.id.ligneCvT);
        ligneCv = (TableRow) v.findViewById(R.id.ligneCv);
        ligneViscoT = (TableRow) v.findViewById(R.id.ligneViscoT);
        ligneVisco = (TableRow) v.findViewById(R.id.ligneVisco);
        ligneGammaT = (TableRow) v.findViewById(R.id.ligneGammaT);
        ligneGamma = (TableRow) v.findViewById(R.id.ligneGamma);
        ligneCompressibilityT = (TableRow) v.findViewById(R.id.ligneCompressibilityT);
        ligneCompressibility = (TableRow) v.findViewById(R.id.ligneCompressibility);
        ligneEnthalpVaporT = (TableRow) v.findViewById(R.id.ligneEnthalpVaporT);
        ligneEnthalpVapor = (TableRow) v.findViewById(R.id.ligneEnthalpVapor);
        ligneLiqEnthalpyT = (TableRow) v.findViewById(R.id.ligneLiqEnthalpyT);
        ligneLiqEnthalpy = (TableRow) v.findViewById(R.id.ligneLiqEnthalpy);
        ligneLiqEntropyT = (TableRow) v.findViewById(R.id.ligneLiqEntropyT);
        ligneLiqEntropy = (TableRow) v.findViewById(R.id.ligneLiqEntropy);
        ligneLiqCpT = (TableRow) v.findViewById(R.id.ligneLiqCpT);
        ligneLiqCp = (TableRow) v.findViewById(R.id.ligneLiqCp);
        ligneLiqCvT = (TableRow) v.findViewById(R.id.ligneLiqCvT);
        ligneLiqCv = (TableRow) v.findViewById(R.id.ligneLiqCv);
        ligneLiqViscoT = (TableRow) v.findViewById(R.id.ligneLiqViscoT);
        ligneLiqVisco = (TableRow) v.findViewById(R.id.ligneLiqVisco);
        ligneLiqGammaT = (TableRow) v.findViewById(R.id.ligneLiqGammaT);
        ligneLiqGamma = (TableRow) v.findViewById(R.id.ligneLiqGamma);
        ligneLiqVolumeT = (TableRow) v.findViewById(R.id.ligneLiqVolumeT);
        ligneLiqVolume = (TableRow) v.findViewById(R.id.ligneLiqVolume);
        ligneLiqIntEnergyT = (TableRow) v.findViewById(R.id.ligneLiqIntEnergyT);
        ligneLiqIntEnergy = (TableRow) v.findViewById(R.id.ligneLiqIntEnergy);

        ligneVapEnthalpyT = (TableRow) v.findViewById(R.id.ligneVapEnthalpyT);
        ligneVapEnthalpy = (TableRow) v.findViewById(R.id.ligneVapEnthalpy);
        ligneVapEntropyT = (TableRow) v.findViewById(R.id.ligneVapEntropyT);
        ligneVapEntropy = (TableRow) v.findViewById(R.id.ligneVapEntropy);
        ligneVapCpT = (TableRow) v.findViewById(R.id.ligneVapCpT);
        ligneVapCp = (TableRow) v.findViewById(R.id.ligneVapCp);
        ligneVapCvT = (TableRow) v.findViewById(R.id.ligneVapCvT);
        ligneVapCv = (TableRow) v.findViewById(R.id.ligneVapCv);
        ligneVapViscoT = (TableRow) v.findViewById(R.id.ligneVapViscoT);
        ligneVapVisco = (TableRow) v.findViewById(R.id.ligneVapVisco);
        ligneVapGammaT = (TableRow) v.findViewById(R.id.ligneVapGammaT);
        ligneVapGamma = (TableRow) v.findViewById(R.id.ligneVapGamma);
        ligneVapVolumeT = (TableRow) v.findViewById(R.id.ligneVapVolumeT);
        ligneVapVolume = (TableRow) v.findViewById(R.id.ligneVapVolume);
        ligneVapIntEnergyT = (TableRow) v.findViewById(R.id.ligneVapIntEnergyT);
        ligneVapIntEnergy = (TableRow) v.findViewById(R.id.ligneVapIntEnergy);
        ligneVapCompressibilityT = (TableRow) v.findViewById(R.id.ligneVapCompressibilityT);
        ligneVapCompressibility = (TableRow) v.findViewById(R.id.ligneVapCompressibility);

        // The second state row shows a temperature-type value with its own unit spinner.
        ligneState2 = (TableRow) v.findViewById(R.id.ligneState2);
        texteState2 = (TextView) v.findViewById(R.id.texteState2);
        valeurState2 = (TextView) v.findViewById(R.id.valeurState2);
        unite_State2 = (Spinner) v.findViewById(R.id.unite_State2);
        unite_State2.setAdapter(SteamPropertyActivity.liste_unite_temperature);

        // Invisible au début
        imageEnter1.setVisibility(View.INVISIBLE);
        imageEnter2.setVisibility(View.INVISIBLE);

        // lecture préférences
        try { SteamPropertyActivity.Tmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("Temperature", (float) 353.15))); }
              catch (Exception ea) { SteamPropertyActivity.Tmaster[0] = 353.15; }

        // On a read failure, pressure falls back to 0.0, not to the 0.1 default passed to
        // getFloat. The two values only agree on the enthalpy-style keys below.
        try { SteamPropertyActivity.Pmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("Pressure", (float) 0.10000))); }
              catch (Exception ea) { SteamPropertyActivity.Pmaster[0] = 0.0; }

        try { SteamPropertyActivity.Hmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("Enthalpy", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Hmaster[0] = 0.0; }
        try { SteamPropertyActivity.Hliqmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("LiqEnthalpy", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Hliqmaster[0] = 0.0; }
        try { SteamPropertyActivity.Hvapmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("VapEnthalpy", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Hvapmaster[0] = 0.0; }

        try { SteamPropertyActivity.Smaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("Entropy", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Smaster[0] = 0.0; }
        try { SteamPropertyActivity.Sliqmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("LiqEntropy", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Sliqmaster[0] = 0.0; }
        try { SteamPropertyActivity.Svapmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("VapEntropy", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Svapmaster[0] = 0.0; }

        try { SteamPropertyActivity.Cmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("Cp", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Cmaster[0] = 0.0; }
        try { SteamPropertyActivity.Cvmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("Cv", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Cvmaster[0] = 0.0; }
        try { SteamPropertyActivity.Viscomaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("Visco", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Viscomaster[0] = 0.0; }
        try { SteamPropertyActivity.Gammamaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("Gamma", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Gammamaster[0] = 0.0; }
        try { SteamPropertyActivity.Compressibilitymaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("Compressibility", (float) 0.000000))); }
              catch (Exception ea) { SteamPropertyActivity.Compressibilitymaster[0] = 0.0; }
        try { SteamPropertyActivity.DHmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("EnthalpVapor", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.DHmaster[0] = 0.0; }

        try { SteamPropertyActivity.Cliqmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("LiqCp", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Cliqmaster[0] = 0.0; }
        try { SteamPropertyActivity.Cvapmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("VapCp", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Cvapmaster[0] = 0.0; }
        try { SteamPropertyActivity.Cvliqmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("LiqCv", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Cvliqmaster[0] = 0.0; }
        try { SteamPropertyActivity.Cvvapmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("VapCv", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Cvvapmaster[0] = 0.0; }
        try { SteamPropertyActivity.Viscoliqmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("LiqVisco", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Viscoliqmaster[0] = 0.0; }
        try { SteamPropertyActivity.Viscovapmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("VapVisco", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Viscovapmaster[0] = 0.0; }
        try { SteamPropertyActivity.Gammaliqmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("LiqGamma", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Gammaliqmaster[0] = 0.0; }
        try { SteamPropertyActivity.Gammavapmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("VapGamma", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Gammavapmaster[0] = 0.0; }
        try { SteamPropertyActivity.Compressibilityvapmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("VapCompressibility", (float) 0.000000))); }
              catch (Exception ea) { SteamPropertyActivity.Compressibilityvapmaster[0] = 0.0; }

        try { SteamPropertyActivity.Vmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("Volume", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Vmaster[0] = 0.0; }
        try { SteamPropertyActivity.Vliqmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("LiqVolume", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Vliqmaster[0] = 0.0; }
        try { SteamPropertyActivity.Vvapmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("VapVolume", (float) 0.00000))); }
              catch (Exception ea) { SteamPropertyActivity.Vvapmaster[0] = 0.0; }

        try { SteamPropertyActivity.Qmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("Quality", (float) 0.000000))); }
              catch (Exception ea) { SteamPropertyActivity.Qmaster[0] = 0.0; }

        // State may be null, both when the key is absent and on the catch path. Anything that
        // reads State[0] must accept null.
        try { SteamPropertyActivity.Statemaster[0] = prefs.getString("State", null); }
              catch (Exception ea) { SteamPropertyActivity.Statemaster[0] = null; }

        // The *master arrays keep the last saved result. The working arrays start as copies of
        // them, so calculate() and the output fields begin from the stored state.
        SteamPropertyActivity.T[0] = SteamPropertyActivity.Tmaster[0];
        SteamPropertyActivity.P[0] = SteamPropertyActivity.Pmaster[0];
        SteamPropertyActivity.H[0] = SteamPropertyActivity.Hmaster[0];
        SteamPropertyActivity.Hliq[0] = SteamPropertyActivity.Hliqmaster[0];
        SteamPropertyActivity.Hvap[0] = SteamPropertyActivity.Hvapmaster[0];
        SteamPropertyActivity.S[0] = SteamPropertyActivity.Smaster[0];
        SteamPropertyActivity.Sliq[0] = SteamPropertyActivity.Sliqmaster[0];
        SteamPropertyActivity.Svap[0] = SteamPropertyActivity.Svapmaster[0];
        SteamPropertyActivity.C[0] = SteamPropertyActivity.Cmaster[0];
        SteamPropertyActivity.Cv[0] = SteamPropertyActivity.Cvmaster[0];
        SteamPropertyActivity.Visco[0] = SteamPropertyActivity.Viscomaster[0];
        SteamPropertyActivity.Gamma[0] = SteamPropertyActivity.Gammamaster[0];
        SteamPropertyActivity.Compressibility[0] = SteamPropertyActivity.Compressibilitymaster[0];
        SteamPropertyActivity.DH[0] = SteamPropertyActivity.DHmaster[0];
        SteamPropertyActivity.Cliq[0] = SteamPropertyActivity.Cliqmaster[0];
        SteamPropertyActivity.Cvap[0] = SteamPropertyActivity.Cvapmaster[0];
        SteamPropertyActivity.Cvliq[0] = SteamPropertyActivity.Cvliqmaster[0];
        SteamPropertyActivity.Cvvap[0] = SteamPropertyActivity.Cvvapmaster[0];
        SteamPropertyActivity.Viscoliq[0] = SteamPropertyActivity.Viscoliqmaster[0];
        SteamPropertyActivity.Viscovap[0] = SteamPropertyActivity.Viscovapmaster[0];
        SteamPropertyActivity.Gammaliq[0] = SteamPropertyActivity.Gammaliqmaster[0];
        SteamPropertyActivity.Gammavap[0] = SteamPropertyActivity.Gammavapmaster[0];
        SteamPropertyActivity.Compressibilityvap[0] = SteamPropertyActivity.Compressibilityvapmaster[0];
        SteamPropertyActivity.V[0] = SteamPropertyActivity.Vmaster[0];
        SteamPropertyActivity.Vliq[0] = SteamPropertyActivity.Vliqmaster[0];
        SteamPropertyActivity.Vvap[0] = SteamPropertyActivity.Vvapmaster[0];
        SteamPropertyActivity.Q[0] = SteamPropertyActivity.Qmaster[0];
        SteamPropertyActivity.State[0] = SteamPropertyActivity.Statemaster[0];

        try
        {
            // The decimal count is stored as a string and parsed through Double, so "4" and "4.0"
            // both work. The int cast truncates, so "4.7" becomes 4. Any parse failure gives 4.
            SteamPropertyActivity.nb_decimal = (int) Double.valueOf(prefs.getString("Nb_decimal_Pref", "4")).doubleValue();
        }
        catch (Exception e)
        {
            SteamPropertyActivity.nb_decimal = 4;
        }

        unit_Out_T = prefs.getString("unite_Out_temperature", "°C");
        unit_Out_P = prefs.getString("unite_Out_pressure", "bar (a)");

        unit_Out_H = prefs.getString("unite_Out_enthalpy", "kJ/kg");
        unit_Out_Hliq = prefs.getString("unite_Out_enthalpyLiq", "kJ/kg");
        unit_Out_Hvap = prefs.getString("unite_Out_enthalpyVap", "kJ/kg");

        unit_Out_S = prefs.getString("unite_Out_entropy", "kJ/kg/K");
        unit_Out_Sliq = prefs.getString("unite_Out_entropyLiq", "kJ/kg/K");
        unit_Out_Svap = prefs.getString("unite_Out_entropyVap", "kJ/kg/K");

        unit_Out_Q = prefs.getString("unite_Out_quality", "%");

        unit_Out_Cp = prefs.getString("unite_Out_Cp", "kJ/kg/K");
        unit_Out_Cpliq = prefs.getString("unite_Out_CpLiq", "kJ/kg/K");
        unit_Out_Cpvap = prefs.getString("unite_Out_CpVap", "kJ/kg/K");
        unit_Out_Cv = prefs.getString("unite_Out_Cv", "kJ/kg/K");
        unit_Out_Cvliq = prefs.getString("unite_Out_CvLiq", "kJ/kg/K");
        unit_Out_Cvvap = prefs.getString("unite_Out_CvVap", "kJ/kg/K");
        unit_Out_Visco = prefs.getString("unite_Out_Visco", "cP");
        unit_Out_Viscoliq = prefs.getString("unite_Out_ViscoLiq", "cP");
        unit_Out_Viscovap = prefs.getString("unite_Out_ViscoVap", "-");
        unit_Out_Gamma = prefs.getString("unite_Out_Gamma", "-");
        unit_Out_Gammaliq = prefs.getString("unite_Out_GammaLiq", "-");
        unit_Out_Gammavap = prefs.getString("unite_Out_GammaVap", "-");
        unit_Out_Compressibility = prefs.getString("unite_Out_Compressibility","-");
        unit_Out_Compressibilityvap = prefs.getString("unite_Out_CompressibilityVap","-");


        unit_Out_V = prefs.getString("unite_Out_volume", "m3/kg");
        unit_Out_Vliq = prefs.getString("unite_Out_volumeLiq", "m3/kg");
        unit_Out_Vvap = prefs.getString("unite_Out_volumeVap", "m3/kg");

        unit_Out_U = prefs.getString("unite_Out_IntEnergy", "kJ/kg");
        unit_Out_Uliq = prefs.getString("unite_Out_IntEnergyLiq", "kJ/kg");
        unit_Out_Uvap = prefs.getString("unite_Out_IntEnergyVap", "kJ/kg");

        unit_In_T = prefs.getString("unite_In_temperature", "°C");
        unit_In_P = prefs.getString("unite_In_pressure", "bar (a)");
        unit_In_H = prefs.getString("unite_In_enthalpy", "kJ/kg");
        unit_In_S = prefs.getString("unite_In_entropy", "kJ/kg/K");
        unit_In_Q = prefs.getString("unite_In_quality", "%");
        unit_In_V = prefs.getString("unite_In_volume", "m3/kg");

        unit_Out_State2 = prefs.getString("unite_Out_State2", "°C");

        // The saturated flag decides which menu set and which meaning of type_In1 and type_In2
        // apply.
        boolean sature = prefs.getBoolean("sature", false);
        // type_In1 and type_In2 are plain positions. Their meaning depends on the saturated flag.
        // In saturated mode, position 1 of the first menu is temperature and 2 is pressure. In the
        // other mode, 0 is pressure, 1 is temperature and 2 is entropy. The stored flag and
        // indices must therefore be saved together.
        int type1 =  prefs.getInt("type_In1", 0);
        int type2 =  prefs.getInt("type_In2", 0);

        saturated.setChecked(sature);
        // This selection is made on whatever adapter the spinner holds now. The adapters are
        // replaced just below, and the same positions are applied again afterwards on the final
        // menus.
        choix_entree1.setSelection(type1, true);
        choix_entree2.setSelection(type2, true);

        if (sature)
        {
            // Saturated mode uses the reduced input menus. The second input only matters when the
            // first input is quality.
            choix_entree1.setAdapter(liste_choix_entree1_Sat);
            switch (type1)
            {
                case 0 : // quality

                    // Quality is shown in the chosen input unit, and the value is formatted to at
                    // most 12 characters by MiseEnForme.
                    valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_quality(SteamPropertyActivity.Q[0], unit_In_Q), 12) , false);

                    unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_Quality);
                    choix_entree2.setVisibility(View.VISIBLE);
                    ligneEnter2.setVisibility(View.VISIBLE);
                    choix_entree2.setAdapter(liste_choix_entree2_Sat);
                    switch (type2)
                    {
                        case 0 : // pressure
                            valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_In_P), 12) , false);
                            unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Pressure);
                            // getPosition matches the stored unit string exactly against the
                            // adapter entries. A unit saved under a different label will not
                            // match.
                            spinnerPosition = SteamPropertyActivity.liste_unite_Pressure.getPosition(unit_In_P);
                            unite_entree2.setSelection(spinnerPosition,true);
                            break;
                        case 1 : // temperature
                            valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unit_In_T) , 12), false);
                            unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_temperature);
                            spinnerPosition = SteamPropertyActivity.liste_unite_temperature.getPosition(unit_In_T);
                            unite_entree2.setSelection(spinnerPosition,true);
                            break;
                        case 2 : // volume
                            valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.V[0], unit_In_V), 12) , false);
                            unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Volume);
                            spinnerPosition = SteamPropertyActivity.liste_unite_Volume.getPosition(unit_In_V);
                            unite_entree2.setSelection(spinnerPosition,true);
                            break;
                    }

                    break;

                // With saturated temperature, the second input row is hidden. It is still filled
                // with the current pressure, so the field always holds a value in the input unit.
                case 1 : // temperature
                    valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unit_In_T), 12) , true);
                    unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_temperature);
                    spinnerPosition = SteamPropertyActivity.liste_unite_temperature.getPosition(unit_In_T);
                    unite_entree1.setSelection(spinnerPosition,true);

                    choix_entree2.setVisibility(View.GONE);
                    ligneEnter2.setVisibility(View.GONE);

                    valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_In_P), 12), false);
                    unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Pressure);
                    spinnerPosition = SteamPropertyActivity.liste_unite_Pressure.getPosition(unit_In_P);
                    unite_entree2.setSelection(spinnerPosition,true);
                    break;

                // Saturated pressure follows the same pattern: the second row is hidden but loaded
                // with pressure in its unit.
                case 2 : // pressure
                    valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_In_P), 12) , true);
                    unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_Pressure);
                    spinnerPosition = SteamPropertyActivity.liste_unite_Pressure.getPosition(unit_In_P);
                    unite_entree1.setSelection(spinnerPosition,true);

                    choix_entree2.setVisibility(View.GONE);
                    ligneEnter2.setVisibility(View.GONE);

                    valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_In_P), 12) , false);
                    unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Pressure);
                    spinnerPosition = SteamPropertyActivity.liste_unite_Pressure.getPosition(unit_In_P);
                    unite_entree2.setSelection(spinnerPosition,true);
                    break;
            }
        }
        else
        {
            // In the non-saturated mode, each first-input choice has its own second-input menu:
            // entree2P, entree2T or entree2S.
            choix_entree1.setAdapter(liste_choix_entree1);

            switch (type1)
            {
                // Cases are ordered by the non-saturated menu: 0 pressure, 1 temperature, 2
                // entropy. With entropy first, enthalpy is the only second input handled.
                case 2 : // entropy
                    valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.S[0], unit_In_S), 12) , true);
                    unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_Entropy);
                    spinnerPosition = SteamPropertyActivity.liste_unite_Entropy.getPosition(unit_In_S);
                    unite_entree1.setSelection(spinnerPosition,true);

                    choix_entree2.setVisibility(View.VISIBLE);
                    choix_entree2.setAdapter(liste_choix_entree2S);
                    switch(type2)
                    {
                        case 0 : // enthalpy
                            valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.H[0], unit_In_H), 12), true);
                            unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Enthalpy);
                            spinnerPosition = SteamPropertyActivity.liste_unite_Enthalpy.getPosition(unit_In_H);
                            unite_entree2.setSelection(spinnerPosition,true);
                            break;
                    }

                    break;

                case 1 : // temperature
                    valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unit_In_T), 12), true);
                    unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_temperature);
                    spinnerPosition = SteamPropertyActivity.liste_unite_temperature.getPosition(unit_In_T);
                    unite_entree1.setSelection(spinnerPosition,true);

                    choix_entree2.setVisibility(View.VISIBLE);
                    choix_entree2.setAdapter(liste_choix_entree2T);

                    switch(type2)
                    {
                        case 0 : // volume
                            valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.V[0], unit_In_V), 12) , true);
                            unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Volume);
                            spinnerPosition = SteamPropertyActivity.liste_unite_Volume.getPosition(unit_In_V);
                            unite_entree2.setSelection(spinnerPosition,true);
                            break;

                        case 1 : // entropy
                            valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.S[0], unit_In_S), 12) , true);
                            unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Entropy);
                            spinnerPosition = SteamPropertyActivity.liste_unite_Entropy.getPosition(unit_In_S);
                            unite_entree2.setSelection(spinnerPosition,true);
                            break;
                    }

                    break;

                // For pressure, the unit position is set after the second row is made visible. The
                // row was hidden when the saved mode was a saturated temperature or pressure.
                case 0 : // pressure
                    valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_In_P), 12) , true);
                    unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_Pressure);

                    choix_entree2.setVisibility(View.VISIBLE);
                    ligneEnter2.setVisibility(View.VISIBLE);
                    choix_entree2.setAdapter(liste_choix_entree2P);

                    spinnerPosition = SteamPropertyActivity.liste_unite_Pressure.getPosition(unit_In_P);
                    unite_entree1.setSelection(spinnerPosition,true);

                    switch(type2)
                    {
                        case 0 : // temperature
                            valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unit_In_T), 12), true);
                            unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_temperature);
                            spinnerPosition = SteamPropertyActivity.liste_unite_temperature.getPosition(unit_In_T);
                            unite_entree2.setSelection(spinnerPosition,true);
                            break;

                        case 1 : // enthalpy
                            valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.H[0], unit_In_H), 12), true);
                            unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Enthalpy);
                            spinnerPosition = SteamPropertyActivity.liste_unite_Enthalpy.getPosition(unit_In_H);
                            unite_entree2.setSelection(spinnerPosition,true);
                            break;

                        case 2 : // entropy
                            valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.S[0], unit_In_S), 12), true);
                            unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Entropy);
                            spinnerPosition = SteamPropertyActivity.liste_unite_Entropy.getPosition(unit_In_S);
                            unite_entree2.setSelection(spinnerPosition,true);
                            break;

                        case 3 : // volume
                            valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.V[0], unit_In_V), 12), true);
                            unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Volume);
                            spinnerPosition = SteamPropertyActivity.liste_unite_Volume.getPosition(unit_In_V);
                            unite_entree2.setSelection(spinnerPosition,true);
                            break;

                    }
                    break;
            }
        }

        // sélections et définitions des menus déroulants
        choix_entree1.setSelection(type1,true);
        choix_entree2.setSelection(type2,true);

        // Output unit spinners are restored from their own preference keys, separate from the
        // input units. Liquid and vapour columns each keep their own unit while sharing one
        // adapter.
        spinnerPosition = SteamPropertyActivity.liste_unite_temperature.getPosition(unit_Out_T);
        unite_temperature.setSelection(spinnerPosition,true);

        spinnerPosition = SteamPropertyActivity.liste_unite_Pressure.getPosition(unit_Out_P);
        unite_pressure.setSelection(spinnerPosition,true);

        spinnerPosition = SteamPropertyActivity.liste_unite_Enthalpy.getPosition(unit_Out_H);
        unite_enthalpy.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_Enthalpy.getPosition(unit_Out_Hliq);
        unite_LiqEnthalpy.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_Enthalpy.getPosition(unit_Out_Hvap);
        unite_VapEnthalpy.setSelection(spinnerPosition,true);

        spinnerPosition = SteamPropertyActivity.liste_unite_Entropy.getPosition(unit_Out_S);
        unite_entropy.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_Entropy.getPosition(unit_Out_Sliq);
        unite_LiqEntropy.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_Entropy.getPosition(unit_Out_Svap);
        unite_VapEntropy.setSelection(spinnerPosition,true);

        spinnerPosition = SteamPropertyActivity.liste_unite_Quality.getPosition(unit_Out_Q);
        unite_quality.setSelection(spinnerPosition,true);

        spinnerPosition = SteamPropertyActivity.liste_unite_Cp.getPosition(unit_Out_Cp);
        unite_Cp.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_Cp.getPosition(unit_Out_Cpliq);
        unite_LiqCp.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_Cp.getPosition(unit_Out_Cpvap);
        unite_VapCp.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_Cv.getPosition(unit_Out_Cv);
        unite_Cv.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_Cv.getPosition(unit_Out_Cvliq);
        unite_LiqCv.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_Cv.getPosition(unit_Out_Cvvap);
        unite_VapCv.setSelection(spinnerPosition,true);

        spinnerPosition = SteamPropertyActivity.liste_unite_Visco.getPosition(unit_Out_Visco);
        unite_Visco.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_Visco.getPosition(unit_Out_Viscoliq);
        unite_LiqVisco.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_Visco.getPosition(unit_Out_Viscovap);
        unite_VapVisco.setSelection(spinnerPosition,true);

        spinnerPosition = SteamPropertyActivity.liste_unite_Gamma.getPosition(unit_Out_Gamma);
        unite_Gamma.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_Gamma.getPosition(unit_Out_Gammaliq);
        unite_LiqGamma.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_Gamma.getPosition(unit_Out_Gammavap);
        unite_VapGamma.setSelection(spinnerPosition,true);

        spinnerPosition = SteamPropertyActivity.liste_unite_Compressibility.getPosition(unit_Out_Compressibility);
        unite_Compressibility.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_Compressibility.getPosition(unit_Out_Compressibilityvap);
        unite_VapCompressibility.setSelection(spinnerPosition,true);

        spinnerPosition = SteamPropertyActivity.liste_unite_Volume.getPosition(unit_Out_V);
        unite_volume.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_Volume.getPosition(unit_Out_Vliq);
        unite_LiqVolume.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_Volume.getPosition(unit_Out_Vvap);
        unite_VapVolume.setSelection(spinnerPosition,true);

        spinnerPosition = SteamPropertyActivity.liste_unite_IntEnergy.getPosition(unit_Out_U);
        unite_IntEnergy.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_IntEnergy.getPosition(unit_Out_Uliq);
        unite_LiqIntEnergy.setSelection(spinnerPosition,true);
        spinnerPosition = SteamPropertyActivity.liste_unite_IntEnergy.getPosition(unit_Out_Uvap);
        unite_VapIntEnergy.setSelection(spinnerPosition,true);

        // The second state value is restored against the temperature unit list, the same list its
        // spinner uses.
        spinnerPosition = SteamPropertyActivity.liste_unite_temperature.getPosition(unit_Out_State2);
        unite_State2.setSelection(spinnerPosition,true);

        // These are the input units as shown at start, read after all selections are in place.
        // They hold the units in effect before any later change by the user.
        unit1 = unite_entree1.getSelectedItem().toString();
        unit2 = unite_entree2.getSelectedItem().toString();

        // j and k are read back from the spinners rather than taken from type1 and type2, so the
        // titles match what the menus actually show.
        int j = choix_entree1.getSelectedItemPosition();
        int k = choix_entree2.getSelectedItemPosition();

        String [] liste1;
        // liste2 defaults to a single blank entry, so liste2[k] with k=0 still has an element when
        // j matches no case.
        String [] liste2={" "};

        if (saturated.isChecked())
        {
            liste1 = getResources().getStringArray(R.array.choix_entree1_Sat);
            // In saturated mode with temperature or pressure, the second input is hidden. k is
            // forced to 0 so its title comes from the first entry of the saturated list.
            switch (j)
            {
                case 0 : // quality
                    liste2 = getResources().getStringArray(R.array.choix_entree2_Sat);
                    break;
                case 1 : // Temperature
                    liste2 = getResources().getStringArray(R.array.choix_entree2_Sat);
                    k=0;
                    break;
                case 2 : // Pressure
                    liste2 = getResources().getStringArray(R.array.choix_entree2_Sat);
                    k=0;
                    break;
            }
        }
        else
        {
            liste1 = getResources().getStringArray(R.array.choix_entree1);
            switch (j)
            {
                case 0 : // Pressure
                    liste2 = getResources().getStringArray(R.array.choix_entree2P);
                    break;
                case 1 : // Temperature
                    liste2 = getResources().getStringArray(R.array.choix_entree2T);
                    break;
                case 2 : // Entropy
                    liste2 = getResources().getStringArray(R.array.choix_entree2S);
                    break;
            }
        }

        // Saturated temperature and pressure take their titles from the loaded strings rather than
        // from liste1. The saturated menu labels are not used as the field title.
        if (saturated.isChecked() && j==1)
        {
            titreEnter1.setText(Temperature);
        }
        else if (saturated.isChecked() && j==2)
        {
            titreEnter1.setText(Pressure);
        }
        else
        {
            titreEnter1.setText(liste1[j]);
        }

        titreEnter2.setText(liste2[k]);

        // première détermination si valeurs préférences
        try {calculate(false);} catch (Exception ep) {} ;

        // activation des écouteurs
        choix_entree1.setOnItemSelectedListener(modifChoix1);
        choix_entree2.setOnItemSelectedListener(modifChoix2);

        button.setOnClickListener(Calculate);

        saturated.setOnCheckedChangeListener(Sature);

        unite_entree1.setOnItemSelectedListener(modifUnit1);
        unite_entree2.setOnItemSelectedListener(modifUnit2);

        imageEnter1.setOnClickListener(imageEnterClick1);
        imageEnter2.setOnClickListener(imageEnterClick2);

        valeurTemperature.setOnClickListener(clickValeurTemperature);
        valeurTemperature.setOnLongClickListener(longClickValeurTemperature);

        valeurPressure.setOnClickListener(clickValeurPressure);
        valeurPressure.setOnLongClickListener(longClickValeurPressure);

        valeurEnthalpy.setOnClickListener(clickValeurEnthalpy);
        valeurEnthalpy.setOnLongClickListener(longClickValeurEnthalpy);
        valeurLiqEnthalpy.setOnClickListener(clickValeurLiqEnthalpy);
        valeurLiqEnthalpy.setOnLongClickListener(longClickValeurLiqEnthalpy);
        valeurVapEnthalpy.setOnClickListener(clickValeurVapEnthalpy);
        valeurVapEnthalpy.setOnLongClickListener(longClickValeurVapEnthalpy);

        valeurEntropy.setOnClickListener(clickValeurEntropy);
        valeurEntropy.setOnLongClickListener(longClickValeurEntropy);
        valeurLiqEntropy.setOnClickListener(clickValeurLiqEntropy);
        valeurLiqEntropy.setOnLongClickListener(longClickValeurLiqEntropy);
        valeurVapEntropy.setOnClickListener(clickValeurVapEntropy);
        valeurVapEntropy.setOnLongClickListener(longClickValeurVapEntropy);

        valeurQuality.setOnClickListener(clickValeurQuality);
        valeurQuality.setOnLongClickListener(longClickValeurQuality);

        valeurCp.setOnClickListener(clickValeurCp);
        valeurCp.setOnLongClickListener(longClickValeurCp);
        valeurCv.setOnClickListener(clickValeurCv);
        valeurCv.setOnLongClickListener(longClickValeurCv);
        valeurVisco.setOnClickListener(clickValeurVisco);
        valeurVisco.setOnLongClickListener(longClickValeurVisco);
        valeurGamma.setOnClickListener(clickValeurGamma);
        valeurGamma.setOnLongClickListener(longClickValeurGamma);
        valeurCompressibility.setOnClickListener(clickValeurCompressibility);
        valeurCompressibility.setOnLongClickListener(longClickValeurCompressibility);
        valeurEnthalpVapor.setOnClickListener(clickValeurEnthalpVapor);
        valeurEnthalpVapor.setOnLongClickListener(longClickValeurEnthalpVapor);

        valeurLiqCp.setOnClickListener(clickValeurLiqCp);
        valeurLiqCp.setOnLongClickListener(longClickValeurLiqCp);
        valeurVapCp.setOnClickListener(clickValeurVapCp);
        valeurVapCp.setOnLongClickListener(longClickValeurVapCp);
        valeurLiqCv.setOnClickListener(clickValeurLiqCv);
        valeurLiqCv.setOnLongClickListener(longClickValeurLiqCv);
        valeurVapCv.setOnClickListener(clickValeurVapCv);
        valeurVapCv.setOnLongClickListener(longClickValeurVapCv);
        valeurLiqVisco.setOnClickListener(clickValeurLiqVisco);
        valeurLiqVisco.setOnLongClickListener(longClickValeurLiqVisco);
        valeurVapVisco.setOnClickListener(clickValeurVapVisco);
        valeurVapVisco.setOnLongClickListener(longClickValeurVapVisco);
        valeurLiqGamma.setOnClickListener(clickValeurLiqGamma);
        valeurLiqGamma.setOnLongClickListener(longClickValeurLiqGamma);
        valeurVapGamma.setOnClickListener(clickValeurVapGamma);
        valeurVapGamma.setOnLongClickListener(longClickValeurVapGamma);
        valeurVapCompressibility.setOnClickListener(clickValeurVapCompressibility);
        valeurVapCompressibility.setOnLongClickListener(longClickValeurVapCompressibility);

        valeurVolume.setOnClickListener(clickValeurVolume);
        valeurVolume.setOnLongClickListener(longClickValeurVolume);
        valeurLiqVolume.setOnClickListener(clickValeurLiqVolume);
        valeurLiqVolume.setOnLongClickListener(longClickValeurLiqVolume);
        valeurVapVolume.setOnClickListener(clickValeurVapVolume);
        valeurVapVolume.setOnLongClickListener(longClickValeurVapVolume);

        valeurIntEnergy.setOnClickListener(clickValeurIntEnergy);
        valeurIntEnergy.setOnLongClickListener(longClickValeurIntEnergy);
        valeurLiqIntEnergy.setOnClickListener(clickValeurLiqIntEnergy);
        valeurLiqIntEnergy.setOnLongClickListener(longClickValeurLiqIntEnergy);
        valeurVapIntEnergy.setOnClickListener(clickValeurVapIntEnergy);
        valeurVapIntEnergy.setOnLongClickListener(longClickValeurVapIntEnergy);

        valeurState2.setOnClickListener(clickValeurState2);
        valeurState2.setOnLongClickListener(longClickValeurState2);

        volumeDensity.setOnItemSelectedListener(modifVolumeDensity);
        volumeLiqDensity.setOnItemSelectedListener(modifLiqVolumeDensity);
        volumeVapDensity.setOnItemSelectedListener(modifVapVolumeDensity);

        // A single handler serves every output unit spinner. It has to tell the spinners apart by
        // the view it receives.
        unite_temperature.setOnItemSelectedListener(modifUnitS);
        unite_pressure.setOnItemSelectedListener(modifUnitS);
        unite_enthalpy.setOnItemSelectedListener(modifUnitS);
        unite_LiqEnthalpy.setOnItemSelectedListener(modifUnitS);
        unite_VapEnthalpy.setOnItemSelectedListener(modifUnitS);
        unite_entropy.setOnItemSelectedListener(modifUnitS);
        unite_LiqEntropy.setOnItemSelectedListener(modifUnitS);
        unite_VapEntropy.setOnItemSelectedListener(modifUnitS);
        unite_quality.setOnItemSelectedListener(modifUnitS);
        unite_Cp.setOnItemSelectedListener(modifUnitS);
        unite_Cv.setOnItemSelectedListener(modifUnitS);
        unite_Visco.setOnItemSelectedListener(modifUnitS);
        unite_Gamma.setOnItemSelectedListener(modifUnitS);
        unite_Compressibility.setOnItemSelectedListener(modifUnitS);
        unite_EnthalpVapor.setOnItemSelectedListener(modifUnitS);
        unite_LiqCp.setOnItemSelectedListener(modifUnitS);
        unite_VapCp.setOnItemSelectedListener(modifUnitS);
        unite_LiqCv.setOnItemSelectedListener(modifUnitS);
        unite_VapCv.setOnItemSelectedListener(modifUnitS);
        unite_LiqVisco.setOnItemSelectedListener(modifUnitS);
        unite_VapVisco.setOnItemSelectedListener(modifUnitS);
        unite_LiqGamma.setOnItemSelectedListener(modifUnitS);
        unite_VapGamma.setOnItemSelectedListener(modifUnitS);
        unite_VapCompressibility.setOnItemSelectedListener(modifUnitS);
        unite_volume.setOnItemSelectedListener(modifUnitS);
        unite_LiqVolume.setOnItemSelectedListener(modifUnitS);
        unite_VapVolume.setOnItemSelectedListener(modifUnitS);
        unite_IntEnergy.setOnItemSelectedListener(modifUnitS);
        unite_LiqIntEnergy.setOnItemSelectedListener(modifUnitS);
        unite_VapIntEnergy.setOnItemSelectedListener(modifUnitS);
        unite_State2.setOnItemSelectedListener(modifUnitS);

        // Both input fields share one watcher on the inner edit_text of ClearableEditText.
        valeurEnter1.edit_text.addTextChangedListener(textWatcher);
        valeurEnter2.edit_text.addTextChangedListener(textWatcher);

        return v;
	}

}
