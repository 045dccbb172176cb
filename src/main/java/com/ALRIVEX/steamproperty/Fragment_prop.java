package com.ALRIVEX.steamproperty;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

public class Fragment_prop extends Fragment {

	private Spinner choix_entree1 = null;
	private Spinner choix_entree2 = null;
	private Spinner unite_entree1 = null;
	private Spinner  unite_entree2 = null;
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
	private TextView valeurVapGamma = null;
	private TextView valeurVapCompressibility = null;
	private Spinner volumeDensity = null;
	private Spinner volumeLiqDensity = null;
	private Spinner volumeVapDensity = null;
	private TextView valeurVolume = null;
	private TextView valeurLiqVolume = null;
	private TextView valeurVapVolume = null;
	private TextView valeurIntEnergy = null;
	private TextView valeurLiqIntEnergy = null;
	private TextView valeurVapIntEnergy = null;
	private TextView valeurState = null;

	private ClearableEditText valeurEnter1 = null;
	private ClearableEditText valeurEnter2 = null;
	private TextView titreEnter1 = null;
	private TextView titreEnter2 = null;
	private Spinner  unite_temperature = null;
	private Spinner  unite_pressure = null;
	private Spinner  unite_enthalpy = null;
	private Spinner  unite_LiqEnthalpy = null;
	private Spinner  unite_VapEnthalpy = null;
	private Spinner  unite_entropy = null;
	private Spinner  unite_LiqEntropy = null;
	private Spinner  unite_VapEntropy = null;
	private Spinner  unite_quality = null;
	private Spinner  unite_Cp = null;
	private Spinner  unite_Cv = null;
	private Spinner  unite_Visco = null;
	private Spinner  unite_Gamma = null;
	private Spinner  unite_Compressibility = null;
	private Spinner  unite_EnthalpVapor = null;
	private Spinner  unite_LiqCp = null;
	private Spinner  unite_VapCp = null;
	private Spinner  unite_LiqCv = null;
	private Spinner  unite_VapCv = null;
	private Spinner  unite_LiqVisco = null;
	private Spinner  unite_VapVisco = null;
	private Spinner  unite_LiqGamma = null;
	private Spinner  unite_VapGamma = null;
	private Spinner  unite_VapCompressibility = null;
	private Spinner  unite_volume = null;
	private Spinner  unite_LiqVolume = null;
	private Spinner  unite_VapVolume = null;
	private Spinner  unite_IntEnergy = null;
	private Spinner  unite_LiqIntEnergy = null;
	private Spinner  unite_VapIntEnergy = null;
	private CheckBox saturated = null;
	private ImageView imageEnter1 = null;
	private ImageView imageEnter2 = null;
	private TableRow ligneEnter2 = null;
	private TextView texteLiqCompo = null;
	private View ligneTrait3 = null;
	private TextView texteVapCompo = null;

	private TableRow ligneEnthalpyT = null;
	private TableRow ligneEnthalpy = null;
	private TableRow ligneEntropyT = null;
	private TableRow ligneEntropy = null;
	private TableRow ligneQualityT = null;
	private TableRow ligneQuality = null;
	private TableRow ligneVolumeT = null;
	private TableRow ligneVolume = null;
	private TableRow ligneIntEnergyT = null;
	private TableRow ligneIntEnergy = null;
	private TableRow ligneCpT = null;
	private TableRow ligneCp = null;
	private TableRow ligneCvT = null;
	private TableRow ligneCv = null;
	private TableRow ligneViscoT = null;
	private TableRow ligneVisco = null;
	private TableRow ligneGammaT = null;
	private TableRow ligneGamma = null;
	private TableRow ligneCompressibility = null;
	private TableRow ligneCompressibilityT = null;
	private TableRow ligneEnthalpVapor = null;
	private TableRow ligneEnthalpVaporT = null;

	private TableRow ligneLiqCp = null;
	private TableRow ligneVapCp = null;
	private TableRow ligneLiqCv = null;
	private TableRow ligneVapCv = null;
	private TableRow ligneLiqVisco = null;
	private TableRow ligneVapVisco = null;
	private TableRow ligneLiqGamma = null;
	private TableRow ligneVapGamma = null;
	private TableRow ligneVapCompressibility = null;
	private TableRow ligneLiqEnthalpy = null;
	private TableRow ligneVapEnthalpy = null;
	private TableRow ligneLiqEntropy = null;
	private TableRow ligneVapEntropy = null;
	private TableRow ligneLiqIntEnergy = null;
	private TableRow ligneVapIntEnergy = null;
	private TableRow ligneLiqVolume = null;
	private TableRow ligneVapVolume = null;

