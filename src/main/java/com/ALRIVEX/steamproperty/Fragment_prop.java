/*
 * Turns two typed thermodynamic inputs into a full water and steam state, and keeps that state,
 * its display units and the menu choices across restarts. calculate converts the selected pair to
 * SI with the Fct.In_ functions, checks it with a Fct.verif...int call, solves it with the
 * matching Fct.Stm...all call, and copies the eleven results into the [0] working slots of the
 * static arrays of SteamPropertyActivity. It then resets every master slot to Fct.ERR and, for
 * each value that is not the sentinel, draws it, copies it into its master slot and queues it in
 * the default SharedPreferences; a rejected pair returns before any of this happens. setModifUnitS
 * redraws from the master slots when a display unit changes, the tap and long-press handlers read
 * the working slots, and the modif1 and modif2 flags let the unit listeners skip the one event
 * caused by a menu rebuild.
 */
package com.ALRIVEX.steamproperty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

//       Activity associé : SteamPropertyActivity
/**
 * Main property screen. It restores the last inputs, units and results from preferences, builds
 * the input menus for the saturated or non-saturated mode, runs a first calculation, and then
 * wires up every field and selector.
 *
 * It takes two steam property inputs, in single-phase or saturation mode, and shows the steam
 * state held in the static arrays of SteamPropertyActivity: each value converted to the unit
 * picked in its Spinner and formatted with SteamPropertyActivity.nb_decimal decimals.
 */
public class Fragment_prop extends Fragment {


	// Interface components ------------------------------------------------------------------------
	private Spinner choix_entree1 = null;
	/**
	 * Second input-type menu. Its adapter is swapped among liste_choix_entree2P,
	 * liste_choix_entree2T, liste_choix_entree2S and liste_choix_entree2_Sat according to the
	 * first menu and the saturated box, so the same position means a different quantity in each
	 * combination. Every switch on its position elsewhere in this class must follow that mapping.
	 */
	private Spinner choix_entree2 = null;
	// Inputs
	private Spinner unite_entree1 = null;
	/**
	 * Unit menu of the second input. Its adapter is replaced whenever the second quantity changes,
	 * and modifUnit2 rewrites the typed value when the user picks another unit in the same list.
	 */
	private Spinner  unite_entree2 = null;
	// affichage des valeurs calculées
	private TextView valeurTemperature = null;
	/**
	 * Result fields. calculate clears them and then refills them from the working arrays, while
	 * setModifUnitS redraws them from the master arrays. Apart from valeurState, each one gets a
	 * tap handler that toasts the value at 12 decimals and a long-press handler that copies it.
	 */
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
	/**
	 * Volume-or-density selectors for the mixture, liquid and vapour volume rows. At position 0
	 * the row's unit menu gets the volume list, and at any other position the density list; the
	 * three setModif...VolumeDensity methods and updateUnits both apply this rule. All three
	 * selectors share one adapter built in onCreateView.
	 */
	private Spinner volumeDensity = null;
	private Spinner volumeLiqDensity = null;
	private Spinner volumeVapDensity = null;
	private TextView valeurVolume = null;
	private TextView valeurLiqVolume = null;
	private TextView valeurVapVolume = null;
	private TextView valeurIntEnergy = null;
	private TextView valeurLiqIntEnergy = null;
	private TextView valeurVapIntEnergy = null;
	/**
	 * State label chosen from the quality code. The codes -1, 0, 1 and -2 each map to one State...
	 * string, and any other value maps to StateR4. This field has no click listener.
	 */
	private TextView valeurState = null;

	/**
	 * Input fields. Values are read with getText and written either with setText plus a boolean
	 * flag or with setValue. calculate uses setValue to write back the accepted value rounded to
	 * nb_decimal.
	 */
	private ClearableEditText valeurEnter1 = null;
	private ClearableEditText valeurEnter2 = null;
	/**
	 * Titles of the input fields, taken from the string array of the active menu. Saturated
	 * temperature and saturated pressure instead use the Temperature and Pressure labels.
	 */
	private TextView titreEnter1 = null;
	private TextView titreEnter2 = null;
	/**
	 * These spinners choose the display unit for each result field. They are independent of the
	 * input unit spinners.
	 */
	// Spinner des entrées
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
	/**
	 * Saturated-mode box. Its state picks the branch taken in calculate, in both range toasts, in
	 * setModifChoix1 and setModifChoix2, and in the two unit listeners. calculate saves it under
	 * the key sature and onCreateView restores it.
	 */
	private CheckBox saturated = null;
	/**
	 * Warning icons beside the inputs. calculate hides both at the start of each run, and verif
	 * shows them in red or orange from a check code. A tap on either one toasts the allowed range
	 * of that input, given the other.
	 */
	private ImageView imageEnter1 = null;
	private ImageView imageEnter2 = null;
	/**
	 * Row of the second input. It is hidden in saturated mode when the first input is temperature
	 * or pressure, because those cases are solved from one value.
	 */
	private TableRow ligneEnter2 = null;
	// Outputs
	// LigneTableRow
	private TextView texteLiqCompo = null;
	/**
	 * Separator between the liquid and vapour blocks. It is shown and hidden together with
	 * texteLiqCompo and texteVapCompo.
	 */
	private View ligneTrait3 = null;
	private TextView texteVapCompo = null;

	// Set TableRows invisible/visible
	private TableRow ligneEnthalpyT = null;
	/**
	 * Each property has a ...T row and a value row. Every visibility change in this class sets
	 * both rows of a pair to the same value, so any new row pair must be toggled the same way.
	 */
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
	/**
	 * Compressibility rows are visible only for the single-phase codes 1 and -1. calculate hides
	 * them for code 0 and in the two-phase layout.
	 */
	private TableRow ligneCompressibility = null;
	private TableRow ligneCompressibilityT = null;
	/**
	 * Heat-of-vaporisation rows. They are shown only in the two-phase layout, which covers every
	 * code other than 0, 1 and -1, including the saturation-only code -2.
	 */
	private TableRow ligneEnthalpVapor = null;
	private TableRow ligneEnthalpVaporT = null;

	/**
	 * Liquid and vapour property rows, switched as whole blocks by liqCompoVisible and
	 * vapCompoVisible. Only the vapour block has a compressibility pair.
	 */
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

	/**
	 * Row for the temperature gap to saturation. calculate shows it only for codes 0 and 1 and
	 * sets texteState2 to StateSub or StateSuper to match.
	 */
	private TableRow ligneState2 = null;
	private TextView texteState2 = null;
	private TextView valeurState2 = null;
	private Spinner unite_State2 = null;

	//Adaptateur permettant d'afficher les listes à choix des paramètres d'entrée
	private ArrayAdapter<CharSequence> liste_choix_entree1;
	/**
	 * Input-type menus, built once by setListe_choix after mContext is set. In liste_choix_entree1
	 * and liste_choix_entree2P, some drop-down entries are greyed; picking one of those opens the
	 * download dialog instead of being accepted.
	 */
	private ArrayAdapter<CharSequence> liste_choix_entree2P;
	private ArrayAdapter<CharSequence> liste_choix_entree2T;
	private ArrayAdapter<CharSequence> liste_choix_entree2S;
	private ArrayAdapter<CharSequence> liste_choix_entree1_Sat;
	private ArrayAdapter<CharSequence> liste_choix_entree2_Sat;

	/**
	 * Skip flags for the unit listeners. setModifChoix1 and setModifChoix2 set them before they
	 * replace a unit adapter and refill the field in the new unit. The next onItemSelected of
	 * modifUnit1 or modifUnit2 clears the flag and returns, so the refilled value is not converted
	 * a second time.
	 */
	private boolean modif1=false;
	private boolean modif2=false;
	/**
	 * Last unit applied to each entered value; it acts as the source unit for the next conversion,
	 * so it must always match the unit of the text in the matching field. These hold the input
	 * units read back from the spinners once setup is done.
	 */
	private String unit1;
	private String unit2;
	/**
	 * Pieces of the range toasts, assembled as quantity, Between, min, And, max. Error is the text
	 * drawn for any value equal to Fct.ERR.
	 */
	private String And;
	private String Error;
	private String Pressure, Between, Temperature, Enthalpy, Entropy, Quality, Volume;
	/**
	 * Labels chosen by the Qmaster[0] state code when the state text is written.
	 */
	// State labels
	private String StateR1, StateSub, StateSuper, StateR2;
	// les différentes chaines de caractères
	private String StateR3, StateR4, StateR_2;
	// les unités d'affichage puis de saisie
	// Units of the outputs
	private String unit_Out_T, unit_Out_P, unit_Out_H, unit_Out_S, unit_Out_Q, unit_Out_State2, unit_Out_Cp, unit_Out_Cv, unit_Out_V, unit_Out_Visco, unit_Out_U, unit_Out_Gamma, unit_Out_Compressibility, unit_Out_EnthalpVapor;
	/**
	 * Display units of the liquid-side and vapour-side fields. calculate and setModifUnitS refresh
	 * them from their spinners, calculate saves them under the unite_Out_...Liq and ...Vap keys,
	 * and onCreateView reads them back with default units.
	 */
	private String unit_Out_Cpliq, unit_Out_Cvliq, unit_Out_Viscoliq, unit_Out_Uliq, unit_Out_Gammaliq, unit_Out_Hliq, unit_Out_Sliq, unit_Out_Vliq;
	private String unit_Out_Cpvap, unit_Out_Cvvap, unit_Out_Viscovap, unit_Out_Uvap, unit_Out_Gammavap, unit_Out_Compressibilityvap, unit_Out_Hvap, unit_Out_Svap, unit_Out_Vvap;
	// Units of the inputs
	private String unit_In_T, unit_In_P, unit_In_H, unit_In_S, unit_In_Q, unit_In_V;
	/**
	 * Texts of the low-quality dialog, shown by the showEditDialog overload that takes a field and
	 * a quality.
	 */
	private String alert_qualite_titre_prop, alert_qualite_text, alert_qualite_keep, alert_qualite_change;
	/**
	 * Host activity, cast in onCreateView. calculate(true) calls its setClearTransf, and the
	 * download dialog is shown through its fragment manager.
	 */
	SteamPropertyActivity mCallback;

