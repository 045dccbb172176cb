package com.ALRIVEX.steamproperty;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

public class Fragment_prop extends Fragment {

	Context mContext;
	
	private Spinner choix_entree1=null;
	private Spinner choix_entree2=null;
	
	private Spinner unite_entree1=null;
	private Spinner unite_entree2=null;

	private ClearableEditText valeurEnter1=null;
	private ClearableEditText valeurEnter2=null;

	/**
	 * These spinners choose the display unit for each result field. They are independent of the
	 * input unit spinners.
	 */
	private Spinner unite_temperature = null;
	private Spinner unite_pressure = null;
	private Spinner unite_enthalpy = null;
	private Spinner unite_LiqEnthalpy = null;
	private Spinner unite_VapEnthalpy = null;

	private CheckBox saturated=null;
	
	/**
	 * These strings hold the localised labels used to build the range messages.
	 */
	private String Temperature;
	private String Pressure;
	private String Enthalpy;
	private String Quality;
	private String Entropy;
	private String Volume;
	private String Between;
	private String And;

	/**
	 * This shows, as a toast, the valid range for the first input. The range is derived from the
	 * second input's value, the selected pair of quantities, and whether the saturated box is
	 * checked. Every result is converted to the first input's unit.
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

				// This throws on empty or non-numeric text. The catch at the end swallows the
				// error, so no toast appears.
				double valeur2 = Double.parseDouble(valeurEnter2.getText().toString());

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
								// Above Tmax2 the allowed pressure range widens to Pmax2.
								// Otherwise it stops at Pmax.
								PressureMax = value > Fct.Tmax2 ? Fct.Pmax2 : Fct.Pmax;
								pMin = Fct.Out_pressure(PressureMin, unit1);
								pMax = Fct.Out_pressure(PressureMax, unit1);
								Toast.makeText(mContext.getApplicationContext(), Pressure + " " + Between + " " + Fct.MiseEnForme(pMin, 4) + " " + And + " " + Fct.MiseEnForme(pMax, 4), Toast.LENGTH_LONG).show();
								break;
							case 1:
								value = Fct.In_enthalpy(valeur2, unit2);
								PressureMin=Fct.Pmin();
								// Pmax2 is allowed only when the temperature reached at Pmax2 for
								// this enthalpy lies above Tmax2. The entropy and volume cases
								// below use the same test.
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

								TemperatureMin    = Fct.Tmin;
								double temperatureMax = Fct.Tmax;
								pMin = Fct.Out_temperature(TemperatureMin, unit1);
								pMax = Fct.Out_temperature(temperatureMax, unit1);
								Toast.makeText(mContext.getApplicationContext(), Temperature + " " + Between + " " + Fct.MiseEnForme(pMin, 4) + " " + And + " " + Fct.MiseEnForme(pMax, 4), Toast.LENGTH_LONG).show();
								break;
							case 1:
								TemperatureMin    = Fct.Tmin;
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
								double entropieMin;
								value = Fct.In_enthalpy(valeur2, unit2);
								// The largest entropy for a given enthalpy is reached at the
								// lowest allowed pressure, so the upper bound always comes from
								// Pmin.
								double entropieMax = Fct.StmPHS2(Fct.Pmin(), value);
								// The lower entropy bound follows the top edge of the valid
								// region: the Pmax isobar, then the Tmax2 isotherm up to Pmax2,
								// then the Pmax2 isobar up to Tmax. Each test compares the
								// enthalpy with the corner of the next segment.
								if(value < Fct.StmPTH2(Fct.Pmax, Fct.Tmax2)) {
									entropieMin = Fct.StmPHS2(Fct.Pmax, value);
								} else {
									if(value < Fct.StmPTH2(Fct.Pmax2, Fct.Tmax2)) {
										// Linear interpolation along the Tmax2 isotherm between Pmax and Pmax2
										entropieMin = (value - Fct.StmPTH2(Fct.Pmax, Fct.Tmax2)) / (Fct.StmPTH2(Fct.Pmax2, Fct.Tmax2) - Fct.StmPTH2(Fct.Pmax, Fct.Tmax2)) * (Fct.StmPTS2(Fct.Pmax2, Fct.Tmax2) - Fct.StmPTS2(Fct.Pmax, Fct.Tmax2)) + Fct.StmPTS2(Fct.Pmax, Fct.Tmax2);
									} else {
										if(value < Fct.StmPTH2(Fct.Pmax2, Fct.Tmax)) {
											entropieMin = Fct.StmPHS2(Fct.Pmax2, value);
										} else {
											// Above the enthalpy at the (Pmax2, Tmax) corner no
											// lower boundary is left, so both bounds collapse to
											// the same value.
											entropieMin = entropieMax;
										}
									}
								}
								entropieMin=Fct.Out_entropy(entropieMin,unit1);
							   entropieMax=Fct.Out_entropy(entropieMax,unit1);
							   Toast.makeText(mContext.getApplicationContext(), Entropy+" "+Between+" "+Fct.MiseEnForme(entropieMin,4)+" "+And+" "+Fct.MiseEnForme(entropieMax,4), Toast.LENGTH_LONG).show();
								break;
							}
					}
				} else {
				    switch(entree1) {
						case 0:
							// In saturated mode, quality always spans 0 to 1 and is converted to
							// the chosen unit. Temperature and pressure stop at the critical
							// point.
							Toast.makeText(mContext.getApplicationContext(), Quality + " " + Between + " " + Fct.MiseEnForme(Fct.Out_quality(0,unit1), 4) + " " + And + " " + Fct.MiseEnForme(Fct.Out_quality(1,unit1), 4), Toast.LENGTH_LONG).show();
							break;
						case 1:
							// The saturated limits are converted with unit2, whereas the
							// superheated branch above uses unit1.
							Toast.makeText(mContext.getApplicationContext(), Temperature + " " + Between + " " + Fct.MiseEnForme(Fct.Out_temperature(Fct.Tmin, unit2), 4) + " " + And + " " + Fct.MiseEnForme(Fct.Out_temperature(Fct.Tc, unit2), 4), Toast.LENGTH_LONG).show();
							break;
						case 2:
							Toast.makeText(mContext.getApplicationContext(), Pressure + " " + Between + " " + Fct.MiseEnForme(Fct.Out_pressure(Fct.Pmin(), unit2), 4) + " " + And + " " + Fct.MiseEnForme(Fct.Out_pressure(Fct.Pc, unit2), 4), Toast.LENGTH_LONG).show();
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
	 * This shows the valid range for the second input, derived from the first input's value and
	 * unit. Results are converted to the second input's unit.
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
				// An empty or unparsable first value raises an exception that the catch below only
				// logs.
				double valeur1 = Double.parseDouble(valeurEnter1.getText().toString());
				unit1 = unite_entree1.getSelectedItem().toString();
				unit2 = unite_entree2.getSelectedItem().toString();

				if(!saturated.isChecked()) {
				    switch(entree1) {
						case 0:
							// The entered pressure is converted to internal units before it is
							// compared with Pmax2 and passed to the property functions.
							value = Fct.In_pressure(valeur1, unit1);
							switch(entree2) {
								case 0:
									TemperatureMin=Fct.Tmin;
									// The Pmax2 threshold here works the other way round from the
									// first listener: a pressure above Pmax2 caps the temperature
									// at Tmax2 instead of Tmax.
									TemperatureMax = value > Fct.Pmax2 ? Fct.Tmax2 : Fct.Tmax;
									TemperatureMin=Fct.Out_temperature(TemperatureMin,unit2);
									TemperatureMax=Fct.Out_temperature(TemperatureMax,unit2);
								   Toast.makeText(mContext.getApplicationContext(), Temperature + " " + Between + " " + Fct.MiseEnForme(TemperatureMin, 4) + " " + And + " " + Fct.MiseEnForme(TemperatureMax, 4), Toast.LENGTH_LONG).show();
									break;
								case 1:
									EnthalpyMin = Fct.StmPTH2(value, Fct.Tmin);

									// The enthalpy range at the entered pressure runs from Tmin up
									// to the temperature cap that applies at that pressure.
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
									VolumeMin = Fct.StmPTV2(value, Fct.Tmin);

									VolumeMax = value > Fct.Pmax2 ? Fct.StmPTV2(value, Fct.Tmax2) : Fct.StmPTV2(value, Fct.Tmax);
									VolumeMin=Fct.Out_volume(VolumeMin,unit2);
									VolumeMax=Fct.Out_volume(VolumeMax,unit2);
									Toast.makeText(mContext.getApplicationContext(), Volume + " " + Between + " " + Fct.MiseEnForme(VolumeMin, 4) + " " + And + " " + Fct.MiseEnForme(VolumeMax, 4), Toast.LENGTH_LONG).show();
									break;
								}
							break;
						case 1:
							value=Fct.In_temperature(valeur1,unit1);
							switch(entree2) {
								case 0:
									PressureMin = Fct.StmPTV2(Fct.Pmin(), value);
									PressureMax = value > Fct.Tmax2 ? Fct.StmPTV2(Fct.Pmax2, value) : Fct.StmPTV2(Fct.Pmax, value);
									PressureMin=Fct.Out_volume(PressureMin,unit2);
									PressureMax=Fct.Out_volume(PressureMax,unit2);
									// The pressure limits are printed in reverse order because at
									// a fixed temperature the specific volume falls as pressure
									// rises, so the value at the upper pressure is the lower
									// bound.
									Toast.makeText(mContext.getApplicationContext(), Volume + " " + Between + " " + Fct.MiseEnForme(PressureMax, 4) + " " + And + " " + Fct.MiseEnForme(PressureMin, 4), Toast.LENGTH_LONG).show();
									// Returning here, rather than breaking, keeps control from
									// reaching the entropy case below.
									return;
								case 1:
									PressureMin = Fct.StmPTS2(Fct.Pmin(), value);
									PressureMax = value > Fct.Tmax2 ? Fct.StmPTS2(Fct.Pmax2, value) : Fct.StmPTS2(Fct.Pmax, value);
									PressureMin=Fct.Out_entropy(PressureMin,unit2);
									PressureMax=Fct.Out_entropy(PressureMax,unit2);
									// As with volume, entropy at a fixed temperature falls as
									// pressure rises, so the value at the upper pressure limit is
									// shown first as the lower bound.
									Toast.makeText(mContext.getApplicationContext(), Entropy + " " + Between + " " + Fct.MiseEnForme(PressureMax, 4) + " " + And + " " + Fct.MiseEnForme(PressureMin, 4), Toast.LENGTH_LONG).show();
									return;
						}
							// Other outputs fall through to the next case
						case 2:
							value=Fct.In_entropy(valeur1,unit1);
							switch(entree2) {
							    case 0:
									// The enthalpy upper bound walks the same boundary as the
									// entropy case in the first listener, with entropy as the key:
									// the Pmax isobar, the Tmax2 isotherm, the Pmax2 isobar, then
									// the Tmax isotherm.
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
									// Below the saturated-vapour entropy at Pmin the lowest state
									// lies inside the two-phase dome. Its enthalpy is found
									// through the quality at that entropy, not through the
									// single-phase PS relation.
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

				    switch(entree1) {
						case 0:
							// The quality is read in here, but only the volume range below uses
							// it.
							value=Fct.In_quality(valeur1,unit1);
							switch(entree2){
							    case 0:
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
									// The volume range runs between the state at Tmin with the
									// given quality and the critical volume 1/Rhoc. Which end is
									// smaller depends on the quality, so min and max pick the
									// order.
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
	 * A tap shows the current temperature with 12 significant digits in the chosen unit. A long
	 * press copies the same text.
	 */
	private View.OnClickListener clickValeurTemperature = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			
			String unite = unite_temperature.getSelectedItem().toString();
			// Only element 0 of the activity's shared result array is shown.
			Toast.makeText(mContext.getApplicationContext(), Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unite), 12), Toast.LENGTH_LONG).show();
		}
	};
	private View.OnLongClickListener longClickValeurTemperature = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			String unite;
			unite = unite_temperature.getSelectedItem().toString();
			// Returning true consumes the long press, so the normal click toast does not also
			// fire.
			copyText(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.T[0], unite), 12));
			return true;
		}
	};
	
	private View.OnClickListener clickValeurPressure = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			
			String unite = unite_pressure.getSelectedItem().toString();
			Toast.makeText(mContext.getApplicationContext(), Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unite), 12),Toast.LENGTH_LONG).show();
		}
	};
	private View.OnLongClickListener longClickValeurPressure = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			String unite;
			unite = unite_pressure.getSelectedItem().toString();
			copyText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.P[0], unite), 12));
			return true;
		}
	};

	private View.OnClickListener clickValeurEnthalpy = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			
			String unite = unite_enthalpy.getSelectedItem().toString();
			Toast.makeText(mContext.getApplicationContext(), Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.H[0], unite), 12),Toast.LENGTH_LONG).show();
		}
	};
	
	private View.OnLongClickListener longClickValeurEnthalpy = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			String unite;
			unite = unite_enthalpy.getSelectedItem().toString();
			copyText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.H[0], unite), 12));
			return true;
		}
	};
	

	

	private View.OnClickListener clickValeurLiqEnthalpy = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			
			String unite = unite_LiqEnthalpy.getSelectedItem().toString();
			
			Toast.makeText(mContext.getApplicationContext(), Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hliq[0], unite), 12),Toast.LENGTH_LONG).show();
		}
	};
	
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
	 * The vapour-enthalpy value has a tap handler only. No long-press copy handler is defined for
	 * it, unlike the other values.
	 */
	private View.OnClickListener clickValeurVapEnthalpy = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			
			String unite = unite_VapEnthalpy.getSelectedItem().toString();
			
			Toast.makeText(mContext.getApplicationContext(), Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hvap[0], unite), 12),Toast.LENGTH_LONG).show();
		}
	};


}