	private TableRow ligneLiqCpT = null;
	private TableRow ligneVapCpT = null;
	private TableRow ligneLiqCvT = null;
	private TableRow ligneVapCvT = null;
	private TableRow ligneLiqViscoT = null;
	private TableRow ligneVapViscoT = null;
	private TableRow ligneLiqGammaT = null;
	private TableRow ligneVapGammaT = null;
	private TableRow ligneVapCompressibilityT = null;
	private TableRow ligneLiqEnthalpyT = null;
	private TableRow ligneVapEnthalpyT = null;
	private TableRow ligneLiqEntropyT = null;
	private TableRow ligneVapEntropyT = null;
	private TableRow ligneLiqIntEnergyT = null;
	private TableRow ligneVapIntEnergyT = null;
	private TableRow ligneLiqVolumeT = null;
	private TableRow ligneVapVolumeT = null;

	private TableRow ligneState2 = null;
	private TextView texteState2 = null;
	private TextView valeurState2 = null;
	private Spinner unite_State2 = null;

	private ArrayAdapter<CharSequence> liste_choix_entree1;
	private ArrayAdapter<CharSequence> liste_choix_entree2P;
	private ArrayAdapter<CharSequence> liste_choix_entree2T;
	private ArrayAdapter<CharSequence> liste_choix_entree2S;
	private ArrayAdapter<CharSequence> liste_choix_entree1_Sat;
	private ArrayAdapter<CharSequence> liste_choix_entree2_Sat;

	/**
	 * Flags that a unit spinner is about to be changed by code; each listener clears its own flag
	 * on the first event it sees.
	 */
	private boolean modif1=false;
	private boolean modif2=false;
	/**
	 * Last unit applied to each entered value; it acts as the source unit for the next conversion,
	 * so it must always match the unit of the text in the matching field.
	 */
	private String unit1;
	private String unit2;
	private String And;
	private String Error;
	private String Pressure, Between, Temperature, Enthalpy, Entropy, Quality, Volume;
	private String StateR1, StateSub, StateSuper, StateR2;
	private String StateR3, StateR4, StateR_2;
	private String unit_Out_T, unit_Out_P, unit_Out_H, unit_Out_S, unit_Out_Q, unit_Out_State2, unit_Out_Cp, unit_Out_Cv, unit_Out_V, unit_Out_Visco, unit_Out_U, unit_Out_Gamma, unit_Out_Compressibility, unit_Out_EnthalpVapor;
	private String unit_Out_Cpliq, unit_Out_Cvliq, unit_Out_Viscoliq, unit_Out_Uliq, unit_Out_Gammaliq, unit_Out_Hliq, unit_Out_Sliq, unit_Out_Vliq;
	private String unit_Out_Cpvap, unit_Out_Cvvap, unit_Out_Viscovap, unit_Out_Uvap, unit_Out_Gammavap, unit_Out_Compressibilityvap, unit_Out_Hvap, unit_Out_Svap, unit_Out_Vvap;
	private String unit_In_T, unit_In_P, unit_In_H, unit_In_S, unit_In_Q, unit_In_V;
	private String alert_qualite_titre_prop, alert_qualite_text, alert_qualite_keep, alert_qualite_change;
	SteamPropertyActivity mCallback;