	/**
	 * Scratch index for restoring a saved unit. ArrayAdapter.getPosition returns the index of the
	 * matching string, or -1 when the string is not in the list.
	 */
	private int spinnerPosition;
	/**
	 * Root view inflated in onCreateView; every findViewById in this class goes through it.
	 */
	View v;
	/**
	 * Activity context, used for preferences, toasts, the clipboard and building adapters. It is
	 * set first in onCreateView, before anything needs it.
	 */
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
		// Converts the typed first value when its unit changes. The text is read in oldUnit1,
		// taken to SI by the matching In_ function, and brought back out in the new unit by the
		// Out_ function. For example, a pressure typed while oldUnit1 was bar (a) is carried
		// through SI into the unit just picked and rewritten with 12 decimals, so switching units
		// back and forth loses little precision.
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			try {
				// Set by setModifChoix1 after it swapped the unit list and refilled the field in
				// the new unit. Consuming one event here stops that value from being converted as
				// if it were still in the old unit.
				if (modif1) {
					modif1 = false;
					return;
				}

				// The branch depends on what the first field holds. Single-phase positions 0, 1
				// and 2 are pressure, temperature and entropy; saturated positions are quality,
				// temperature and pressure.
				int i1 = choix_entree1.getSelectedItemPosition();
				// The previous unit is captured before unit1 is overwritten, since it is the
				// source unit of the conversion.
				String oldUnit1 = unit1;
				unit1 = unite_entree1.getSelectedItem().toString();

				double tempValue;
				// A blank or non-numeric field throws here, after unit1 already holds the new
				// unit. The empty catch then leaves the text as it was.
				tempValue = Double.parseDouble(valeurEnter1.getText().toString());

				if (!saturated.isChecked()) {
					switch (i1) {
						case 0:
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
					// Saturated positions differ from the single-phase ones, so the same index
					// picks another converter here: 0 is quality and 2 is pressure.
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
		// Converts the typed second value when its unit changes, through SI as modifUnit1 does,
		// but formatted with nb_decimal decimals. What the value means depends on both menus, so
		// the nested switches must mirror the second-menu adapters chosen in setModifChoix2 and
		// onCreateView.
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			try {
				// Consumes the one event caused by setModifChoix2 replacing the unit list; the
				// field was already written in the new unit.
				if (modif2) {
					modif2 = false;
					return;
				}

				int i1 = choix_entree1.getSelectedItemPosition();
				int i2 = choix_entree2.getSelectedItemPosition();
				// The previous unit is kept as the conversion source before unit2 is updated.
				String oldUnit2 = unit2;
				unit2 = unite_entree2.getSelectedItem().toString();
				// A non-numeric second field stops the conversion here through the empty catch,
				// after unit2 has already been updated.
				double tempValue = Double.parseDouble(valeurEnter2.getText().toString());

				if (!saturated.isChecked()) {
					// Single-phase pairs: after pressure come temperature, enthalpy, entropy and
					// volume; after temperature come volume and entropy; after entropy comes
					// enthalpy only.
					switch (i1) {
						case 0:
							switch (i2) {
								case 0:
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

						// Temperature first: position 0 is volume and 1 is entropy, the order of
						// liste_choix_entree2T.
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

						// Entropy first: the only second quantity is enthalpy.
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
					// In saturated mode only a quality-first input has a visible second field.
					// With temperature or pressure first, nothing is converted.
					if (i1 == 0) {
						switch (i2) {
							case 0:
								// With quality first, the second field holds pressure, temperature
								// or volume, in the order of liste_choix_entree2_Sat.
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
	 * Switches the mixture volume row between volume and density units by swapping its unit
	 * adapter. The listener itself does not recompute any value.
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

	/**
	 * Same switch for the liquid volume row.
	 */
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

	/**
	 * Same switch for the vapour volume row.
	 */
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
	 * Shared by all result unit spinners. Any change reads every display unit and redraws every
	 * result from the master arrays, without a new solve.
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
	 * Calculate button. It passes true, so calculate first calls the activity's setClearTransf;
	 * the start-up call in onCreateView passes false.
	 */
	private View.OnClickListener Calculate = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			calculate(true);
		}
	};

	/**
	 * Toasts the allowed range of the first input, given the second input currently typed. Limits
	 * are computed in SI from Fct bounds and solver functions and then converted into the first
	 * input's unit. Any exception is printed and no toast is shown.
	 */
	private View.OnClickListener imageEnterClick1 = new View.OnClickListener(){
		@Override
		public void onClick(View v) {

			try {
				double value        = 0.0;
				String unit1        = null;
				String unit2        = null;
				double TemperatureMin = 0.0;
				double PressureMin=0;
				double PressureMax=0;

				int entree1 = choix_entree1.getSelectedItemPosition();
				int entree2 = choix_entree2.getSelectedItemPosition();

				// The range can depend on the second value, so it is parsed first. A non-numeric
				// second field throws and ends the handler without a toast, even in the cases that
				// do not use the value.
				double valeur2 = Double.parseDouble(valeurEnter2.getText().toString());

				// These locals shadow the unit1 and unit2 fields. They come straight from the unit
				// menus, so they match the unit of the text now shown.
				unit1 = unite_entree1.getSelectedItem().toString();
				unit2 = unite_entree2.getSelectedItem().toString();

				if(!saturated.isChecked()) {
				    double pMax,pMin;

					switch(entree1) {
					case 0:
					    switch(entree2) {
							case 0:
								value = Fct.In_temperature(valeur2, unit2);
								PressureMin=Fct.Pmin();
								// Temperature second: a temperature above Fct.Tmax2 lowers the
								// pressure ceiling to Fct.Pmax2; otherwise the ceiling is
								// Fct.Pmax. The floor is Fct.Pmin() either way.
								PressureMax = value > Fct.Tmax2 ? Fct.Pmax2 : Fct.Pmax;
								pMin = Fct.Out_pressure(PressureMin, unit1);
								pMax = Fct.Out_pressure(PressureMax, unit1);
								// Both limits are rounded to 4 decimals for the toast, fewer than
								// the 12 used by the value toasts.
								Toast.makeText(mContext.getApplicationContext(), Pressure + " " + Between + " " + Fct.MiseEnForme(pMin, 4) + " " + And + " " + Fct.MiseEnForme(pMax, 4), Toast.LENGTH_LONG).show();
								break;
							case 1:
								value = Fct.In_enthalpy(valeur2, unit2);
								PressureMin=Fct.Pmin();
								// Enthalpy second: the temperature reached at Pmax2 with this
								// enthalpy sets the ceiling, Pmax2 if that temperature is above
								// Tmax2 and Pmax otherwise. Entropy and volume below use the same
								// test through their own solver functions.
								if(Fct.StmPHT2(Fct.Pmax2, value) > Fct.Tmax2) {
									PressureMax = Fct.Pmax2;
								} else {
									PressureMax = Fct.Pmax;
								}
								pMin = Fct.Out_pressure(PressureMin, unit1);
								pMax = Fct.Out_pressure(PressureMax, unit1);
								Toast.makeText(mContext.getApplicationContext(), Pressure + " " + Between + " " + Fct.MiseEnForme(pMin, 4) + " " + And + " " + Fct.MiseEnForme(pMax, 4), Toast.LENGTH_LONG).show();
								break;
							case 2:
								value = Fct.In_entropy(valeur2, unit2);
								PressureMin=Fct.Pmin();
								if(Fct.StmPST2(Fct.Pmax2, value) > Fct.Tmax2) {
									PressureMax = Fct.Pmax2;
								} else {
									PressureMax = Fct.Pmax;
								}
								pMin = Fct.Out_pressure(PressureMin, unit1);
								pMax = Fct.Out_pressure(PressureMax, unit1);
								Toast.makeText(mContext.getApplicationContext(), Pressure + " " + Between + " " + Fct.MiseEnForme(pMin, 4) + " " + And + " " + Fct.MiseEnForme(pMax, 4), Toast.LENGTH_LONG).show();
								break;
							case 3:
								value = Fct.In_volume(valeur2, unit2);
								PressureMin=Fct.Pmin();
								if(Fct.StmPVT2(Fct.Pmax2, value) > Fct.Tmax2) {
									PressureMax = Fct.Pmax2;
								} else {
									PressureMax = Fct.Pmax;
								}
							    pMin = Fct.Out_pressure(PressureMin, unit1);
								pMax = Fct.Out_pressure(PressureMax, unit1);
								    Toast.makeText(mContext.getApplicationContext(), Pressure + " " + Between + " " + Fct.MiseEnForme(pMin, 4) + " " + And + " " + Fct.MiseEnForme(pMax, 4), Toast.LENGTH_LONG).show();
								break;
							}
						break;
					case 1:
					    switch(entree2) {
							case 0:

								// Temperature first: the range is Fct.Tmin to Fct.Tmax whatever
								// the second value is, so valeur2 is parsed but not used.
								TemperatureMin    = Fct.Tmin;
								double temperatureMax = Fct.Tmax;
								pMin = Fct.Out_temperature(TemperatureMin, unit1);
								pMax = Fct.Out_temperature(temperatureMax, unit1);
								Toast.makeText(mContext.getApplicationContext(), Temperature + " " + Between + " " + Fct.MiseEnForme(pMin, 4) + " " + And + " " + Fct.MiseEnForme(pMax, 4), Toast.LENGTH_LONG).show();
								break;
							case 1:
								TemperatureMin    = Fct.Tmin;
								// temperatureMax is declared in case 0 but is in scope here,
								// because all cases share the switch block. This case assigns it
								// before reading it.
								temperatureMax = Fct.Tmax;
								pMin = Fct.Out_temperature(TemperatureMin, unit1);
								pMax = Fct.Out_temperature(temperatureMax, unit1);
								Toast.makeText(mContext.getApplicationContext(), Temperature + " " + Between + " " + Fct.MiseEnForme(pMin, 4) + " " + And + " " + Fct.MiseEnForme(pMax, 4), Toast.LENGTH_LONG).show();
								break;
							}
						break;

					case 2:
					    switch(entree2) {
							case 0:
								// Entropy first with enthalpy second. The maximum entropy lies on
								// the Pmin() isobar. The minimum follows the high-pressure edge of
								// the range, chosen by comparing the enthalpy with the enthalpies
								// at the corners (Pmax, Tmax2), (Pmax2, Tmax2) and (Pmax2, Tmax).
								double entropieMin;
								value = Fct.In_enthalpy(valeur2, unit2);
								double entropieMax = Fct.StmPHS2(Fct.Pmin(), value);
								// Below the first corner enthalpy, the lower entropy sits on the
								// Pmax isobar.
								if(value < Fct.StmPTH2(Fct.Pmax, Fct.Tmax2)) {
									entropieMin = Fct.StmPHS2(Fct.Pmax, value);
								} else {
									// Between the first two corners the edge is the Tmax2
									// isotherm, interpolated in enthalpy. With corner enthalpies
									// 100 and 200, corner entropies 1 and 3 and an enthalpy of
									// 150, the fraction is 0.5 and the minimum is 1 + 0.5 × (3 -
									// 1) = 2.
									if(value < Fct.StmPTH2(Fct.Pmax2, Fct.Tmax2)) {
										// Linear interpolation along the Tmax2 isotherm between Pmax and Pmax2
										entropieMin = (value - Fct.StmPTH2(Fct.Pmax, Fct.Tmax2)) / (Fct.StmPTH2(Fct.Pmax2, Fct.Tmax2) - Fct.StmPTH2(Fct.Pmax, Fct.Tmax2)) * (Fct.StmPTS2(Fct.Pmax2, Fct.Tmax2) - Fct.StmPTS2(Fct.Pmax, Fct.Tmax2)) + Fct.StmPTS2(Fct.Pmax, Fct.Tmax2);
									} else {
										// Up to the enthalpy at (Pmax2, Tmax) the edge is the
										// Pmax2 isobar. Beyond it the minimum is set equal to the
										// maximum, so the toast gives a single value twice.
										if(value < Fct.StmPTH2(Fct.Pmax2, Fct.Tmax)) {
											entropieMin = Fct.StmPHS2(Fct.Pmax2, value);
										} else {
											entropieMin = entropieMax;
										}
									}
								}
								// Bounds stay in SI until here and are converted only for display,
								// into the first input's unit.
								entropieMin=Fct.Out_entropy(entropieMin,unit1);
							   entropieMax=Fct.Out_entropy(entropieMax,unit1);
							   Toast.makeText(mContext.getApplicationContext(), Entropy+" "+Between+" "+Fct.MiseEnForme(entropieMin,4)+" "+And+" "+Fct.MiseEnForme(entropieMax,4), Toast.LENGTH_LONG).show();
								break;
							}
					}
				} else {
				    // Saturated limits do not depend on the second value: quality 0 to 1,
				    // temperature Fct.Tmin to Fct.Tc, pressure Fct.Pmin() to Fct.Pc, each
				    // converted into the first input's unit. Because valeur2 is parsed above, a
				    // non-numeric second field still prevents these toasts.
				    switch(entree1) {
						case 0:
							// Quality limits are the SI values 0 and 1 sent through Out_quality,
							// so the toast shows them in the unit chosen for the first field.
							Toast.makeText(mContext.getApplicationContext(), Quality + " " + Between + " " + Fct.MiseEnForme(Fct.Out_quality(0,unit1), 4) + " " + And + " " + Fct.MiseEnForme(Fct.Out_quality(1,unit1), 4), Toast.LENGTH_LONG).show();
							break;
						case 1:
							// The saturated limits are converted with unit1, the first input's
							// unit, as in the superheated branch above.
							Toast.makeText(mContext.getApplicationContext(), Temperature + " " + Between + " " + Fct.MiseEnForme(Fct.Out_temperature(Fct.Tmin, unit1), 4) + " " + And + " " + Fct.MiseEnForme(Fct.Out_temperature(Fct.Tc, unit1), 4), Toast.LENGTH_LONG).show();
							break;
						case 2:
							Toast.makeText(mContext.getApplicationContext(), Pressure + " " + Between + " " + Fct.MiseEnForme(Fct.Out_pressure(Fct.Pmin(), unit1), 4) + " " + And + " " + Fct.MiseEnForme(Fct.Out_pressure(Fct.Pc, unit1), 4), Toast.LENGTH_LONG).show();
							break;
					}
				}
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Toasts the allowed range of the second input, given the first. The typed first value is
	 * converted to SI because it sets the bounds, and the bounds are converted into the second
	 * input's unit. A non-numeric first field throws and only a stack trace is printed.
	 */
	private View.OnClickListener imageEnterClick2 = new View.OnClickListener(){
		@Override
		public void onClick(View v) {

			try {
				double value = 0.0;
				String unit1="";
				String unit2="";
				double TemperatureMin;
				double PressureMin=0.0;
				double PressureMax=0.0;
				double EnthalpyMin;
				double EnthalpyMax;
				double VolumeMin;
				double VolumeMax;
				double EntropyMin;
				double EntropyMax;
				double TemperatureMax = 0.0;
				int entree1 = choix_entree1.getSelectedItemPosition();
				int entree2 = choix_entree2.getSelectedItemPosition();
				double valeur1 = Double.parseDouble(valeurEnter1.getText().toString());
				// Local unit strings read from the menus; they shadow the fields of the same
				// names.
				unit1 = unite_entree1.getSelectedItem().toString();
				unit2 = unite_entree2.getSelectedItem().toString();

				if(!saturated.isChecked()) {
				    switch(entree1) {
						case 0:
							// Pressure first: the SI pressure is compared with Fct.Pmax2 to choose
							// the upper temperature used by every bound in this case.
							value = Fct.In_pressure(valeur1, unit1);
							switch(entree2) {
								case 0:
									TemperatureMin=Fct.Tmin;
									// A pressure above Pmax2 caps the temperature at Tmax2,
									// otherwise at Tmax; the floor is Tmin.
									TemperatureMax = value > Fct.Pmax2 ? Fct.Tmax2 : Fct.Tmax;
									TemperatureMin=Fct.Out_temperature(TemperatureMin,unit2);
									TemperatureMax=Fct.Out_temperature(TemperatureMax,unit2);
								   Toast.makeText(mContext.getApplicationContext(), Temperature + " " + Between + " " + Fct.MiseEnForme(TemperatureMin, 4) + " " + And + " " + Fct.MiseEnForme(TemperatureMax, 4), Toast.LENGTH_LONG).show();
									break;
								case 1:
									// Enthalpy bounds are the enthalpies on this isobar at Tmin
									// and at the capped temperature. Entropy and volume below use
									// the same two end points with their own functions.
									EnthalpyMin = Fct.StmPTH2(value, Fct.Tmin);

									EnthalpyMax = value > Fct.Pmax2 ? Fct.StmPTH2(value, Fct.Tmax2) : Fct.StmPTH2(value, Fct.Tmax);
									EnthalpyMin=Fct.Out_enthalpy(EnthalpyMin,unit2);
									EnthalpyMax=Fct.Out_enthalpy(EnthalpyMax,unit2);
									Toast.makeText(mContext.getApplicationContext(), Enthalpy + " " + Between + " " + Fct.MiseEnForme(EnthalpyMin, 4) + " " + And + " " + Fct.MiseEnForme(EnthalpyMax, 4), Toast.LENGTH_LONG).show();
									break;
								case 2:
									EntropyMin = Fct.StmPTS2(value, Fct.Tmin);

									EntropyMax = value > Fct.Pmax2 ? Fct.StmPTS2(value, Fct.Tmax2) : Fct.StmPTS2(value, Fct.Tmax);
									EntropyMin=Fct.Out_entropy(EntropyMin,unit2);
									EntropyMax=Fct.Out_entropy(EntropyMax,unit2);
									Toast.makeText(mContext.getApplicationContext(), Entropy + " " + Between + " " + Fct.MiseEnForme(EntropyMin, 4) + " " + And + " " + Fct.MiseEnForme(EntropyMax, 4), Toast.LENGTH_LONG).show();
									break;
								case 3:
									// The volume at Tmin goes into VolumeMin and the one at the
									// capped temperature into VolumeMax, and the toast prints them
									// in that order.
									VolumeMin = Fct.StmPTV2(value, Fct.Tmin);

									VolumeMax = value > Fct.Pmax2 ? Fct.StmPTV2(value, Fct.Tmax2) : Fct.StmPTV2(value, Fct.Tmax);
									VolumeMin=Fct.Out_volume(VolumeMin,unit2);
									VolumeMax=Fct.Out_volume(VolumeMax,unit2);
									Toast.makeText(mContext.getApplicationContext(), Volume + " " + Between + " " + Fct.MiseEnForme(VolumeMin, 4) + " " + And + " " + Fct.MiseEnForme(VolumeMax, 4), Toast.LENGTH_LONG).show();
									break;
								}
							break;
						case 1:
							// Temperature first: the SI temperature, compared with Tmax2, picks
							// Pmax2 or Pmax as the pressure end of each bound.
							value=Fct.In_temperature(valeur1,unit1);
							switch(entree2) {
								case 0:
									// PressureMin and PressureMax are reused here to hold volumes,
									// and in the next case entropies, taken at Pmin() and at the
									// pressure end. The toast prints the high-pressure value
									// first.
									PressureMin = Fct.StmPTV2(Fct.Pmin(), value);
									PressureMax = value > Fct.Tmax2 ? Fct.StmPTV2(Fct.Pmax2, value) : Fct.StmPTV2(Fct.Pmax, value);
									PressureMin=Fct.Out_volume(PressureMin,unit2);
									PressureMax=Fct.Out_volume(PressureMax,unit2);
									Toast.makeText(mContext.getApplicationContext(), Volume + " " + Between + " " + Fct.MiseEnForme(PressureMax, 4) + " " + And + " " + Fct.MiseEnForme(PressureMin, 4), Toast.LENGTH_LONG).show();
									// return is used instead of break: a break would leave only
									// the inner switch, and control would then fall into case 2 of
									// the outer one.
									return;
								case 1:
									PressureMin = Fct.StmPTS2(Fct.Pmin(), value);
									PressureMax = value > Fct.Tmax2 ? Fct.StmPTS2(Fct.Pmax2, value) : Fct.StmPTS2(Fct.Pmax, value);
									PressureMin=Fct.Out_entropy(PressureMin,unit2);
									PressureMax=Fct.Out_entropy(PressureMax,unit2);
									Toast.makeText(mContext.getApplicationContext(), Entropy + " " + Between + " " + Fct.MiseEnForme(PressureMax, 4) + " " + And + " " + Fct.MiseEnForme(PressureMin, 4), Toast.LENGTH_LONG).show();
									return;
						}
							// Other outputs fall through to the next case
						case 2:
							// Entropy first, enthalpy second. This case is reached directly, or by
							// falling through from the temperature case when its second index
							// matched neither case above; in that event valeur1 is read again as
							// an entropy in unit1.
							value=Fct.In_entropy(valeur1,unit1);
							switch(entree2) {
							    case 0:
									// The upper enthalpy follows the high-pressure edge in four
									// pieces: the Pmax isobar, the Tmax2 isotherm, the Pmax2
									// isobar and the Tmax isotherm. The piece is chosen by
									// comparing the entropy with the corner entropies at (Pmax,
									// Tmax2), (Pmax2, Tmax2) and (Pmax2, Tmax).
									if(value < Fct.StmPTS2(Fct.Pmax, Fct.Tmax2)) {
										EnthalpyMax = Fct.StmPSH2(Fct.Pmax, value);
									} else {
										if(value < Fct.StmPTS2(Fct.Pmax2, Fct.Tmax2)) {
											EnthalpyMax = Fct.StmTSH2(Fct.Tmax2,value);
										} else {
											if(value < Fct.StmPTS2(Fct.Pmax2, Fct.Tmax)) {
												EnthalpyMax = Fct.StmPSH2(Fct.Pmax2, value);
											} else {
												EnthalpyMax = Fct.StmTSH2(Fct.Tmax,value);
											}
										}
									}
									// The lower enthalpy lies on the Pmin() isobar. When the
									// entropy is below the entropy there at quality 1, the point
									// is treated as a mixture: the quality for that entropy is
									// found first and the enthalpy is computed from it. Otherwise
									// the enthalpy comes directly from pressure and entropy.
									if(value < Fct.StmPQS2(Fct.Pmin(),1.)) {
										EnthalpyMin = Fct.StmPQH2(Fct.Pmin(),Fct.StmPSQ2(Fct.Pmin(), value));
									} else {
										EnthalpyMin = Fct.StmPSH2(Fct.Pmin(),value);
									}
									EnthalpyMin=Fct.Out_enthalpy(EnthalpyMin,unit2);
									EnthalpyMax=Fct.Out_enthalpy(EnthalpyMax,unit2);
									Toast.makeText(mContext.getApplicationContext(), Enthalpy + " " + Between + " " + Fct.MiseEnForme(EnthalpyMin, 4) + " " + And + " " + Fct.MiseEnForme(EnthalpyMax, 4), Toast.LENGTH_LONG).show();
									break;
							}
							break;
							
					}
				} else {

				    // Saturated mode: only a quality-first input has a second field, so entree1
				    // values 1 and 2 produce no toast.
				    switch(entree1) {
						case 0:
							// The quality is converted to SI, but only the volume bound below uses
							// it.
							value=Fct.In_quality(valeur1,unit1);
							switch(entree2){
							    case 0:
									// Pressure and temperature ranges run from their minimum to
									// Fct.Pc or Fct.Tc, the same for any quality.
									PressureMin=Fct.Pmin();
									PressureMax=Fct.Pc;
									PressureMin=Fct.Out_pressure(PressureMin,unit2);
									PressureMax=Fct.Out_pressure(PressureMax,unit2);
									Toast.makeText(mContext.getApplicationContext(), Pressure + " " + Between + " " + Fct.MiseEnForme(PressureMin, 4) + " " + And + " " + Fct.MiseEnForme(PressureMax, 4), Toast.LENGTH_LONG).show();
									break;
									
								case 1:
									TemperatureMin=Fct.Tmin;
									TemperatureMax=Fct.Tc;
									TemperatureMin=Fct.Out_temperature(TemperatureMin,unit2);
									TemperatureMax=Fct.Out_temperature(TemperatureMax,unit2);
									Toast.makeText(mContext.getApplicationContext(), Temperature + " " + Between + " " + Fct.MiseEnForme(TemperatureMin, 4) + " " + And + " " + Fct.MiseEnForme(TemperatureMax, 4), Toast.LENGTH_LONG).show();
									break;
									
								case 2:
									// The volume range at the given quality lies between the value
									// at Tmin and 1./Fct.Rhoc. min and max put the two in order
									// before they are converted.
									VolumeMin=Math.min(Fct.StmTQV2(Fct.Tmin,value), 1./Fct.Rhoc);
									VolumeMax=Math.max(Fct.StmTQV2(Fct.Tmin,value), 1./Fct.Rhoc);
									VolumeMin=Fct.Out_volume(VolumeMin,unit2);
									VolumeMax=Fct.Out_volume(VolumeMax,unit2);
									Toast.makeText(mContext.getApplicationContext(), Volume + " " + Between + " " + Fct.MiseEnForme(VolumeMin, 4) + " " + And + " " + Fct.MiseEnForme(VolumeMax, 4), Toast.LENGTH_LONG).show();
							}
							break;
							
					}
				}
			}
			catch(Exception e) {
				e.printStackTrace();
			}

			
		}
	};	

	
	/**
	 * Tap toasts the temperature from T[0], the working value of the last run, in the unit chosen
	 * beside it. It uses 12 decimals instead of nb_decimal, so the precision hidden by the field's
	 * rounding can be read.
	 */
	private View.OnClickListener clickValeurTemperature = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			
			String unite = unite_temperature.getSelectedItem().toString();
			Toast.makeText(mContext.getApplicationContext(), Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unite), 12), Toast.LENGTH_LONG).show();
		}
	};
	/**
	 * Long press copies the same 12-decimal string through copyText. Returning true marks the
	 * event as consumed, so the tap handler does not also fire.
	 */
	private View.OnLongClickListener longClickValeurTemperature = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			String unite;
			unite = unite_temperature.getSelectedItem().toString();
			copyText(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unite), 12));
			return true;
		}
	};
	
	/**
	 * Tap on pressure shows P[0] through Out_pressure in the pressure row's own unit.
	 */
	private View.OnClickListener clickValeurPressure = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			
			String unite = unite_pressure.getSelectedItem().toString();
			Toast.makeText(mContext.getApplicationContext(), Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unite), 12),Toast.LENGTH_LONG).show();
		}
	};
	/**
	 * Copies the pressure string, built the same way as the tap toast.
	 */
	private View.OnLongClickListener longClickValeurPressure = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			String unite;
			unite = unite_pressure.getSelectedItem().toString();
			copyText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unite), 12));
			return true;
		}
	};

	/**
	 * Tap on enthalpy shows H[0] in the enthalpy row's unit.
	 */
	private View.OnClickListener clickValeurEnthalpy = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			
			String unite = unite_enthalpy.getSelectedItem().toString();
			Toast.makeText(mContext.getApplicationContext(), Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.H[0], unite), 12),Toast.LENGTH_LONG).show();
		}
	};
	
	/**
	 * Copies the enthalpy string with 12 decimals.
	 */
	private View.OnLongClickListener longClickValeurEnthalpy = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			String unite;
			unite = unite_enthalpy.getSelectedItem().toString();
			copyText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.H[0], unite), 12));
			return true;
		}
	};
	

	

	/**
	 * Tap on liquid enthalpy shows Hliq[0]. calculate fills it only in the two-phase layout;
	 * otherwise it keeps whatever an earlier run or the restore left there.
	 */
	private View.OnClickListener clickValeurLiqEnthalpy = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			
			String unite = unite_LiqEnthalpy.getSelectedItem().toString();
			
			Toast.makeText(mContext.getApplicationContext(), Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hliq[0], unite), 12),Toast.LENGTH_LONG).show();
		}
	};
	
	/**
	 * Copies the liquid enthalpy in the liquid enthalpy row's unit.
	 */
	private View.OnLongClickListener longClickValeurLiqEnthalpy = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			String unite;
			unite = unite_LiqEnthalpy.getSelectedItem().toString();
			copyText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hliq[0], unite), 12));
			return true;
		}
	};
	
	/**
	 * A tap shows the vapour enthalpy; the long-press handler below copies it, as for the other
	 * values.
	 */
	private View.OnClickListener clickValeurVapEnthalpy = new View.OnClickListener(){
		// Uses unite_VapEnthalpy rather than the mixture enthalpy unit, so each enthalpy row keeps
		// its own unit.
		@Override
		public void onClick(View v) {
			
			String unite = unite_VapEnthalpy.getSelectedItem().toString();
			
			Toast.makeText(mContext.getApplicationContext(), Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hvap[0], unite), 12),Toast.LENGTH_LONG).show();
		}
	};

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurVapEnthalpy = new View.OnLongClickListener(){
        // The copied string is rebuilt from Hvap[0], not taken from the field's rounded text.
        @Override
        public boolean onLongClick(View v) {

            String uniteEnergy = unite_VapEnthalpy.getSelectedItem().toString();
            copyText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hvap[0],uniteEnergy),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurEntropy = new View.OnClickListener(){
        // Shows S[0] through Out_entropy in the mixture entropy row's unit.
        @Override
        public void onClick(View v) {
            String uniteEntropy = unite_entropy.getSelectedItem().toString();
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.S[0],uniteEntropy), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurEntropy = new View.OnLongClickListener(){
        // Copies S[0] in the same unit and precision as the toast.
        @Override
        public boolean onLongClick(View v) {

            String uniteEntropy = unite_entropy.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.S[0],uniteEntropy),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurLiqEntropy = new View.OnClickListener(){
        // Shows Sliq[0] in the liquid entropy row's unit.
        @Override
        public void onClick(View v) {
            String uniteSLiq = unite_LiqEntropy.getSelectedItem().toString();
            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.Sliq[0],uniteSLiq), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurLiqEntropy = new View.OnLongClickListener(){
        // As in every copy handler, the text is built again from the working array, here Sliq[0].
        @Override
        public boolean onLongClick(View v) {

            String uniteSLiq = unite_LiqEntropy.getSelectedItem().toString();

            copyText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.Sliq[0],uniteSLiq),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurVapEntropy = new View.OnClickListener(){
        // Shows Svap[0] in the vapour entropy row's unit.
        @Override
        public void onClick(View v) {

            String uniteSVap = unite_VapEntropy.getSelectedItem().toString();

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
        // Shows Q[0] through Out_quality in the quality row's unit.
        @Override
        public void onClick(View v) {

            String uniteQuality = unite_quality.getSelectedItem().toString();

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
        // Shows C[0], the Cp slot of the solver result, through Out_Cp.
        @Override
        public void onClick(View v) {

            String uniteCp = unite_Cp.getSelectedItem().toString();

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
        // Shows Cv[0] through Out_Cv in the Cv row's unit.
        @Override
        public void onClick(View v) {

            String uniteCv = unite_Cv.getSelectedItem().toString();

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
        // Shows Visco[0] through Out_Visco.
        @Override
        public void onClick(View v) {

            String uniteVisco = unite_Visco.getSelectedItem().toString();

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
        // Shows Gamma[0] through Out_Gamma, which also takes the row's unit string.
        @Override
        public void onClick(View v) {

            String uniteGamma = unite_Gamma.getSelectedItem().toString();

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
        // Shows Compressibility[0] through Out_Compressibility.
        @Override
        public void onClick(View v) {

            String uniteCompressibility = unite_Compressibility.getSelectedItem().toString();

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
        // Shows DH[0], the vapour minus liquid enthalpy, through Out_enthalpy in the unit of its
        // own row.
        @Override
        public void onClick(View v) {

            String uniteDHSat = unite_EnthalpVapor.getSelectedItem().toString();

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
        // Shows Cliq[0] with the Cp converter and the liquid Cp unit.
        @Override
        public void onClick(View v) {

            String uniteCPliq = unite_LiqCp.getSelectedItem().toString();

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
        // Shows Cvap[0], the vapour Cp; it is a different slot from Cv[0] and Cvvap[0].
        @Override
        public void onClick(View v) {

            String uniteCPvap = unite_VapCp.getSelectedItem().toString();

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
        // Shows Cvliq[0], the liquid Cv, with the Cv converter.
        @Override
        public void onClick(View v) {

            String uniteCVliq = unite_LiqCv.getSelectedItem().toString();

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
        // Shows Cvvap[0], the vapour Cv.
        @Override
        public void onClick(View v) {

            String uniteCVvap = unite_VapCv.getSelectedItem().toString();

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
        // Shows Viscoliq[0] in the liquid viscosity unit.
        @Override
        public void onClick(View v) {

            String uniteViscoliq = unite_LiqVisco.getSelectedItem().toString();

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
        // Shows Viscovap[0] in the vapour viscosity unit.
        @Override
        public void onClick(View v) {

            String uniteViscovap = unite_VapVisco.getSelectedItem().toString();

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
        // Shows Gammaliq[0].
        @Override
        public void onClick(View v) {

            String uniteGammaliq = unite_LiqGamma.getSelectedItem().toString();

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
        // Shows Gammavap[0].
        @Override
        public void onClick(View v) {

            String uniteGammavap = unite_VapGamma.getSelectedItem().toString();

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
        // Shows Compressibilityvap[0]; the liquid block has no counterpart.
        @Override
        public void onClick(View v) {

            String uniteCompressibilityvap = unite_VapCompressibility.getSelectedItem().toString();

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
        // Shows V[0] with Out_volume and the volume row's unit string. That string comes from the
        // density list when the row's selector is not at position 0.
        @Override
        public void onClick(View v) {

            String uniteVolume = unite_volume.getSelectedItem().toString();

            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.V[0],uniteVolume), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurVolume = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteVolume = unite_volume.getSelectedItem().toString();
            copyText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.V[0],uniteVolume),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurLiqVolume = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteLiqVolume = unite_LiqVolume.getSelectedItem().toString();

            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vliq[0],uniteLiqVolume), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurLiqVolume = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteLiqVolume = unite_LiqVolume.getSelectedItem().toString();
            copyText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vliq[0],uniteLiqVolume),12));

            return true;
        }
    };

    /* Click on a value: show it */
    private View.OnClickListener clickValeurVapVolume = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String uniteVapVolume = unite_VapVolume.getSelectedItem().toString();

            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vvap[0],uniteVapVolume), 12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it */
    private View.OnLongClickListener longClickValeurVapVolume = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteVapVolume = unite_VapVolume.getSelectedItem().toString();
            copyText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vvap[0],uniteVapVolume),12));

            return true;
        }
    };

    /* Click on a value: show it (internal energy computed as H - P*V) */
    private View.OnClickListener clickValeurIntEnergy = new View.OnClickListener(){
        // P·V is multiplied by 1e3 here, as in calculate and setModifUnitS, so the tap value
        // matches the field apart from rounding.
        @Override
        public void onClick(View v) {

            String uniteIntEnergy = unite_IntEnergy.getSelectedItem().toString();

            Toast.makeText(mContext.getApplicationContext(),Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.H[0] - SteamPropertyActivity.P[0] * SteamPropertyActivity.V[0] * 1e3,uniteIntEnergy),12),Toast.LENGTH_LONG).show();
        }
    };

    /* Long click on a value: copy it (internal energy computed as H - P*V) */
    private View.OnLongClickListener longClickValeurIntEnergy = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {

            String uniteIntEnergy = unite_IntEnergy.getSelectedItem().toString();
            copyText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.H[0] - SteamPropertyActivity.P[0] * SteamPropertyActivity.V[0] * 1e3,uniteIntEnergy),12));

            return true;
        }
    };

    /**
     * Liquid internal energy, Hliq - P·Vliq·1000, rebuilt from the working arrays on each tap. The
     * pressure is the single P[0], shared by both phases.
     */
    private Button.OnClickListener clickValeurLiqIntEnergy = new Button.OnClickListener() {
        @Override
        public void onClick(View v) {
            String unit = unite_LiqIntEnergy.getSelectedItem().toString();
            double IntEnergy = SteamPropertyActivity.Hliq[0] - SteamPropertyActivity.P[0] * SteamPropertyActivity.Vliq[0]*1000;
            String sortie=Fct.MiseEnForme(Fct.Out_enthalpy(IntEnergy,unit),12);
            Toast.makeText(mContext.getApplicationContext(), sortie, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Copies the same liquid internal energy string.
     */
    private Button.OnLongClickListener longClickValeurLiqIntEnergy = new Button.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            String unit = unite_LiqIntEnergy.getSelectedItem().toString();
            double IntEnergy = SteamPropertyActivity.Hliq[0] - SteamPropertyActivity.P[0] * SteamPropertyActivity.Vliq[0]*1000;
            String sortie=Fct.MiseEnForme(Fct.Out_enthalpy(IntEnergy,unit),12);
            copyText(sortie);
            return true;
        }
    };

    /**
     * Vapour internal energy, Hvap - P·Vvap·1000, using the same shared pressure.
     */
    private Button.OnClickListener clickValeurVapIntEnergy = new Button.OnClickListener() {
        @Override
        public void onClick(View v) {
            String unit = unite_VapIntEnergy.getSelectedItem().toString();
            double IntEnergy = SteamPropertyActivity.Hvap[0] - SteamPropertyActivity.P[0] * SteamPropertyActivity.Vvap[0]*1000;
            String sortie=Fct.MiseEnForme(Fct.Out_enthalpy(IntEnergy,unit),12);
            Toast.makeText(mContext.getApplicationContext(), sortie, Toast.LENGTH_LONG).show();
        }
    };

    private Button.OnLongClickListener longClickValeurVapIntEnergy = new Button.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            String unit = unite_VapIntEnergy.getSelectedItem().toString();
            double IntEnergy = SteamPropertyActivity.Hvap[0] - SteamPropertyActivity.P[0] * SteamPropertyActivity.Vvap[0]*1000;
            String sortie=Fct.MiseEnForme(Fct.Out_enthalpy(IntEnergy,unit),12);
            copyText(sortie);
            return true;
        }
    };

    /**
     * Gap between the saturation temperature StmPT2(P) and T. Math.abs lets one expression serve
     * both subcooling and superheat: a saturation temperature of 100 with T at 80, or with T at
     * 120, gives 20 either way, converted with Out_diffTemperature.
     */
    private Button.OnClickListener clickValeurState2 = new Button.OnClickListener() {
        @Override
        public void onClick(View v) {
            String unit = unite_State2.getSelectedItem().toString();
            double State2=Fct.StmPT2(SteamPropertyActivity.P[0])-SteamPropertyActivity.T[0];
            State2=Math.abs(State2);
            String sortie=Fct.MiseEnForme(Fct.Out_diffTemperature(State2,unit),12);
            Toast.makeText(mContext.getApplicationContext(), sortie, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Copies the same absolute gap.
     */
    private Button.OnLongClickListener longClickValeurState2 = new Button.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            String unit = unite_State2.getSelectedItem().toString();
            double State2=Fct.StmPT2(SteamPropertyActivity.P[0])-SteamPropertyActivity.T[0];
            State2=Math.abs(State2);
            String sortie=Fct.MiseEnForme(Fct.Out_diffTemperature(State2,unit),12);
            copyText(sortie);
            return true;
        }
    };

    /**
     * Each selection in the first menu runs setModifChoix1.
     */
    private Spinner.OnItemSelectedListener modifChoix1 = new Spinner.OnItemSelectedListener(){
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int index, long id) {
            setModifChoix1();
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Each selection in the second menu runs setModifChoix2.
     */
    private Spinner.OnItemSelectedListener modifChoix2 = new Spinner.OnItemSelectedListener(){
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int index, long id) {
            setModifChoix2();
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Checking the box swaps the first menu to the saturated list and writes 0 in the first field,
     * the same start value setModifChoix1 gives a fresh quality field. Unchecking puts back the
     * single-phase list. Neither branch recalculates.
     */
    private CheckBox.OnCheckedChangeListener Sature=new CheckBox.OnCheckedChangeListener(){
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
            if (saturated.isChecked()){
                choix_entree1.setAdapter(liste_choix_entree1_Sat);
                valeurEnter1.setText("0",true);
            }else{
                choix_entree1.setAdapter(liste_choix_entree1);}
        }
    };

    /**
     * Builds the screen in a fixed order: views and adapters, label strings, saved results into
     * the master and working arrays, saved units and menu positions, titles, a first
     * calculate(false), and last the listeners. Because listeners come last, none of them is
     * registered while the restore steps set menus, units and fields.
     */
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        mContext = getActivity();
        // The cast ties this fragment to SteamPropertyActivity; mCallback serves setClearTransf
        // and provides the fragment manager for the download dialog.
        mCallback=(SteamPropertyActivity) getActivity();
		v =inflater.inflate(R.layout.fragment_prop, container, false);

        // Default SharedPreferences, the same store calculate writes, so a restart shows the last
        // saved result.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        choix_entree1 = (Spinner) v.findViewById(R.id.choix_entree1);
        choix_entree2 = (Spinner) v.findViewById(R.id.choix_entree2);

        volumeDensity = (Spinner) v.findViewById(R.id.volumeDensity);
        // One adapter built from R.array.density_volume serves all three volume/density selectors.
        ArrayAdapter<CharSequence> listevolumeDensity = ArrayAdapter.createFromResource(mContext, R.array.density_volume, R.layout.spinnertext2);
        listevolumeDensity.setDropDownViewResource(R.layout.spinnertext_list2);
        volumeDensity.setAdapter(listevolumeDensity);

        volumeLiqDensity = (Spinner) v.findViewById(R.id.volumeLiqDensity);
        volumeLiqDensity.setAdapter(listevolumeDensity);

        volumeVapDensity = (Spinner) v.findViewById(R.id.volumeVapDensity);
        volumeVapDensity.setAdapter(listevolumeDensity);

        // The input-menu adapters must exist before the restore below hands them to choix_entree1
        // and choix_entree2.
        setListe_choix();

        //charger les chaines de caractères
        StateR_2 = getString(R.string.StateR_2);
        // Labels are loaded before the first calculate, which copies a state label into State and
        // draws Error for failed values.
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
        // Texts for the low-quality dialog that calculate can raise.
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

        // The input unit menus get their adapters in the restore switch below, according to the
        // saved input types.
        unite_entree1 = (Spinner) v.findViewById(R.id.unite_entree1);
        unite_entree2 = (Spinner) v.findViewById(R.id.unite_entree2);

        // bouton de calcul
        AppCompatButton button = (AppCompatButton) v.findViewById(R.id.calculate);

        // création spinners pour choix unités sorties
        unite_temperature = (Spinner) v.findViewById(R.id.unite_temperature);
        // Result unit menus take the unit lists held statically by SteamPropertyActivity. Rows of
        // one quantity share a list; the three enthalpy rows, for example, share
        // liste_unite_Enthalpy.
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
        unite_volume.setAdapter(SteamPropertyActivity.liste_unite_Volume);
        unite_LiqVolume = (Spinner) v.findViewById(R.id.unite_LiqVolume);
        unite_LiqVolume.setAdapter(SteamPropertyActivity.liste_unite_Volume);
        unite_VapVolume = (Spinner) v.findViewById(R.id.unite_VapVolume);
        unite_VapVolume.setAdapter(SteamPropertyActivity.liste_unite_Volume);

        unite_IntEnergy = (Spinner) v.findViewById(R.id.unite_IntEnergy);
        unite_IntEnergy.setAdapter(SteamPropertyActivity.liste_unite_IntEnergy);
        unite_LiqIntEnergy = (Spinner) v.findViewById(R.id.unite_LiqIntEnergy);
        unite_LiqIntEnergy.setAdapter(SteamPropertyActivity.liste_unite_IntEnergy);
        unite_VapIntEnergy = (Spinner) v.findViewById(R.id.unite_VapIntEnergy);
        unite_VapIntEnergy.setAdapter(SteamPropertyActivity.liste_unite_IntEnergy);

        saturated = (CheckBox) v.findViewById(R.id.saturated);

        // Warning icons, hidden below until verif shows one.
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

        ligneState2 = (TableRow) v.findViewById(R.id.ligneState2);
        texteState2 = (TextView) v.findViewById(R.id.texteState2);
        valeurState2 = (TextView) v.findViewById(R.id.valeurState2);
        unite_State2 = (Spinner) v.findViewById(R.id.unite_State2);
        // The temperature-gap row reuses the temperature unit list, but its values go through
        // Out_diffTemperature instead of Out_temperature.
        unite_State2.setAdapter(SteamPropertyActivity.liste_unite_temperature);

        // Invisible au début
        imageEnter1.setVisibility(View.INVISIBLE);
        imageEnter2.setVisibility(View.INVISIBLE);

        // lecture préférences
        try { SteamPropertyActivity.Tmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("Temperature", (float) 353.15))); }
              catch (Exception ea) { SteamPropertyActivity.Tmaster[0] = 353.15; }

        // Each saved value goes through Float.toString before Double.parseDouble, so the double
        // gets the float's short decimal form. A stored 0.1f becomes 0.1, not the
        // 0.10000000149011612 that a plain widening would give. A failed read falls back to a
        // fixed value.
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

        // This key holds the state code as well as mixture qualities, so codes such as -1 or -2
        // come back through it too.
        try { SteamPropertyActivity.Qmaster[0] = Double.parseDouble(Float.toString(prefs.getFloat("Quality", (float) 0.000000))); }
              catch (Exception ea) { SteamPropertyActivity.Qmaster[0] = 0.0; }

        // The state label is stored as text; a missing key gives null.
        try { SteamPropertyActivity.Statemaster[0] = prefs.getString("State", null); }
              catch (Exception ea) { SteamPropertyActivity.Statemaster[0] = null; }

        // The working arrays start equal to the restored masters, so the first field values, the
        // tap handlers and the first calculate have data before the user acts.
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
            // The decimal count is saved as text. Parsing it through Double.valueOf lets both "4"
            // and "4.0" give 4, and anything unreadable falls back to 4.
            SteamPropertyActivity.nb_decimal = (int) Double.valueOf(prefs.getString("Nb_decimal_Pref", "4")).doubleValue();
        }
        catch (Exception e)
        {
            SteamPropertyActivity.nb_decimal = 4;
        }

        // Saved display units, each with a default. Each string must equal an entry of the
        // matching unit list, or getPosition will not find it when the menus are restored.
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
        unit_Out_Viscovap = prefs.getString("unite_Out_ViscoVap", "cP");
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

        // Saved input units. They pick the unit of each restored input and, later, the unit
        // offered when an input type is selected.
        unit_In_T = prefs.getString("unite_In_temperature", "°C");
        unit_In_P = prefs.getString("unite_In_pressure", "bar (a)");
        unit_In_H = prefs.getString("unite_In_enthalpy", "kJ/kg");
        unit_In_S = prefs.getString("unite_In_entropy", "kJ/kg/K");
        unit_In_Q = prefs.getString("unite_In_quality", "%");
        unit_In_V = prefs.getString("unite_In_volume", "m3/kg");

        unit_Out_State2 = prefs.getString("unite_Out_State2", "°C");

        // Mode and menu positions that calculate saved under sature, type_In1 and type_In2.
        boolean sature = prefs.getBoolean("sature", false);
        int type1 =  prefs.getInt("type_In1", 0);
        int type2 =  prefs.getInt("type_In2", 0);

        // Sature is attached only at the end, so checking the box here neither swaps the menu nor
        // resets the field.
        saturated.setChecked(sature);
        // These selections are made before the right adapters are set below; they are made again
        // once the adapters are in place.
        choix_entree1.setSelection(type1, true);
        choix_entree2.setSelection(type2, true);

        if (sature)
        {
            // Saturated restore, with position 0 quality, 1 temperature and 2 pressure. Each field
            // is written from the working arrays in the saved input unit with 12 decimals, and its
            // unit menu is set to that unit.
            choix_entree1.setAdapter(liste_choix_entree1_Sat);
            switch (type1)
            {
                case 0 : // quality

                    // The quality comes from Q[0], which holds the restored code or quality.
                    valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_quality(SteamPropertyActivity.Q[0], unit_In_Q), 12) , false);

                    unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_Quality);
                    spinnerPosition = SteamPropertyActivity.liste_unite_Quality.getPosition(unit_In_Q);
                    unite_entree1.setSelection(spinnerPosition,true);
                    choix_entree2.setVisibility(View.VISIBLE);
                    ligneEnter2.setVisibility(View.VISIBLE);
                    choix_entree2.setAdapter(liste_choix_entree2_Sat);
                    // Second input for quality first: position 0 pressure, 1 temperature, 2
                    // volume.
                    switch (type2)
                    {
                        case 0 : // pressure
                            valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_In_P), 12) , false);
                            unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Pressure);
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

                case 1 : // temperature
                    valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unit_In_T), 12) , true);
                    unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_temperature);
                    spinnerPosition = SteamPropertyActivity.liste_unite_temperature.getPosition(unit_In_T);
                    unite_entree1.setSelection(spinnerPosition,true);

                    // Temperature alone needs no second input, so the row is hidden. The second
                    // field still gets the pressure, because calculate parses both fields before
                    // it checks the mode and stops with code -10 on a non-number.
                    choix_entree2.setVisibility(View.GONE);
                    ligneEnter2.setVisibility(View.GONE);

                    valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_In_P), 12), false);
                    unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Pressure);
                    spinnerPosition = SteamPropertyActivity.liste_unite_Pressure.getPosition(unit_In_P);
                    unite_entree2.setSelection(spinnerPosition,true);
                    break;

                case 2 : // pressure
                    valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_In_P), 12) , true);
                    unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_Pressure);
                    spinnerPosition = SteamPropertyActivity.liste_unite_Pressure.getPosition(unit_In_P);
                    unite_entree1.setSelection(spinnerPosition,true);

                    choix_entree2.setVisibility(View.GONE);
                    ligneEnter2.setVisibility(View.GONE);

                    // As for temperature, the hidden second field is given a number so that
                    // calculate can parse it.
                    valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_In_P), 12) , false);
                    unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Pressure);
                    spinnerPosition = SteamPropertyActivity.liste_unite_Pressure.getPosition(unit_In_P);
                    unite_entree2.setSelection(spinnerPosition,true);
                    break;
            }
        }
        else
        {
            // Single-phase restore, with position 0 pressure, 1 temperature and 2 entropy, each
            // with its own second menu.
            choix_entree1.setAdapter(liste_choix_entree1);

            switch (type1)
            {
                case 2 : // entropy
                    valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.S[0], unit_In_S), 12) , true);
                    unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_Entropy);
                    spinnerPosition = SteamPropertyActivity.liste_unite_Entropy.getPosition(unit_In_S);
                    unite_entree1.setSelection(spinnerPosition,true);

                    choix_entree2.setVisibility(View.VISIBLE);
                    // After entropy, only enthalpy can follow.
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
                    // After temperature, the second menu offers volume and then entropy.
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

                case 0 : // pressure
                    valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_In_P), 12) , true);
                    // Pressure first: the second menu offers temperature, enthalpy, entropy and
                    // volume, and the second row is made visible.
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
        // Repeated now that each menu has its final adapter, so the saved positions refer to the
        // right lists.
        choix_entree2.setSelection(type2,true);

        // The display unit menus are set to the saved units. Their listener is not attached yet,
        // so the unit_Out_ strings keep the values read above.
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

        // The temperature-gap row looks up its unit in the temperature list it shares.
        spinnerPosition = SteamPropertyActivity.liste_unite_temperature.getPosition(unit_Out_State2);
        unite_State2.setSelection(spinnerPosition,true);

        // unit1 and unit2 start as the units now shown; they are the source units for the first
        // conversion in modifUnit1 and modifUnit2.
        unit1 = unite_entree1.getSelectedItem().toString();
        unit2 = unite_entree2.getSelectedItem().toString();

        // Titles are taken from the current positions in the string arrays of the active menus.
        int j = choix_entree1.getSelectedItemPosition();
        int k = choix_entree2.getSelectedItemPosition();

        String [] liste1;
        // A one-blank array, used when the first position matches no case.
        String [] liste2={" "};

        if (saturated.isChecked())
        {
            liste1 = getResources().getStringArray(R.array.choix_entree1_Sat);
            switch (j)
            {
                case 0 : // quality
                    liste2 = getResources().getStringArray(R.array.choix_entree2_Sat);
                    break;
                case 1 : // Temperature
                    liste2 = getResources().getStringArray(R.array.choix_entree2_Sat);
                    // With temperature or pressure alone the second menu is hidden, so index 0 is
                    // used for the second title.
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

        // Saturated temperature and pressure use the label strings as titles; every other case
        // uses the first menu's array.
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
        // Listeners are attached only now, after the restore and the first calculation.
        choix_entree2.setOnItemSelectedListener(modifChoix2);

        button.setOnClickListener(Calculate);

        saturated.setOnCheckedChangeListener(Sature);

        // The unit listeners are attached after unit1 and unit2 were read, so their first
        // conversion starts from the unit actually shown.
        unite_entree1.setOnItemSelectedListener(modifUnit1);
        unite_entree2.setOnItemSelectedListener(modifUnit2);

        // A tap on a warning icon toasts the allowed range for that input.
        imageEnter1.setOnClickListener(imageEnterClick1);
        imageEnter2.setOnClickListener(imageEnterClick2);

        // A tap toasts a value at 12 decimals, and a long press copies it.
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

        // The volume/density selectors only swap the unit list of their row.
        volumeDensity.setOnItemSelectedListener(modifVolumeDensity);
        volumeLiqDensity.setOnItemSelectedListener(modifLiqVolumeDensity);
        volumeVapDensity.setOnItemSelectedListener(modifVapVolumeDensity);

        // One listener, modifUnitS, serves every result unit menu, including the temperature-gap
        // one.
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

        valeurEnter1.edit_text.addTextChangedListener(textWatcher);
        valeurEnter2.edit_text.addTextChangedListener(textWatcher);

        return v;
	}

    /**
     * Gives the mixture volume row the volume list at selector position 0 and the density list at
     * any other position. Only the adapter changes here.
     */
    private void setModifVolumeDensity() {
        if (volumeDensity.getSelectedItemPosition() == 0) {
            unite_volume.setAdapter(SteamPropertyActivity.liste_unite_Volume);
        } else {
            unite_volume.setAdapter(SteamPropertyActivity.liste_unite_Density);
        }
    }

    /**
     * Same rule for the liquid volume row.
     */
    private void setModifLiqVolumeDensity() {
        if (volumeLiqDensity.getSelectedItemPosition() == 0) {
            unite_LiqVolume.setAdapter(SteamPropertyActivity.liste_unite_Volume);
        } else {
            unite_LiqVolume.setAdapter(SteamPropertyActivity.liste_unite_Density);
        }
    }

    /**
     * Same rule for the vapour volume row.
     */
    private void setModifVapVolumeDensity() {
        if (volumeVapDensity.getSelectedItemPosition() == 0) {
            unite_VapVolume.setAdapter(SteamPropertyActivity.liste_unite_Volume);
        } else {
            unite_VapVolume.setAdapter(SteamPropertyActivity.liste_unite_Density);
        }
    }

    /**
     * Redraws the results from the master arrays in the units now selected. A master equal to
     * Fct.ERR is drawn as Error, and optional properties equal to -1 are drawn empty. An exception
     * anywhere ends the redraw at that point, because the catch is empty.
     */
    private void setModifUnitS() {

        try {

            // Every unit string is read first, so all the branches below use the new selection.
            unit_Out_T = unite_temperature.getSelectedItem().toString();
            unit_Out_P = unite_pressure.getSelectedItem().toString();
            unit_Out_H = unite_enthalpy.getSelectedItem().toString();
            unit_Out_Hliq = unite_LiqEnthalpy.getSelectedItem().toString();
            unit_Out_Hvap = unite_VapEnthalpy.getSelectedItem().toString();
            unit_Out_S = unite_entropy.getSelectedItem().toString();
            unit_Out_Sliq = unite_LiqEntropy.getSelectedItem().toString();
            unit_Out_Svap = unite_VapEntropy.getSelectedItem().toString();
            unit_Out_Q = unite_quality.getSelectedItem().toString();
            unit_Out_EnthalpVapor = unite_EnthalpVapor.getSelectedItem().toString();
            unit_Out_Cp = unite_Cp.getSelectedItem().toString();
            unit_Out_Cpliq = unite_LiqCp.getSelectedItem().toString();
            unit_Out_Cpvap = unite_VapCp.getSelectedItem().toString();
            unit_Out_Cv = unite_Cv.getSelectedItem().toString();
            unit_Out_Cvliq = unite_LiqCv.getSelectedItem().toString();
            unit_Out_Cvvap = unite_VapCv.getSelectedItem().toString();
            unit_Out_Visco = unite_Visco.getSelectedItem().toString();
            unit_Out_Viscoliq = unite_LiqVisco.getSelectedItem().toString();
            unit_Out_Viscovap = unite_VapVisco.getSelectedItem().toString();
            unit_Out_Gamma = unite_Gamma.getSelectedItem().toString();
            unit_Out_Gammaliq = unite_LiqGamma.getSelectedItem().toString();
            unit_Out_Gammavap = unite_VapGamma.getSelectedItem().toString();
            unit_Out_Compressibility = unite_Compressibility.getSelectedItem().toString();
            unit_Out_Compressibilityvap = unite_VapCompressibility.getSelectedItem().toString();
            unit_Out_V = unite_volume.getSelectedItem().toString();
            unit_Out_Vliq = unite_LiqVolume.getSelectedItem().toString();
            unit_Out_Vvap = unite_VapVolume.getSelectedItem().toString();
            unit_Out_U = unite_IntEnergy.getSelectedItem().toString();
            unit_Out_Uliq = unite_LiqIntEnergy.getSelectedItem().toString();
            unit_Out_Uvap = unite_VapIntEnergy.getSelectedItem().toString();
            unit_Out_State2 = unite_State2.getSelectedItem().toString();


            // The state label is rebuilt from the Qmaster code using the label strings, not taken
            // from the saved text.
            if (SteamPropertyActivity.Qmaster[0] == -1) {
                SteamPropertyActivity.Statemaster[0] = StateR3;
            } else if (SteamPropertyActivity.Qmaster[0] == 0) {
                SteamPropertyActivity.Statemaster[0] = StateR1;
            } else if (SteamPropertyActivity.Qmaster[0] == 1) {
                SteamPropertyActivity.Statemaster[0] = StateR2;
            } else if (SteamPropertyActivity.Qmaster[0] == -2) {
                SteamPropertyActivity.Statemaster[0] = StateR_2;
            } else {
                SteamPropertyActivity.Statemaster[0] = StateR4;
            }
            // The rebuilt label is also stored back into Statemaster.
            valeurState.setText(SteamPropertyActivity.Statemaster[0]);

            // Fct.ERR marks a value that could not be computed
            if (SteamPropertyActivity.Tmaster[0] == Fct.ERR) {
                valeurTemperature.setText(Error);
            } else {
                // Each main value is converted from its SI master into the chosen unit and rounded
                // to nb_decimal.
                valeurTemperature.setText(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.Tmaster[0], unit_Out_T), SteamPropertyActivity.nb_decimal));
            }

            if (SteamPropertyActivity.Pmaster[0] == Fct.ERR) {
                valeurPressure.setText(Error);
            } else {
                valeurPressure.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.Pmaster[0], unit_Out_P), SteamPropertyActivity.nb_decimal));
            }

            if (SteamPropertyActivity.Hmaster[0] == Fct.ERR) {
                valeurEnthalpy.setText(Error);
            } else {
                valeurEnthalpy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hmaster[0], unit_Out_H), SteamPropertyActivity.nb_decimal));
            }

            if (SteamPropertyActivity.Smaster[0] == Fct.ERR) {
                valeurEntropy.setText(Error);
            } else {
                valeurEntropy.setText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.Smaster[0], unit_Out_S), SteamPropertyActivity.nb_decimal));
            }

            if (SteamPropertyActivity.Qmaster[0] == Fct.ERR) {
                valeurQuality.setText(Error);
            } else {
                // Code -1 is drawn as NA instead of being converted as a quality.
                if (SteamPropertyActivity.Q[0] == -1) {
                    valeurQuality.setText("NA");
                } else {
                    valeurQuality.setText(Fct.MiseEnForme(Fct.Out_quality(SteamPropertyActivity.Qmaster[0], unit_Out_Q), SteamPropertyActivity.nb_decimal));
                }
            }

            if (SteamPropertyActivity.Vmaster[0] == Fct.ERR) {
                valeurVolume.setText(Error);
            } else {
                valeurVolume.setText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vmaster[0], unit_Out_V), SteamPropertyActivity.nb_decimal));
                // Internal energy is drawn next to a valid volume, as H - V·P·1000 from the
                // masters, the same expression calculate uses.
                valeurIntEnergy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hmaster[0] - SteamPropertyActivity.Vmaster[0] * SteamPropertyActivity.Pmaster[0] * 1e3, unit_Out_U), SteamPropertyActivity.nb_decimal));
            }


            // Codes 0, 1 and -1 have single-phase properties; any other code has the liquid and
            // vapour blocks instead.
            if ((SteamPropertyActivity.Qmaster[0] == 0) || (SteamPropertyActivity.Q[0] == 1) || (SteamPropertyActivity.Qmaster[0] == -1)) {
                if (SteamPropertyActivity.Cmaster[0] == Fct.ERR) {
                    valeurCp.setText(Error);
                } else {
                    // A value of -1 means the property is not available and is drawn as an empty
                    // field.
                    if (SteamPropertyActivity.Cmaster[0] == -1) {
                        valeurCp.setText("");
                    } else {
                        valeurCp.setText(Fct.MiseEnForme(Fct.Out_Cp(SteamPropertyActivity.Cmaster[0], unit_Out_Cp), SteamPropertyActivity.nb_decimal));
                    }
                }


                if (SteamPropertyActivity.Cvmaster[0] == Fct.ERR) {
                    valeurCv.setText(Error);
                } else {
                    if (SteamPropertyActivity.Cvmaster[0] == -1) {
                        valeurCv.setText("");
                    } else {
                        valeurCv.setText(Fct.MiseEnForme(Fct.Out_Cv(SteamPropertyActivity.Cvmaster[0], unit_Out_Cv), SteamPropertyActivity.nb_decimal));
                    }
                }


                if (SteamPropertyActivity.Viscomaster[0] == Fct.ERR) {
                    valeurVisco.setText(Error);
                } else {
                    if (SteamPropertyActivity.Viscomaster[0] == -1) {
                        valeurVisco.setText("");
                    } else {
                        valeurVisco.setText(Fct.MiseEnForme(Fct.Out_Visco(SteamPropertyActivity.Viscomaster[0], unit_Out_Visco), SteamPropertyActivity.nb_decimal));
                    }
                }


                if (SteamPropertyActivity.Gammamaster[0] == Fct.ERR) {
                    valeurGamma.setText(Error);
                } else {
                    if (SteamPropertyActivity.Gammamaster[0] == -1) {
                        valeurGamma.setText("");
                    } else {
                        valeurGamma.setText(Fct.MiseEnForme(Fct.Out_Gamma(SteamPropertyActivity.Gammamaster[0], unit_Out_Gamma), SteamPropertyActivity.nb_decimal));
                    }
                }

                if (SteamPropertyActivity.Compressibilitymaster[0] == Fct.ERR) {
                    valeurCompressibility.setText(Error);
                } else {
                    if (SteamPropertyActivity.Compressibilitymaster[0] == -1) {
                        valeurCompressibility.setText("");
                    } else {
                        valeurCompressibility.setText(Fct.MiseEnForme(Fct.Out_Compressibility(SteamPropertyActivity.Compressibilitymaster[0], unit_Out_Compressibility), SteamPropertyActivity.nb_decimal));
                    }
                }

            } else {

                // Liquid and vapour masters are filled only by a two-phase run, so after a
                // single-phase run they are still Fct.ERR.
                if (SteamPropertyActivity.Hliqmaster[0] == Fct.ERR) {
                    valeurLiqEnthalpy.setText(Error);
                } else {
                    valeurLiqEnthalpy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hliqmaster[0], unit_Out_Hliq), SteamPropertyActivity.nb_decimal));
                }

                if (SteamPropertyActivity.Hvapmaster[0] == Fct.ERR) {
                    valeurVapEnthalpy.setText(Error);
                } else {
                    valeurVapEnthalpy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hvapmaster[0], unit_Out_Hvap), SteamPropertyActivity.nb_decimal));
                }

                if (SteamPropertyActivity.Sliqmaster[0] == Fct.ERR) {
                    valeurLiqEntropy.setText(Error);
                } else {
                    valeurLiqEntropy.setText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.Sliqmaster[0], unit_Out_Sliq), SteamPropertyActivity.nb_decimal));
                }

                if (SteamPropertyActivity.Svapmaster[0] == Fct.ERR) {
                    valeurVapEntropy.setText(Error);
                } else {
                    valeurVapEntropy.setText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.Svapmaster[0], unit_Out_Svap), SteamPropertyActivity.nb_decimal));
                }

                // For these optional properties, -1 blanks the field; any other value is
                // converted.
                if (SteamPropertyActivity.Cliqmaster[0] == -1) {
                    valeurLiqCp.setText("");
                } else {
                    valeurLiqCp.setText(Fct.MiseEnForme(Fct.Out_Cp(SteamPropertyActivity.Cliqmaster[0], unit_Out_Cpliq), SteamPropertyActivity.nb_decimal));
                }

                if (SteamPropertyActivity.Cvapmaster[0] == -1) {
                    valeurVapCp.setText("");
                } else {
                    valeurVapCp.setText(Fct.MiseEnForme(Fct.Out_Cp(SteamPropertyActivity.Cvapmaster[0], unit_Out_Cpvap), SteamPropertyActivity.nb_decimal));
                }

                if (SteamPropertyActivity.Cvliqmaster[0] == -1) {
                    valeurLiqCv.setText("");
                } else {
                    valeurLiqCv.setText(Fct.MiseEnForme(Fct.Out_Cv(SteamPropertyActivity.Cvliqmaster[0], unit_Out_Cvliq), SteamPropertyActivity.nb_decimal));
                }

                if (SteamPropertyActivity.Cvvapmaster[0] == -1) {
                    valeurVapCv.setText("");
                } else {
                    valeurVapCv.setText(Fct.MiseEnForme(Fct.Out_Cv(SteamPropertyActivity.Cvvapmaster[0], unit_Out_Cvvap), SteamPropertyActivity.nb_decimal));
                }

                if (SteamPropertyActivity.Viscoliqmaster[0] == -1) {
                    valeurLiqVisco.setText("");
                } else {
                    valeurLiqVisco.setText(Fct.MiseEnForme(Fct.Out_Visco(SteamPropertyActivity.Viscoliqmaster[0], unit_Out_Viscoliq), SteamPropertyActivity.nb_decimal));
                }

                if (SteamPropertyActivity.Viscovapmaster[0] == -1) {
                    valeurVapVisco.setText("");
                } else {
                    valeurVapVisco.setText(Fct.MiseEnForme(Fct.Out_Visco(SteamPropertyActivity.Viscovapmaster[0], unit_Out_Viscovap), SteamPropertyActivity.nb_decimal));
                }

                if (SteamPropertyActivity.Gammaliqmaster[0] == -1) {
                    valeurLiqGamma.setText("");
                } else {
                    valeurLiqGamma.setText(Fct.MiseEnForme(Fct.Out_Gamma(SteamPropertyActivity.Gammaliqmaster[0], unit_Out_Gammaliq), SteamPropertyActivity.nb_decimal));
                }

                if (SteamPropertyActivity.Gammavapmaster[0] == -1) {
                    valeurVapGamma.setText("");
                } else {
                    valeurVapGamma.setText(Fct.MiseEnForme(Fct.Out_Gamma(SteamPropertyActivity.Gammavapmaster[0], unit_Out_Gammavap), SteamPropertyActivity.nb_decimal));
                }

                if (SteamPropertyActivity.Compressibilityvapmaster[0] == -1) {
                    valeurVapCompressibility.setText("");
                } else {
                    valeurVapCompressibility.setText(Fct.MiseEnForme(Fct.Out_Compressibility(SteamPropertyActivity.Compressibilityvapmaster[0], unit_Out_Compressibilityvap), SteamPropertyActivity.nb_decimal));
                }

                if (SteamPropertyActivity.Vliqmaster[0] == Fct.ERR) {
                    valeurLiqVolume.setText(Error);
                } else {
                    valeurLiqVolume.setText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vliqmaster[0], unit_Out_Vliq), SteamPropertyActivity.nb_decimal));
                    // Liquid internal energy is drawn only when there is a valid liquid volume.
                    valeurLiqIntEnergy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hliqmaster[0] - SteamPropertyActivity.Pmaster[0] * SteamPropertyActivity.Vliqmaster[0] * 1e3, unit_Out_Uliq), SteamPropertyActivity.nb_decimal));
                }

                if (SteamPropertyActivity.Vvapmaster[0] == Fct.ERR) {
                    valeurVapVolume.setText(Error);
                } else {
                    valeurVapVolume.setText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vvapmaster[0], unit_Out_Vvap), SteamPropertyActivity.nb_decimal));
                    valeurVapIntEnergy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hvapmaster[0] - SteamPropertyActivity.Pmaster[0] * SteamPropertyActivity.Vvapmaster[0] * 1e3, unit_Out_Uvap), SteamPropertyActivity.nb_decimal));
                }

            }
            // The temperature gap is drawn for codes 0 and 1 as the absolute difference between
            // StmPT2(P) and T. Other codes write Error into it, while calculate keeps that row
            // hidden for them.
            if ((SteamPropertyActivity.Qmaster[0] == 0) || (SteamPropertyActivity.Qmaster[0] == 1)) {
                valeurState2.setText(Fct.MiseEnForme(Fct.Out_diffTemperature(Math.abs(Fct.StmPT2(SteamPropertyActivity.Pmaster[0]) - SteamPropertyActivity.Tmaster[0]), unit_Out_State2), SteamPropertyActivity.nb_decimal));
            } else {
                valeurState2.setText(Error);
            }


            // Latent enthalpy is refreshed where it is shown: for qualities strictly between 0 and
            // 1, and at saturation only (-2). Otherwise the view keeps its previous text.
            if ((SteamPropertyActivity.Qmaster[0] > 0) && (SteamPropertyActivity.Qmaster[0] < 1) || (SteamPropertyActivity.Qmaster[0] == -2)) {
                // DHmaster is set only by two-phase runs, so after a single-phase run it is
                // Fct.ERR.
                if (SteamPropertyActivity.DHmaster[0] == Fct.ERR) {
                    valeurEnthalpVapor.setText(Error);
                } else {
                    valeurEnthalpVapor.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.DHmaster[0], unit_Out_EnthalpVapor), SteamPropertyActivity.nb_decimal));
                }
            }
        } catch (Exception ignored) {
        }
    }

	private void copy(){
		if(SteamPropertyActivity.Qmaster[1]>0 && SteamPropertyActivity.Qmaster[1]<1){  // On passe  en entree QP
			saturated.setChecked(true);
			choix_entree1.setSelection(0,true);
			valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_quality(SteamPropertyActivity.Qmaster[1],unite_entree1.getSelectedItem().toString()), 12),false);
			
			choix_entree2.setSelection(0, true);
			valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.Pmaster[1], unite_entree2.getSelectedItem().toString()), 12),false);
		}else{
			saturated.setChecked(false);
			choix_entree1.setSelection(0,true);
			valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.Pmaster[1], unite_entree1.getSelectedItem().toString()), 12),false);
			
			choix_entree2.setSelection(0, true);
			valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.Tmaster[1], unite_entree2.getSelectedItem().toString()), 12),false);
		}
	}

	/**
	 * Copies text to the clipboard and toasts copy_value. Before Honeycomb it uses the text-only
	 * clipboard; from Honeycomb on it sets a plain-text ClipData labelled copied text.
	 */
	void copyText(String copiedText) {
		//copy
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(copiedText);
			Toast.makeText(mContext.getApplicationContext(), getString(R.string.copy_value), Toast.LENGTH_LONG).show();

		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
			android.content.ClipData clip = android.content.ClipData.newPlainText("copied text", copiedText);
			clipboard.setPrimaryClip(clip);
			Toast.makeText(mContext.getApplicationContext(), getString(R.string.copy_value), Toast.LENGTH_LONG).show();
		}
	}


	/**
	 * Rebuilds the first input after its type changed: the title, the unit menu set to the saved
	 * input unit, the field filled from the master arrays, and the second menu. modif1 is raised
	 * first, so modifUnit1 skips the unit change this causes.
	 */
	private void setModifChoix1(){
		modif1 = true ;

		if(saturated.isChecked()){

			// Saturated positions are 0 quality, 1 temperature and 2 pressure; the temperature and
			// pressure titles use the label strings.
			String [] liste = getResources().getStringArray(R.array.choix_entree1_Sat);
			int select = choix_entree1.getSelectedItemPosition();
			if(select==1){
				titreEnter1.setText(Temperature);
			}else if (select==2){
				titreEnter1.setText(Pressure);
			}else{
				titreEnter1.setText(liste[select]);
			}
			
			
			switch(select){
			case 0:
				// Quality: the unit menu is set to the saved quality unit, the field is reset to
				// 0, and the second row is shown with the saturated second menu.
				unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_Quality);		
				spinnerPosition =SteamPropertyActivity.liste_unite_Quality.getPosition(unit_In_Q);
				unite_entree1.setSelection(spinnerPosition, true);
				valeurEnter1.setText("0", true);
				
				ligneEnter2.setVisibility(View.VISIBLE);
				choix_entree2.setVisibility(View.VISIBLE);
				choix_entree2.setAdapter(liste_choix_entree2_Sat);
				break;
			case 1:
				unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_temperature);
				
				spinnerPosition = SteamPropertyActivity.liste_unite_temperature.getPosition(unit_In_T);
				unite_entree1.setSelection(spinnerPosition, true);
				
				// The temperature comes from Tmaster, the last accepted value, written in the unit
				// just selected, so no conversion from an old unit is needed.
				valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.Tmaster[0], unite_entree1.getSelectedItem().toString()), 12),true);
				// Temperature alone is solved without a second input, so its row and menu are
				// hidden; the menu still gets the saturated list.
				ligneEnter2.setVisibility(View.GONE);
				choix_entree2.setVisibility(View.GONE);
				choix_entree2.setAdapter(liste_choix_entree2_Sat);
				break;
			case 2:
				unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_Pressure);		
				spinnerPosition = SteamPropertyActivity.liste_unite_Pressure.getPosition(unit_In_P);
				unite_entree1.setSelection(spinnerPosition, true);
				
				// Same for pressure, taken from Pmaster.
				valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.Pmaster[0], unite_entree1.getSelectedItem().toString()), 12),true);
				ligneEnter2.setVisibility(View.GONE);
				choix_entree2.setVisibility(View.GONE);
				choix_entree2.setAdapter(liste_choix_entree2_Sat);
				break;
			}    
		}else{
			

			// Single-phase: only pressure is accepted as the first input.
			String [] liste = getResources().getStringArray(R.array.choix_entree1);
			int select = choix_entree1.getSelectedItemPosition();

			titreEnter1.setText(liste[select]);

			switch(select){
			case 0:
				unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_Pressure);			
				spinnerPosition = SteamPropertyActivity.liste_unite_Pressure.getPosition(unit_In_P);
				unite_entree1.setSelection(spinnerPosition, true);
				
				// The pressure is refilled from Pmaster, and the second menu gets the
				// pressure-first list.
				valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.Pmaster[0], unite_entree1.getSelectedItem().toString()), 12),true);
				ligneEnter2.setVisibility(View.VISIBLE);
				choix_entree2.setVisibility(View.VISIBLE);
				choix_entree2.setAdapter(liste_choix_entree2P);
				break;
			case 1:
				// Temperature or entropy first: the menu goes back to pressure and the download
				// dialog opens. setListe_choix greys exactly these positions, 1 and 2, in the
				// drop-down.
				choix_entree1.setSelection(0);
				showEditDialog();
				break;
			case 2:
				choix_entree1.setSelection(0);
				showEditDialog();
				break;
			}  
		}
		// unit1 follows the unit menu as finally shown, so the next conversion in modifUnit1
		// starts from it.
		unit1 = unite_entree1.getSelectedItem().toString();
		
	}
	
	
	/**
	 * Rebuilds the second input after its type changed, from both menu positions: the title, the
	 * unit menu set to the saved unit, and the field filled from the master arrays. modif2 is
	 * raised so that modifUnit2 skips the unit change this causes.
	 */
	private void setModifChoix2(){
		int select1 = choix_entree1.getSelectedItemPosition();

		int select2 = choix_entree2.getSelectedItemPosition();
		modif2 = true ;
		
		if(saturated.isChecked()){// saturated case
			// In saturated mode only a quality-first input has a second menu.
			if(select1==0){
				String [] liste = getResources().getStringArray(R.array.choix_entree2_Sat);	
				titreEnter2.setText(liste[select2]);
				switch(select2){
				case 0:
					unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Pressure);
					spinnerPosition = SteamPropertyActivity.liste_unite_Pressure.getPosition(unit_In_P);
					unite_entree2.setSelection(spinnerPosition, true);

					// Pressure, temperature and volume are refilled from their masters in the unit
					// just selected.
					valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.Pmaster[0], unite_entree2.getSelectedItem().toString()), 12),true);
					break;
				case 1:				
					unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_temperature);		
					spinnerPosition = SteamPropertyActivity.liste_unite_temperature.getPosition(unit_In_T);
					unite_entree2.setSelection(spinnerPosition, true);

					valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.Tmaster[0], unite_entree2.getSelectedItem().toString()), 12),true);
					break;
				case 2:		
					unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Volume);		
					spinnerPosition = SteamPropertyActivity.liste_unite_Volume.getPosition(unit_In_V);
					unite_entree2.setSelection(spinnerPosition, true);

					valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vmaster[0], unite_entree2.getSelectedItem().toString()), 12),true);
					break;
				}
			}
		}
		else{

			// Single-phase: the first position decides which second list is active.
			switch(select1){
			case 0:
				String [] liste2P = getResources().getStringArray(R.array.choix_entree2P);
				titreEnter2.setText(liste2P[select2]);
				switch(select2){
				case 0:
					unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_temperature);		
					spinnerPosition = SteamPropertyActivity.liste_unite_temperature.getPosition(unit_In_T);
					unite_entree2.setSelection(spinnerPosition, true);

					valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.Tmaster[0], unite_entree2.getSelectedItem().toString()), 12),true);
					break;
				case 1:
					unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Enthalpy);		
					spinnerPosition = SteamPropertyActivity.liste_unite_Enthalpy.getPosition(unit_In_H);
					unite_entree2.setSelection(spinnerPosition, true);
					// Enthalpy after pressure, refilled from Hmaster.
					valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hmaster[0], unite_entree2.getSelectedItem().toString()), 12),true);
					break;
				case 2:
					// Entropy and volume after pressure are greyed in setListe_choix. Picking one
					// resets the menu to temperature and opens the download dialog.
					choix_entree2.setSelection(0);
					showEditDialog();
					break;
				case 3:
					choix_entree2.setSelection(0);
					showEditDialog();
					break;	
				}
				break;
			case 1:
				String [] liste2T = getResources().getStringArray(R.array.choix_entree2T);	
				titreEnter2.setText(liste2T[select2]);
				switch(select2){
				case 0:
					// After temperature: volume from Vmaster, or entropy from Smaster.
					unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Volume);
					spinnerPosition = SteamPropertyActivity.liste_unite_Volume.getPosition(unit_In_V);
					unite_entree2.setSelection(spinnerPosition, true);

					valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vmaster[0], unite_entree2.getSelectedItem().toString()), 12),true);
					break;
				case 1:				
					unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Entropy);		
					spinnerPosition = SteamPropertyActivity.liste_unite_Entropy.getPosition(unit_In_S);
					unite_entree2.setSelection(spinnerPosition, true);

					valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.Smaster[0], unite_entree2.getSelectedItem().toString()), 12),true);
					break;

				}
				break;
			case 2:
				// After entropy: enthalpy only, from Hmaster.
				String [] liste2S = getResources().getStringArray(R.array.choix_entree2S);	
				titreEnter2.setText(liste2S[select2]);
				switch(select2){
				case 0:
					unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Enthalpy);		
					spinnerPosition = SteamPropertyActivity.liste_unite_Enthalpy.getPosition(unit_In_H);
					unite_entree2.setSelection(spinnerPosition, true);
					valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hmaster[0], unite_entree2.getSelectedItem().toString()), 12),true);
					break;
				}

			}
		}
		// As in setModifChoix1, unit2 matches the unit spinner finally shown.
		unit2 = unite_entree2.getSelectedItem().toString();
	}

    /**
     * Runs one calculation for the selected pair. It clears the fields, parses both inputs,
     * converts the pair to SI, checks it and solves it into an eleven-slot state array. It then
     * sets the working arrays and the layout, resets every master to Fct.ERR, and draws, saves and
     * masters each value that is not Fct.ERR. A parse failure or a non-zero check code returns
     * early, before any master or preference changes.
     */
    private void calculate(boolean clearTransfer) {

        // A failure in the activity callback is printed and ignored, so the calculation still
        // runs.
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
            // Code -1 flags the first field. With a blank or non-numeric value nothing is
            // computed, and the previous results stay in the masters.
            verif(-1);
            return;
        }

        try { value2 = Double.valueOf(valeurEnter2.getText().toString()); } catch  (Exception ignored){
            // Code -10 flags the second field. It is parsed in every mode, including saturated
            // temperature or pressure, where its row is hidden.
            verif(-10);
            return;
        }

        // Check all inputs and get them in SI
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();

        // Positions and units are read once and used for the whole run; choix1 and choix2 are
        // saved at the end.
        final int choix1 = choix_entree1.getSelectedItemPosition();
        final int choix2 = choix_entree2.getSelectedItemPosition();
        final String unit_1 = unite_entree1.getSelectedItem().toString();
        final String unit_2 = unite_entree2.getSelectedItem().toString();
        // Slot order, as copied below: 0 P, 1 T, 2 H, 3 S, 4 V, 5 quality or state code, 6 Cp, 7
        // Cv, 8 gamma, 9 viscosity, 10 compressibility. Every path that reaches the copy replaces
        // these zeros.
        double[] state = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        // Display units are read here so they are used for drawing and are saved at the end,
        // whether or not they changed.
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

        if (!saturated.isChecked()) {
            //======================================================================================
            //inputs = P + {T,H,S,V}
            //======================================================================================
            switch (choix1) {

                case 0:     //first input = P ==========================================================
                    // Pressure unit and value
                    SteamPropertyActivity.P[0] = Fct.In_pressure(value1, unit_1);
                    // The first input's unit is remembered for the input menus even if the pair is
                    // then rejected.
                    unit_In_P = unit_1;

                    // Queued in the editor; it is written only if the run reaches apply or commit.
                    editor.putString("unite_In_pressure", unit_In_P);
                    // The field is rewritten from the SI value with nb_decimal decimals, showing
                    // the rounded form of the value that was read.
                    valeurEnter1.setValue(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_In_P), SteamPropertyActivity.nb_decimal));

                    switch (choix2) {
                        case 0: //second input = P+T ===================================================

                            // The working array receives the SI input before the check, so it
                            // holds that value even when the check fails.
                            SteamPropertyActivity.T[0] = Fct.In_temperature(value2, unit_2);

                            int kypt0;

                            // Element 0 of the verif...int result is the check code. 0 accepts the
                            // pair; any other code is shown by verif and ends the run.
                            kypt0 = Fct.verifPTint(SteamPropertyActivity.P[0], SteamPropertyActivity.T[0], true)[0];
                            verif(kypt0);
                            if (kypt0 != 0) return;

                            // The second unit is remembered only once the pair has passed.
                            unit_In_T = unit_2;

                            editor.putString("unite_In_temperature", unit_In_T);
                            valeurEnter2.setValue(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unit_In_T), SteamPropertyActivity.nb_decimal));

                            //############################################################################################
                            //***** CALL OF THE FUNCTION StmPT TO RESOLVE NON-LINEAR SYSTEM         ***************
                            //############################################################################################
                            state = Fct.StmPTall(SteamPropertyActivity.P[0], SteamPropertyActivity.T[0]);

                            break;
                        case 1: //second input = P+H ===================================================

                            // Enthalpy second: converted, checked with verifPHint, remembered and
                            // solved through the same steps.
                            SteamPropertyActivity.H[0] = Fct.In_enthalpy(value2, unit_2);

                            int kyph0;

                            kyph0 = Fct.verifPHint(SteamPropertyActivity.P[0], SteamPropertyActivity.H[0], true)[0];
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

                            kyps0 = Fct.verifPSint(SteamPropertyActivity.P[0], SteamPropertyActivity.S[0], true)[0];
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

                            // Volume second: same steps with verifPVint and StmPVall.
                            SteamPropertyActivity.V[0] = Fct.In_volume(value2, unit_2);

                            int kypv0;

                            kypv0 = Fct.verifPVint(SteamPropertyActivity.P[0], SteamPropertyActivity.V[0], true)[0];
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
                    // Temperature first: same steps, with volume or entropy as the second input.
                    unit_In_T = unit_1;

                    editor.putString("unite_In_temperature", unit_In_T);
                    valeurEnter1.setValue(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unit_In_T), SteamPropertyActivity.nb_decimal));

                    switch (choix2) {
                        case 0:     //second input = T+V ===================================================

                            SteamPropertyActivity.V[0] = Fct.In_volume(value2, unit_2);

                            int kytv0;

                            kytv0 = Fct.verifTVint(SteamPropertyActivity.T[0], SteamPropertyActivity.V[0], true)[0];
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

                            kyts0 = Fct.verifTSint(SteamPropertyActivity.T[0], SteamPropertyActivity.S[0], true)[0];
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
                    // Entropy first: enthalpy is the only second input.
                    unit_In_S = unit_1;

                    editor.putString("unite_In_entropy", unit_In_S);
                    valeurEnter1.setValue(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.S[0], unit_In_S), SteamPropertyActivity.nb_decimal));

                    switch (choix2) {
                        case 0:     //second input = S+H ===================================================

                            SteamPropertyActivity.H[0] = Fct.In_enthalpy(value2, unit_2);

                            int kysh0;

                            kysh0 = Fct.verifSHint(SteamPropertyActivity.S[0], SteamPropertyActivity.H[0], true)[0];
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
                    // The quality is converted to SI first; the two-phase check then uses it with
                    // the second value.
                    SteamPropertyActivity.Q[0] = Fct.In_quality(value1, unit_1);

                    if (SteamPropertyActivity.Q[0] < 0.01 && SteamPropertyActivity.Q[0] > 0.0 && unit_1.equals("%")) {  // Show a dialog for a quality given in % below 0.01
                        // The dialog does not block. This run continues with the small quality,
                        // and the dialog's change button can start a new run.
                        showEditDialog(valeurEnter1, SteamPropertyActivity.Q[0]);
                    }

                    // The quality unit is remembered before the pair is checked.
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
                            kypq0 = Fct.verifPQint(SteamPropertyActivity.P[0], SteamPropertyActivity.Q[0], true)[0];
                            // The quality is the first input on the screen but the second of the
                            // pair checked, so the two codes are swapped for verif.
                            verif(kypq0 == -1 ? -10 : kypq0 == -10 ? -1 : kypq0);
                            // For example, a -1 from verifPQint lights the icon of the second
                            // field, where the pressure is, and -10 lights the icon of the
                            // quality; -11 and -100 pass through unchanged.
                            if (kypq0 != 0) return;
                            // The pressure unit is remembered only after the pair has passed.
                            unit_In_P = unit_2;

                            editor.putString("unite_In_pressure", unit_In_P);
                            valeurEnter2.setValue(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_In_P), SteamPropertyActivity.nb_decimal));

                            state = Fct.StmPQall(SteamPropertyActivity.P[0], SteamPropertyActivity.Q[0]);
                            break;
                        case 1: //second input = T+Q ===================================================

                            SteamPropertyActivity.T[0] = Fct.In_temperature(value2, unit_2);

                            int kytq0;

                            // Temperature with quality, checked and solved the same way, with the
                            // same code swap.
                            kytq0 = Fct.verifTQint(SteamPropertyActivity.T[0], SteamPropertyActivity.Q[0], true)[0];
                            verif(kytq0 == -1 ? -10 : kytq0 == -10 ? -1 : kytq0);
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

                            // Volume with quality: verifVQint also takes the volume first, so the
                            // same swap applies.
                            kyvq0 = Fct.verifVQint(SteamPropertyActivity.V[0], SteamPropertyActivity.Q[0], true)[0];
                            verif(kyvq0 == -1 ? -10 : kyvq0 == -10 ? -1 : kyvq0);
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

                case 2:     //first input = P ==========================================================
                    // Pressure alone: converted, remembered and written back before the check.
                    SteamPropertyActivity.P[0] = Fct.In_pressure(value1, unit_1);
                    unit_In_P = unit_1;

                    valeurEnter1.setValue(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_In_P), SteamPropertyActivity.nb_decimal));
                    editor.putString("unite_In_pressure", unit_In_P);

                    int kypq00;
                    // Checked as a pressure at quality 0, the same pairing the solve below uses.
                    // The pressure is the first field, so the code needs no swap.
                    kypq00 = Fct.verifPQint(SteamPropertyActivity.P[0], 0, true)[0];
                    verif(kypq00);
                    if (kypq00 != 0) return;
                    //############################################################################################
                    //***** CALL OF THE FUNCTION StmPQall TO RESOLVE NON-LINEAR SYSTEM      ***************
                    //############################################################################################
                    state = Fct.StmPQall(SteamPropertyActivity.P[0], 0); //Saturation liquid
                    state[5] = -2;      // Quality = -2 = Saturation

                    break;
                case 1:     //first input = T ==========================================================
                    SteamPropertyActivity.T[0] = Fct.In_temperature(value1, unit_1);
                    unit_In_T = unit_1;

                    valeurEnter1.setValue(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unit_In_T), SteamPropertyActivity.nb_decimal));
                    editor.putString("unite_In_temperature", unit_In_T);

                    int kytq00;
                    // Temperature alone, checked at quality 0 and solved as saturated liquid.
                    kytq00 = Fct.verifTQint(SteamPropertyActivity.T[0], 0, true)[0];
                    verif(kytq00);
                    if (kytq00 != 0) return;

                    //############################################################################################
                    //***** CALL OF THE FUNCTION StmTQall TO RESOLVE NON-LINEAR SYSTEM      ***************
                    //############################################################################################
                    state = Fct.StmTQall(SteamPropertyActivity.T[0], 0); //Saturation liquid
                    state[5] = -2;      // Quality = -2 = Saturation

                    break;
            }
        }
        //**********************************************************************************************
        //***** CALCULATIONS FOR THE OUTPUT DATA ARE MADE, CONTAINED IN THE ARRAY STATE          *******
        //**********************************************************************************************
        SteamPropertyActivity.P[0] = state[0];
        // The solver result replaces the working values, inputs included, so the fields show the
        // solver's own P and T.
        SteamPropertyActivity.T[0] = state[1];
        SteamPropertyActivity.H[0] = state[2];
        SteamPropertyActivity.S[0] = state[3];
        SteamPropertyActivity.V[0] = state[4];
        // Slot 5 carries the state code used from here on: 0, 1 and -1 give the single-phase
        // layout, and any other value gives the two-phase layout, with -2 hiding the mixture rows.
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
        SteamPropertyActivity.Tmaster[0] = Fct.ERR;
        // Every master starts at Fct.ERR and is overwritten below only for values produced here
        // that are not Fct.ERR, so a later setModifUnitS draws Error for the rest. After a
        // single-phase run, for example, every liquid and vapour master stays Fct.ERR.
        SteamPropertyActivity.Pmaster[0] = Fct.ERR;
        SteamPropertyActivity.Hmaster[0] = Fct.ERR;
        SteamPropertyActivity.Hliqmaster[0] = Fct.ERR;
        SteamPropertyActivity.Hvapmaster[0] = Fct.ERR;
        SteamPropertyActivity.Smaster[0] = Fct.ERR;
        SteamPropertyActivity.Sliqmaster[0] = Fct.ERR;
        SteamPropertyActivity.Svapmaster[0] = Fct.ERR;
        SteamPropertyActivity.Cmaster[0] = Fct.ERR;
        SteamPropertyActivity.Cvmaster[0] = Fct.ERR;
        SteamPropertyActivity.Viscomaster[0] = Fct.ERR;
        SteamPropertyActivity.Gammamaster[0] = Fct.ERR;
        SteamPropertyActivity.Compressibilitymaster[0] = Fct.ERR;
        SteamPropertyActivity.DHmaster[0] = Fct.ERR;
        SteamPropertyActivity.Cliqmaster[0] = Fct.ERR;
        SteamPropertyActivity.Cvapmaster[0] = Fct.ERR;
        SteamPropertyActivity.Cvliqmaster[0] = Fct.ERR;
        SteamPropertyActivity.Cvvapmaster[0] = Fct.ERR;
        SteamPropertyActivity.Viscoliqmaster[0] = Fct.ERR;
        SteamPropertyActivity.Viscovapmaster[0] = Fct.ERR;
        SteamPropertyActivity.Gammaliqmaster[0] = Fct.ERR;
        SteamPropertyActivity.Gammavapmaster[0] = Fct.ERR;
        SteamPropertyActivity.Compressibilityvapmaster[0] = Fct.ERR;
        SteamPropertyActivity.Vmaster[0] = Fct.ERR;
        SteamPropertyActivity.Vliqmaster[0] = Fct.ERR;
        SteamPropertyActivity.Vvapmaster[0] = Fct.ERR;
        SteamPropertyActivity.Qmaster[0] = Fct.ERR;
        // Statemaster is left empty here; setModifUnitS rebuilds it from Qmaster.
        SteamPropertyActivity.Statemaster[0] = "";

        //**********************************************************************************************
        boolean satureOK = (SteamPropertyActivity.Q[0] == 0);
        boolean vaporOK = (SteamPropertyActivity.Q[0] == 1);
        boolean liqvapOK = (SteamPropertyActivity.Q[0] ==-1);
        // True for codes 0, 1 and -1, the single-phase layout; the else branch covers -2 and every
        // other value.
        satureOK = satureOK || vaporOK || liqvapOK;

        if (satureOK) {
            //Hide properties for water/steam saturation
            texteLiqCompo.setVisibility(View.GONE);
            // The liquid and vapour blocks and the heat-of-vaporisation rows are hidden.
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
            // Two-phase layout: the liquid and vapour blocks are shown, and the properties that
            // exist only for a single phase are hidden.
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

            // The heat-of-vaporisation rows are shown both for -2 and for mixture qualities.
            ligneEnthalpVaporT.setVisibility(View.VISIBLE);
            ligneEnthalpVapor.setVisibility(View.VISIBLE);

            double[] stateSat = Fct.StmPQall(SteamPropertyActivity.P[0], 0);    //Saturation liquid
            // Liquid values come from a second solve at the same pressure with quality 0; for a
            // pressure-only input this repeats the same call made above.
            SteamPropertyActivity.Hliq[0] = stateSat[2];
            SteamPropertyActivity.Sliq[0] = stateSat[3];
            SteamPropertyActivity.Vliq[0] = stateSat[4];
            SteamPropertyActivity.Cliq[0] = stateSat[6];
            SteamPropertyActivity.Cvliq[0] = stateSat[7];
            SteamPropertyActivity.Gammaliq[0] = stateSat[8];
            SteamPropertyActivity.Viscoliq[0]  = stateSat[9];

            stateSat = Fct.StmPQall(SteamPropertyActivity.P[0], 1); //Saturation vapour
            // Vapour values come from quality 1 at the same pressure, and this set also fills
            // compressibility from slot 10.
            SteamPropertyActivity.Hvap[0] = stateSat[2];
            SteamPropertyActivity.Svap[0] = stateSat[3];
            SteamPropertyActivity.Vvap[0] = stateSat[4];
            SteamPropertyActivity.Cvap[0] = stateSat[6];
            SteamPropertyActivity.Cvvap[0] = stateSat[7];
            SteamPropertyActivity.Gammavap[0] = stateSat[8];
            SteamPropertyActivity.Viscovap[0] = stateSat[9];
            SteamPropertyActivity.Compressibilityvap[0] = stateSat[10];

            // Heat of vaporisation is the vapour enthalpy minus the liquid enthalpy at the same
            // pressure. For example, 2675.6 - 419.1 = 2256.5 in the solver's enthalpy unit.
            // A failed liquid or vapour enthalpy gives the sentinel instead of a difference.
            SteamPropertyActivity.DH[0] = (SteamPropertyActivity.Hvap[0] == Fct.ERR || SteamPropertyActivity.Hliq[0] == Fct.ERR) ? Fct.ERR : SteamPropertyActivity.Hvap[0] - SteamPropertyActivity.Hliq[0]; //Enthalpy of Vaporisation

            // Each liquid and vapour value is drawn, saved and mastered only when it is not
            // Fct.ERR. A failed value shows Error, and its master keeps the sentinel.
            if (SteamPropertyActivity.Hliq[0] == Fct.ERR) {
                valeurLiqEnthalpy.setText(Error);
            }
            else {
                valeurLiqEnthalpy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hliq[0], unit_Out_Hliq),  SteamPropertyActivity.nb_decimal));
                editor.putFloat("LiqEnthalpy", (float) SteamPropertyActivity.Hliq[0]);
                SteamPropertyActivity.Hliqmaster[0] = SteamPropertyActivity.Hliq[0];}
            if (SteamPropertyActivity.Hvap[0] == Fct.ERR) {
                valeurVapEnthalpy.setText(Error);
            }
            else {
                valeurVapEnthalpy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hvap[0], unit_Out_Hvap), SteamPropertyActivity.nb_decimal));
                editor.putFloat("VapEnthalpy", (float) SteamPropertyActivity.Hvap[0]);
                SteamPropertyActivity.Hvapmaster[0] = SteamPropertyActivity.Hvap[0];
            }
            if (SteamPropertyActivity.Sliq[0] == Fct.ERR) {
                valeurLiqEntropy.setText(Error);
            }
            else {
                valeurLiqEntropy.setText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.Sliq[0], unit_Out_Sliq), SteamPropertyActivity.nb_decimal));
                editor.putFloat("LiqEntropy", (float) SteamPropertyActivity.Sliq[0]);
                SteamPropertyActivity.Sliqmaster[0] = SteamPropertyActivity.Sliq[0];
            }
            if (SteamPropertyActivity.Svap[0] == Fct.ERR) {
                valeurVapEntropy.setText(Error);
            }
            else {
                valeurVapEntropy.setText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.Svap[0], unit_Out_Svap),  SteamPropertyActivity.nb_decimal));
                editor.putFloat("VapEntropy", (float) SteamPropertyActivity.Svap[0]);
                SteamPropertyActivity.Svapmaster[0] = SteamPropertyActivity.Svap[0];
            }
            if (SteamPropertyActivity.Cliq[0] == Fct.ERR) {
                valeurLiqCp.setText(Error);    //Liquid
            }
            else {
                valeurLiqCp.setText(Fct.MiseEnForme(Fct.Out_Cp(SteamPropertyActivity.Cliq[0] , unit_Out_Cpliq), SteamPropertyActivity.nb_decimal));
                editor.putFloat("LiqCp", (float) SteamPropertyActivity.Cliq[0]);
                SteamPropertyActivity.Cliqmaster[0] = SteamPropertyActivity.Cliq[0];
            }
            if (SteamPropertyActivity.Cvap[0] == Fct.ERR) {
                valeurVapCp.setText(Error);    //Vapor
            }
            else {
                valeurVapCp.setText(Fct.MiseEnForme(Fct.Out_Cp(SteamPropertyActivity.Cvap[0], unit_Out_Cpvap),  SteamPropertyActivity.nb_decimal));
                editor.putFloat("VapCp",  (float)SteamPropertyActivity.Cvap[0]);
                SteamPropertyActivity.Cvapmaster[0] = SteamPropertyActivity.Cvap[0];
            }
            if (SteamPropertyActivity.Cvliq[0] == Fct.ERR) {
                valeurLiqCv.setText(Error);   //Liquid
            }
            else {
                valeurLiqCv.setText(Fct.MiseEnForme(Fct.Out_Cv(SteamPropertyActivity.Cvliq[0], unit_Out_Cvliq),  SteamPropertyActivity.nb_decimal));
                editor.putFloat("LiqCv",  (float) SteamPropertyActivity.Cvliq[0]);
                SteamPropertyActivity.Cvliqmaster[0] = SteamPropertyActivity.Cvliq[0];
            }
            if (SteamPropertyActivity.Cvvap[0] == Fct.ERR) {
                valeurVapCv.setText(Error);   //Vapor
            }
            else {
                valeurVapCv.setText(Fct.MiseEnForme(Fct.Out_Cv(SteamPropertyActivity.Cvvap[0], unit_Out_Cvvap),  SteamPropertyActivity.nb_decimal));
                editor.putFloat("VapCv", (float) SteamPropertyActivity.Cvvap[0]);
                SteamPropertyActivity.Cvvapmaster[0] = SteamPropertyActivity.Cvvap[0];
            }
            if (SteamPropertyActivity.Viscoliq[0] == Fct.ERR) {
                valeurLiqVisco.setText(Error);   //Liquid
            }
            else {
                valeurLiqVisco.setText(Fct.MiseEnForme(Fct.Out_Visco(SteamPropertyActivity.Viscoliq[0], unit_Out_Viscoliq), SteamPropertyActivity.nb_decimal));
                editor.putFloat("LiqVisco",  (float) SteamPropertyActivity.Viscoliq[0]);
                SteamPropertyActivity.Viscoliqmaster[0] = SteamPropertyActivity.Viscoliq[0];
            }
            if (SteamPropertyActivity.Viscovap[0] == Fct.ERR) {
                valeurVapVisco.setText(Error);   //Vapor
            }
            else {
                valeurVapVisco.setText(Fct.MiseEnForme(Fct.Out_Visco(SteamPropertyActivity.Viscovap[0] , unit_Out_Viscovap), SteamPropertyActivity.nb_decimal));
                editor.putFloat("VapVisco", (float) SteamPropertyActivity.Viscovap[0]);
                SteamPropertyActivity.Viscovapmaster[0] = SteamPropertyActivity.Viscovap[0];
            }
            if (SteamPropertyActivity.Gammaliq[0] == Fct.ERR) {
                valeurLiqGamma.setText(Error);   //Liquid
            }
            else {
                valeurLiqGamma.setText(Fct.MiseEnForme(Fct.Out_Gamma(SteamPropertyActivity.Gammaliq[0], unit_Out_Gammaliq), SteamPropertyActivity.nb_decimal));
                editor.putFloat("LiqGamma", (float) SteamPropertyActivity.Gammaliq[0]);
                SteamPropertyActivity.Gammaliqmaster[0] = SteamPropertyActivity.Gammaliq[0];
            }
            if (SteamPropertyActivity.Gammavap[0] == Fct.ERR) {
                valeurVapGamma.setText(Error);   //Vapor
            }
            else {
                valeurVapGamma.setText(Fct.MiseEnForme(Fct.Out_Gamma(SteamPropertyActivity.Gammavap[0], unit_Out_Gammavap), SteamPropertyActivity.nb_decimal));
                editor.putFloat("VapGamma", (float) SteamPropertyActivity.Gammavap[0]);
                SteamPropertyActivity.Gammavapmaster[0] = SteamPropertyActivity.Gammavap[0];
            }
            if (SteamPropertyActivity.Compressibilityvap[0] == Fct.ERR) {
                valeurVapCompressibility.setText(Error);  //Vapor
            }
            else {
                valeurVapCompressibility.setText(Fct.MiseEnForme(Fct.Out_Compressibility(SteamPropertyActivity.Compressibilityvap[0], unit_Out_Compressibilityvap), SteamPropertyActivity.nb_decimal));
                editor.putFloat("VapCompressibility",(float) SteamPropertyActivity.Compressibilityvap[0]);
                SteamPropertyActivity.Compressibilityvapmaster[0] = SteamPropertyActivity.Compressibilityvap[0];
            }
            if (SteamPropertyActivity.Vliq[0] == Fct.ERR) {
                valeurLiqVolume.setText(Error);     //For Uliq
            }
            else {
                valeurLiqVolume.setText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vliq[0], unit_Out_Vliq), SteamPropertyActivity.nb_decimal));
                editor.putFloat("LiqVolume",  (float) SteamPropertyActivity.Vliq[0]);
                SteamPropertyActivity.Vliqmaster[0] = SteamPropertyActivity.Vliq[0];

                // Liquid internal energy is drawn with its volume, as Hliq - P·Vliq·1000; it is
                // not saved.
                valeurLiqIntEnergy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hliq[0] - SteamPropertyActivity.P[0]* SteamPropertyActivity.Vliq[0]*1000, unit_Out_Uliq),SteamPropertyActivity.nb_decimal));

            }
            if (SteamPropertyActivity.Vvap[0] == Fct.ERR) {
                valeurVapVolume.setText(Error);     //For Uvap
            }
            else {
                valeurVapVolume.setText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vvap[0], unit_Out_Vvap), SteamPropertyActivity.nb_decimal));
                editor.putFloat("VapVolume",(float) SteamPropertyActivity.Vvap[0]);
                SteamPropertyActivity.Vvapmaster[0] = SteamPropertyActivity.Vvap[0];

                valeurVapIntEnergy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hvap[0] - SteamPropertyActivity.P[0]* SteamPropertyActivity.Vvap[0]*1000, unit_Out_Uvap),SteamPropertyActivity.nb_decimal));
            }
            // DH holds the sentinel when Hliq or Hvap failed, so this field then shows Error.
            if (SteamPropertyActivity.DH[0] == Fct.ERR) {
                valeurEnthalpVapor.setText(Error);    //(= Hvap - Hliq)
            } else {
                valeurEnthalpVapor.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.DH[0], unit_Out_EnthalpVapor),SteamPropertyActivity.nb_decimal));
                // The saved heat of vaporisation is the SI difference, taken before any unit
                // conversion.
                editor.putFloat("EnthalpVapor", (float) SteamPropertyActivity.DH[0]);
                SteamPropertyActivity.DHmaster[0] = SteamPropertyActivity.DH[0];
            }
        }

        //=========================================================================================;
        //  ***** Q = 0: subcooling; Q = 1: superheating *****
        //=========================================================================================;
        if (SteamPropertyActivity.Q[0] == 0 || SteamPropertyActivity.Q[0] == 1){
            // The gap row appears only for codes 0 and 1; otherwise it is hidden.
            ligneState2.setVisibility(View.VISIBLE);

            if (SteamPropertyActivity.Q[0] == 0) {
                texteState2.setText(StateSub);
                // Subcooling is StmPT2(P) minus T, and superheat is T minus StmPT2(P), each
                // converted as a temperature difference. With a saturation temperature of 100 and
                // T at 80, the subcooling is 20.
                valeurState2.setText(Fct.MiseEnForme(Fct.Out_diffTemperature(Fct.StmPT2(SteamPropertyActivity.P[0]) -  SteamPropertyActivity.T[0], unit_Out_State2),  SteamPropertyActivity.nb_decimal));

            }    // Subcooling
            else {
                texteState2.setText(StateSuper);

                valeurState2.setText(Fct.MiseEnForme(Fct.Out_diffTemperature(SteamPropertyActivity.T[0]- Fct.StmPT2(SteamPropertyActivity.P[0]), unit_Out_State2), SteamPropertyActivity.nb_decimal));
            }   // Superheating
        }
        else ligneState2.setVisibility(View.GONE);

        // The state label is drawn and saved under State, which onCreateView restores into
        // Statemaster.
        valeurState.setText(SteamPropertyActivity.State[0]);
        editor.putString("State", SteamPropertyActivity.State[0]);

        // The main values follow the same rule as the blocks above: Error for the sentinel;
        // otherwise draw, queue for saving, and copy into the master.
        if (SteamPropertyActivity.T[0] == Fct.ERR){
            valeurTemperature.setText(Error);
        }
        else {
            valeurTemperature.setText(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unit_Out_T), SteamPropertyActivity.nb_decimal));
            editor.putFloat("Temperature", (float) SteamPropertyActivity.T[0]);
            SteamPropertyActivity.Tmaster[0] = SteamPropertyActivity.T[0];
        }
        if (SteamPropertyActivity.P[0] == Fct.ERR) {
            valeurPressure.setText(Error);
        }
        else {
            valeurPressure.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unit_Out_P),SteamPropertyActivity.nb_decimal));
            editor.putFloat("Pressure",	(float) SteamPropertyActivity.P[0]);
            // apply is reached only when the pressure is valid. It writes the edits queued so far
            // in the background, and the commit at the end writes the full set.
            editor.apply();
            SteamPropertyActivity.Pmaster[0] = SteamPropertyActivity.P[0];
        }
        if (SteamPropertyActivity.H[0] == Fct.ERR) {
            valeurEnthalpy.setText(Error);
        }
        else {
            valeurEnthalpy.setText( Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.H[0], unit_Out_H), SteamPropertyActivity.nb_decimal));
            editor.putFloat("Enthalpy",   (float) SteamPropertyActivity.H[0]);
            SteamPropertyActivity.Hmaster[0] = SteamPropertyActivity.H[0];
        }
        if (SteamPropertyActivity.S[0] == Fct.ERR) {
            valeurEntropy.setText(Error);
        }
        else {
            valeurEntropy.setText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.S[0], unit_Out_S),  SteamPropertyActivity.nb_decimal));
            editor.putFloat("Entropy",  (float) SteamPropertyActivity.S[0]);
            SteamPropertyActivity.Smaster[0] = SteamPropertyActivity.S[0];
        }
        if (SteamPropertyActivity.Q[0] == Fct.ERR) {
            valeurQuality.setText(Error);
        }
        else {  // Quality is not applicable when Q = -1
            // Code -1 is drawn as NA, yet it is still saved and mastered, because setModifUnitS
            // reads the state from Qmaster.
            if (SteamPropertyActivity.Q[0] == -1) {
                valeurQuality.setText("NA");

            }
            else
                valeurQuality.setText(Fct.MiseEnForme(Fct.Out_quality	(SteamPropertyActivity.Q[0], unit_Out_Q),SteamPropertyActivity.nb_decimal));

            editor.putFloat("Quality",  (float) SteamPropertyActivity.Q[0]);
            SteamPropertyActivity.Qmaster[0] = SteamPropertyActivity.Q[0];
        }
        if (SteamPropertyActivity.C[0] == Fct.ERR){
            valeurCp.setText(Error);
        }
        else {  // -1 means Cp is not available
            // A value of -1 blanks the field; it is still saved and mastered, so a redraw blanks
            // it again.
            if (SteamPropertyActivity.C[0] == -1){
                valeurCp.setText("");
            }
            else
                valeurCp.setText(Fct.MiseEnForme(Fct.Out_Cp(SteamPropertyActivity.C[0], unit_Out_Cp), SteamPropertyActivity.nb_decimal));

            editor.putFloat("Cp",   (float)SteamPropertyActivity.C[0]);
            SteamPropertyActivity.Cmaster[0] = SteamPropertyActivity.C[0];
        }
        if (SteamPropertyActivity.Cv[0] == Fct.ERR) {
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
        if (SteamPropertyActivity.Visco[0] == Fct.ERR){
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
        if (SteamPropertyActivity.Gamma[0] == Fct.ERR) {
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
        if (SteamPropertyActivity.Compressibility[0] == Fct.ERR){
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
        if (SteamPropertyActivity.V[0]  == Fct.ERR) {
            valeurVolume.setText(Error);
        }
        else {
            valeurVolume.setText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.V[0], unit_Out_V), SteamPropertyActivity.nb_decimal));
            editor.putFloat("Volume",		(float)SteamPropertyActivity.V[0]);
            SteamPropertyActivity.Vmaster[0] = SteamPropertyActivity.V[0];

            // Internal energy is drawn beside a valid volume and is worked out again on each draw
            // rather than saved.
            valeurIntEnergy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.H[0] - SteamPropertyActivity.P[0]* SteamPropertyActivity.V[0]*1000, unit_Out_U),SteamPropertyActivity.nb_decimal));
        }

        //-------------------------------------------------------------------------------------

        // Output units
        editor.putString("unite_Out_temperature", unit_Out_T);
        // Display units are saved on every run that reaches this point.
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
        editor.putString("unite_Out_enthalpyLiq", unit_Out_Hliq);
        editor.putString("unite_Out_enthalpyVap", unit_Out_Hvap);
        editor.putString("unite_Out_entropyLiq", unit_Out_Sliq);
        editor.putString("unite_Out_entropyVap", unit_Out_Svap);
        editor.putString("unite_Out_CpLiq", unit_Out_Cpliq);
        editor.putString("unite_Out_CpVap", unit_Out_Cpvap);
        editor.putString("unite_Out_CvLiq", unit_Out_Cvliq);
        editor.putString("unite_Out_CvVap", unit_Out_Cvvap);
        editor.putString("unite_Out_ViscoLiq", unit_Out_Viscoliq);
        editor.putString("unite_Out_ViscoVap", unit_Out_Viscovap);
        editor.putString("unite_Out_GammaLiq", unit_Out_Gammaliq);
        editor.putString("unite_Out_GammaVap", unit_Out_Gammavap);
        editor.putString("unite_Out_CompressibilityVap", unit_Out_Compressibilityvap);
        editor.putString("unite_Out_volumeLiq", unit_Out_Vliq);
        editor.putString("unite_Out_volumeVap", unit_Out_Vvap);
        editor.putString("unite_Out_IntEnergyLiq", unit_Out_Uliq);
        editor.putString("unite_Out_IntEnergyVap", unit_Out_Uvap);
        editor.putString("unite_Out_State2", unit_Out_State2);

        // Saturation flag and input types
        editor.putBoolean("sature", saturated.isChecked());
        // The input positions are saved with the sature flag; onCreateView restores them as
        // type_In1 and type_In2.
        editor.putInt("type_In1", choix1);
        editor.putInt("type_In2", choix2);
        // commit writes synchronously and reports the result; it also covers the edits queued
        // after apply.
        editor.commit();
    }
 
 /**
  * Shows the warning icons for a check code: -11 both red, -1 first red, -10 second red, -100 both
  * orange. Any other code, 0 included, changes nothing and leaves the icons as calculate hid them.
  */
 void verif(int erreur_code)
    {
    if (erreur_code==-11)
       {
       imageEnter1.setImageResource(R.drawable.triangle_rouge);
       imageEnter1.setVisibility(View.VISIBLE);
       
       imageEnter2.setImageResource(R.drawable.triangle_rouge);
       imageEnter2.setVisibility(View.VISIBLE);
       }
    else if(erreur_code==-1)
       {
       imageEnter1.setImageResource(R.drawable.triangle_rouge);
       imageEnter1.setVisibility(View.VISIBLE);
       }
    else if(erreur_code==-10)
       {
       imageEnter2.setImageResource(R.drawable.triangle_rouge);
       imageEnter2.setVisibility(View.VISIBLE);
       }
    else if(erreur_code==-100)
       {
       imageEnter1.setImageResource(R.drawable.triangle_orange);
       imageEnter1.setVisibility(View.VISIBLE);
       
       imageEnter2.setImageResource(R.drawable.triangle_orange);
       imageEnter2.setVisibility(View.VISIBLE);
       }
    }
 
 /**
  * Asks whether a small quality typed in % was meant otherwise. The message and the keep button
  * show Qinit × 100 %, and the change button shows Qinit × 10000 %; with Qinit at 0.005 they read
  * 0.5 % and 50 %. The dialog does not block, so the run that opened it has already used Qinit.
  */
 private void showEditDialog(final ClearableEditText EditTextQuality,final double Qinit) 
    {
    new AlertDialog.Builder(mContext)
       .setTitle(alert_qualite_titre_prop)
       .setMessage(alert_qualite_text + " " +Fct.MiseEnForme(Qinit*100,3) + " %")
       .setPositiveButton(alert_qualite_keep+" "+Fct.MiseEnForme(Qinit*100,3)+" %", new DialogInterface.OnClickListener() 
          {
          // Keep leaves both the field and the result as they are.
          public void onClick(DialogInterface dialog, int which) 
             {                    
             } // end onClick(...)
          } // , new DialogInterface.OnClickListener()
       ) // end setPositiveButton
       
       .setNegativeButton(alert_qualite_change+" "+Fct.MiseEnForme(Qinit*10000,3)+" %", new DialogInterface.OnClickListener() 
          {
          // Change writes Qinit × 10000 into the field, 50 in the example, and runs
          // calculate(true) again, which reads the value in the field's current unit.
          public void onClick(DialogInterface dialog, int which) 
             {
             EditTextQuality.setText(Fct.MiseEnForme(Qinit*10000,3),true);
             calculate(true);
             } // end onClick(...)
          } // , new DialogInterface.OnClickListener()
       ) // end setNegativeButton
       .setIcon(android.R.drawable.ic_dialog_alert)
       .show();
    }
    
 /**
  * Rebuilds every unit spinner from the shared lists and then reselects the saved unit strings.
  * setModifChoix1 and setModifChoix2 run first, before any adapter is replaced.
  */
 void updateUnits()
    {                          
    // The input menus are rebuilt first; this also refills both input fields from the masters and
    // raises modif1 and modif2.
    setModifChoix1() ;
    setModifChoix2(); 
    
    // The result menus get their lists again, as onCreateView gave them.
    unite_temperature.setAdapter(SteamPropertyActivity.liste_unite_temperature);
    unite_pressure.setAdapter(SteamPropertyActivity.liste_unite_Pressure);
    unite_enthalpy.setAdapter(SteamPropertyActivity.liste_unite_Enthalpy);
    unite_LiqEnthalpy.setAdapter(SteamPropertyActivity.liste_unite_Enthalpy);
    unite_VapEnthalpy.setAdapter(SteamPropertyActivity.liste_unite_Enthalpy);
    unite_entropy.setAdapter(SteamPropertyActivity.liste_unite_Entropy);
    unite_LiqEntropy.setAdapter(SteamPropertyActivity.liste_unite_Entropy);
    unite_VapEntropy.setAdapter(SteamPropertyActivity.liste_unite_Entropy);
    unite_quality.setAdapter(SteamPropertyActivity.liste_unite_Quality);
    unite_Cp.setAdapter(SteamPropertyActivity.liste_unite_Cp);
    unite_Cv.setAdapter(SteamPropertyActivity.liste_unite_Cv);
    unite_Visco.setAdapter(SteamPropertyActivity.liste_unite_Visco);
    unite_Gamma.setAdapter(SteamPropertyActivity.liste_unite_Gamma);
    unite_Compressibility.setAdapter(SteamPropertyActivity.liste_unite_Compressibility);
    unite_EnthalpVapor.setAdapter(SteamPropertyActivity.liste_unite_EnthalpVapor);
    unite_LiqCp.setAdapter(SteamPropertyActivity.liste_unite_Cp);
    unite_VapCp.setAdapter(SteamPropertyActivity.liste_unite_Cp);
    unite_LiqCv.setAdapter(SteamPropertyActivity.liste_unite_Cv);
    unite_VapCv.setAdapter(SteamPropertyActivity.liste_unite_Cv);
    unite_LiqVisco.setAdapter(SteamPropertyActivity.liste_unite_Visco);
    unite_VapVisco.setAdapter(SteamPropertyActivity.liste_unite_Visco);
    unite_LiqGamma.setAdapter(SteamPropertyActivity.liste_unite_Gamma);
    unite_VapGamma.setAdapter(SteamPropertyActivity.liste_unite_Gamma);
    unite_VapCompressibility.setAdapter(SteamPropertyActivity.liste_unite_Compressibility);
    
    // The volume rows keep the list chosen by their volume/density selectors.
    if (volumeDensity.getSelectedItemPosition() == 0)
        {
        unite_volume.setAdapter(SteamPropertyActivity.liste_unite_Volume);
        }
    else
        {
        unite_volume.setAdapter(SteamPropertyActivity.liste_unite_Density);    
        }

    if (volumeLiqDensity.getSelectedItemPosition() == 0)
        {
        unite_LiqVolume.setAdapter(SteamPropertyActivity.liste_unite_Volume);
        }
    else
        {
        unite_LiqVolume.setAdapter(SteamPropertyActivity.liste_unite_Density);    
        }

    if (volumeVapDensity.getSelectedItemPosition() == 0)
        {
        unite_VapVolume.setAdapter(SteamPropertyActivity.liste_unite_Volume);
        }
    else
        {
        unite_VapVolume.setAdapter(SteamPropertyActivity.liste_unite_Density);    
        }

    unite_IntEnergy.setAdapter(SteamPropertyActivity.liste_unite_IntEnergy);
    unite_LiqIntEnergy.setAdapter(SteamPropertyActivity.liste_unite_IntEnergy);
    unite_VapIntEnergy.setAdapter(SteamPropertyActivity.liste_unite_IntEnergy);
    
    // The temperature-gap row again shares the temperature list.
    unite_State2.setAdapter(SteamPropertyActivity.liste_unite_temperature);  
      
    // Selections come from the unit_Out_ strings, which hold the units in use before the lists
    // were reassigned.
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
    
    spinnerPosition = SteamPropertyActivity.liste_unite_temperature.getPosition(unit_Out_State2); 
    unite_State2.setSelection(spinnerPosition,true);
    
    // The results are then redrawn from the master arrays in the restored units.
    setModifUnitS();                                        
    }
  
 /**
  * Sets one visibility on every row pair of the liquid block: enthalpy, entropy, Cp, Cv,
  * viscosity, gamma, volume and internal energy.
  */
 void liqCompoVisible(final int visibility)
    {
    ligneLiqEnthalpyT.setVisibility(visibility);
    ligneLiqEnthalpy.setVisibility(visibility);
    ligneLiqEntropyT.setVisibility(visibility);
    ligneLiqEntropy.setVisibility(visibility);
    ligneLiqCpT.setVisibility(visibility);
    ligneLiqCp.setVisibility(visibility);
    ligneLiqCvT.setVisibility(visibility);
    ligneLiqCv.setVisibility(visibility);
    ligneLiqViscoT.setVisibility(visibility);
    ligneLiqVisco.setVisibility(visibility);
    ligneLiqGammaT.setVisibility(visibility);
    ligneLiqGamma.setVisibility(visibility);
    ligneLiqVolumeT.setVisibility(visibility);
    ligneLiqVolume.setVisibility(visibility);
    ligneLiqIntEnergyT.setVisibility(visibility);
    ligneLiqIntEnergy.setVisibility(visibility);
    }
 
 /**
  * Same for the vapour block, which also has a compressibility pair.
  */
 void vapCompoVisible(final int visibility)
    {
    ligneVapEnthalpyT.setVisibility(visibility);        
    ligneVapEnthalpy.setVisibility(visibility);        
    ligneVapEntropyT.setVisibility(visibility);        
    ligneVapEntropy.setVisibility(visibility);        
    ligneVapCpT.setVisibility(visibility);        
    ligneVapCp.setVisibility(visibility);    
    ligneVapCvT.setVisibility(visibility);        
    ligneVapCv.setVisibility(visibility);                        
    ligneVapViscoT.setVisibility(visibility);        
    ligneVapVisco.setVisibility(visibility);        
    ligneVapGammaT.setVisibility(visibility);        
    ligneVapGamma.setVisibility(visibility);        
    
    ligneVapVolumeT.setVisibility(visibility);            
    ligneVapVolume.setVisibility(visibility);        
    
    ligneVapIntEnergyT.setVisibility(visibility);            
    ligneVapIntEnergy.setVisibility(visibility);    
                    
    ligneVapCompressibilityT.setVisibility(visibility);        
    ligneVapCompressibility.setVisibility(visibility);
    }

 /**
  * Sets the single-phase layout. The liquid and vapour blocks, the separator, compressibility and
  * the heat-of-vaporisation rows are hidden, and Cp, Cv, viscosity, gamma, enthalpy, entropy,
  * quality, volume and internal energy are shown. This matches the layout calculate sets for code
  * 0.
  */
 void initVisible()
    {
    texteLiqCompo.setVisibility(View.GONE);
    liqCompoVisible(View.GONE);
    
    ligneTrait3.setVisibility(View.GONE);
    texteVapCompo.setVisibility(View.GONE);
    vapCompoVisible(View.GONE);
             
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
    
    ligneCompressibilityT.setVisibility(View.GONE);        
    ligneCompressibility.setVisibility(View.GONE);        
    ligneEnthalpVaporT.setVisibility(View.GONE);            
    ligneEnthalpVapor.setVisibility(View.GONE);
    }
    
 /**
  * Opens DownloadDialogBoxActivity under the tag dialog through the host's fragment manager, after
  * handing it mContext. The menu handlers call this whenever a greyed choice is picked.
  */
 private void showEditDialog() 
    {
    DownloadDialogBoxActivity dialogBox = DownloadDialogBoxActivity.newInstance();
    dialogBox.setContext(mContext);
    dialogBox.show(mCallback.getSupportFragmentManager(),"dialog");
    }
    
 /**
  * Builds the six input-type adapters from string arrays. Two of them override getDropDownView to
  * grey the entries that setModifChoix1 and setModifChoix2 refuse: positions 1 and 2 of the
  * single-phase first menu, and positions 2 and 3 of the pressure-first second menu.
  */
 private void setListe_choix()
    {
    Resources res = getResources();
    
    String[] tab_choix_entree1 = res.getStringArray(R.array.choix_entree1);
    liste_choix_entree1 = new ArrayAdapter<CharSequence>(mContext,   R.layout.spinnertext, tab_choix_entree1)
    {
       @Override
       public View getDropDownView(int position, View convertView, ViewGroup parent)
       {
       // The base row is reused and only recoloured. Drop-down views are recycled, so both
       // branches set a colour; otherwise a row recycled from a grey entry could stay grey.
       View vv = super.getDropDownView(position, convertView, parent);
       TextView tv = (TextView) vv;
       if (position == 1 || position == 2)
          {
          tv.setTextColor(Color.GRAY);
          }
       else
          {
          tv.setTextColor(Color.BLACK);
          }
       return vv;
       }
    };
    liste_choix_entree1.setDropDownViewResource(R.layout.spinnertext_list);
    
    String[] tab_choix_entree2P = res.getStringArray(R.array.choix_entree2P);
    liste_choix_entree2P = new ArrayAdapter<CharSequence>(mContext,   R.layout.spinnertext, tab_choix_entree2P)
    {
       @Override
       public View getDropDownView(int position, View convertView, ViewGroup parent)
       {
       View vv = super.getDropDownView(position, convertView, parent);
       TextView tv = (TextView) vv;
       if (position == 2 || position == 3)
          {
          tv.setTextColor(Color.GRAY);
          }
       else
          {
          tv.setTextColor(Color.BLACK);
          }
       return vv;
       }
    };
    liste_choix_entree2P.setDropDownViewResource(R.layout.spinnertext_list);
    
    
    // The other four menus use plain adapters built from resources, with no greyed entries.
    liste_choix_entree2T = ArrayAdapter.createFromResource(mContext, R.array.choix_entree2T, R.layout.spinnertext);
    liste_choix_entree2T.setDropDownViewResource(R.layout.spinnertext_list);

    liste_choix_entree2S = ArrayAdapter.createFromResource(mContext, R.array.choix_entree2S, R.layout.spinnertext);
    liste_choix_entree2S.setDropDownViewResource(R.layout.spinnertext_list);

    // Saturated menus: the first lists quality, temperature and pressure, and the second lists
    // pressure, temperature and volume, in the order the switches in this class read them.
    liste_choix_entree1_Sat = ArrayAdapter.createFromResource(mContext, R.array.choix_entree1_Sat, R.layout.spinnertext);
    liste_choix_entree1_Sat.setDropDownViewResource(R.layout.spinnertext_list);

    liste_choix_entree2_Sat = ArrayAdapter.createFromResource(mContext, R.array.choix_entree2_Sat, R.layout.spinnertext);
    liste_choix_entree2_Sat.setDropDownViewResource(R.layout.spinnertext_list);
    }

}