	private int spinnerPosition;
	View v;
	Context mContext;


	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};


	// Converts the first entered value from the previous unit to the newly selected one
	private AdapterView.OnItemSelectedListener modifUnit1 = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			try {
				// Skips exactly one selection event when modif1 is set, so a spinner change made
				// by code does not re-convert a value that already matches the new unit; the flag
				// must be set before that programmatic change.
				if (modif1) {
					modif1 = false;
					return;
				}

				int i1 = choix_entree1.getSelectedItemPosition();
				// The previous unit must be captured before unit1 is overwritten, because the
				// conversion reads the value in oldUnit1 and writes it in unit1.
				String oldUnit1 = unit1;
				unit1 = unite_entree1.getSelectedItem().toString();

				double tempValue;
				// An empty or non-numeric field throws here; the catch below swallows it, so unit1
				// is already updated while the text stays unchanged.
				tempValue = Double.parseDouble(valeurEnter1.getText().toString());

				// The meaning of each position in choix_entree1 depends on the saturated checkbox:
				// position 0 is pressure when unchecked and quality when checked, and position 2
				// is entropy when unchecked and pressure when checked.
				if (!saturated.isChecked()) {
					switch (i1) {
						case 0:
							// Each conversion goes through the In_ function to the internal unit
							// and then out to the new unit, formatted to 12 decimals rather than
							// nb_decimal so that repeated unit switches lose little precision.
							valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_pressure(Fct.In_pressure(tempValue, oldUnit1), unit1), 12), true);
							break;
						case 1:
							valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_temperature(Fct.In_temperature(tempValue, oldUnit1), unit1), 12), true);
							break;
						case 2:
							valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_entropy(Fct.In_entropy(tempValue, oldUnit1), unit1), 12), true);
							break;
					}
				}
				else {
					switch (i1) {
						case 0:
							valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_quality(Fct.In_quality(tempValue, oldUnit1), unit1), 12), true);
							break;
						case 1:
							valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_temperature(Fct.In_temperature(tempValue, oldUnit1), unit1), 12), true);
							break;
						case 2:
							valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_pressure(Fct.In_pressure(tempValue, oldUnit1), unit1), 12), true);
							break;
					}
				}
			}
			catch (Exception e) {
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	};


	// Converts the second entered value from the previous unit to the newly selected one
	private AdapterView.OnItemSelectedListener modifUnit2 = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			try {
				// Same one-shot guard as modif1: a unit change made by code for the second input
				// is ignored once, then the flag clears.
				if (modif2) {
					modif2 = false;
					return;
				}

				// The second input's quantity is decided by the pair of positions (i1, i2), so
				// both spinners are read; the same i2 means different quantities under different
				// i1.
				int i1 = choix_entree1.getSelectedItemPosition();
				int i2 = choix_entree2.getSelectedItemPosition();
				String oldUnit2 = unit2;
				unit2 = unite_entree2.getSelectedItem().toString();
				double tempValue = Double.parseDouble(valeurEnter2.getText().toString());

				// In the non-saturated branch, i1 = 0 offers temperature, enthalpy, entropy and
				// volume for i2 0 to 3; i1 = 1 offers volume and entropy; i1 = 2 offers only
				// enthalpy. Any other pair changes nothing.
				if (!saturated.isChecked()) {
					switch (i1) {
						case 0:
							switch (i2) {
								case 0:
									// The second field is formatted with nb_decimal rather than
									// the fixed 12 digits used for the first field.
									valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_temperature(Fct.In_temperature(tempValue, oldUnit2), unit2), SteamPropertyActivity.nb_decimal), true);
									break;
								case 1:
									valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_enthalpy(Fct.In_enthalpy(tempValue, oldUnit2), unit2), SteamPropertyActivity.nb_decimal), true);
									break;
								case 2:
									valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_entropy(Fct.In_entropy(tempValue, oldUnit2), unit2), SteamPropertyActivity.nb_decimal), true);
									break;
								case 3:
									valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_volume(Fct.In_volume(tempValue, oldUnit2), unit2), SteamPropertyActivity.nb_decimal), true);
									break;
							}
							break;

						case 1:
							switch (i2) {
								case 0:
									valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_volume(Fct.In_volume(tempValue, oldUnit2), unit2), SteamPropertyActivity.nb_decimal), true);
									break;
								case 1:
									valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_entropy(Fct.In_entropy(tempValue, oldUnit2), unit2), SteamPropertyActivity.nb_decimal), true);
									break;
							}
							break;

						case 2:
							switch (i2) {
								case 0:
									valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_enthalpy(Fct.In_enthalpy(tempValue, oldUnit2), unit2), SteamPropertyActivity.nb_decimal), true);
									break;
							}
							break;
					}
				}
				else {
					// In saturated mode only i1 = 0 converts the second value; for other positions
					// of the first spinner the second field is left as typed.
					if (i1 == 0) {
						switch (i2) {
							case 0:
								valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_pressure(Fct.In_pressure(tempValue, oldUnit2), unit2), SteamPropertyActivity.nb_decimal), true);
								break;
							case 1:
								valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_temperature(Fct.In_temperature(tempValue, oldUnit2), unit2), SteamPropertyActivity.nb_decimal), true);
								break;
							case 2:
								valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_volume(Fct.In_volume(tempValue, oldUnit2), unit2), SteamPropertyActivity.nb_decimal), true);
								break;
						}
					}
				}
			}
			catch (Exception e) {
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	};

	/**
	 * The three volume/density spinners each delegate to their own handler so that the overall,
	 * liquid and vapour rows can switch between volume and density independently.
	 */
	private AdapterView.OnItemSelectedListener modifVolumeDensity = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1,
								   int arg2, long arg3) {
			setModifVolumeDensity();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	};

	private AdapterView.OnItemSelectedListener modifLiqVolumeDensity = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1,
								   int arg2, long arg3) {
			setModifLiqVolumeDensity();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	};

	private AdapterView.OnItemSelectedListener modifVapVolumeDensity = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1,
								   int arg2, long arg3) {
			setModifVapVolumeDensity();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	};

	/**
	 * Reacts to a selection change by calling setModifUnitS; the selected position is not passed,
	 * so that method must read the spinner state itself.
	 */
	private AdapterView.OnItemSelectedListener modifUnitS = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1,
								   int arg2, long arg3) {
			setModifUnitS();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	};

	private View.OnClickListener Copy = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			showEditDialog();
		}
	};
	/**
	 * Passes true to calculate, so a button press is distinguished from calculations triggered in
	 * other ways.
	 */
	private View.OnClickListener Calculate = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			calculate(true);
		}
	};

}
