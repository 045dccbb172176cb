package com.ALRIVEX.steamproperty;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

/**
 * Fragment that shows the steam state held in the static arrays of SteamPropertyActivity. Each
 * value is converted to the unit picked in its Spinner and formatted with
 * SteamPropertyActivity.nb_decimal decimals.
 */
public class Fragment_prop extends Fragment {

    /**
     * Text written into a view whenever its source value carries the error marker.
     */
    private String Error;
    /**
     * Labels chosen by the Qmaster[0] state code when the state text is written.
     */
    private String StateR1;
    private String StateR2;
    private String StateR3;
    private String StateR4;
    private String StateR_2;
    private String unit_Out_Compressibility;
    private String unit_Out_Compressibilityvap;
    private String unit_Out_Cp;
    private String unit_Out_Cpliq;
    private String unit_Out_Cpvap;
    private String unit_Out_Cv;
    private String unit_Out_Cvliq;
    private String unit_Out_Cvvap;
    private String unit_Out_EnthalpVapor;
    private String unit_Out_Gamma;
    private String unit_Out_Gammaliq;
    private String unit_Out_Gammavap;
    private String unit_Out_H;
    private String unit_Out_Hliq;
    private String unit_Out_Hvap;
    private String unit_Out_P;
    private String unit_Out_Q;
    private String unit_Out_S;
    private String unit_Out_Sliq;
    private String unit_Out_State2;
    private String unit_Out_Svap;
    private String unit_Out_T;
    private String unit_Out_U;
    private String unit_Out_Uliq;
    private String unit_Out_Uvap;
    private String unit_Out_V;
    private String unit_Out_Visco;
    private String unit_Out_Viscoliq;
    private String unit_Out_Viscovap;
    private String unit_Out_Vliq;
    private String unit_Out_Vvap;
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
    private Spinner unite_temperature = null;
    private Spinner unite_pressure = null;
    private Spinner unite_enthalpy = null;
    private Spinner unite_LiqEnthalpy = null;
    private Spinner unite_VapEnthalpy = null;
    private Spinner unite_entropy = null;
    private Spinner unite_LiqEntropy = null;
    private Spinner unite_VapEntropy = null;
    private Spinner unite_quality = null;
    private Spinner unite_Cp = null;
    private Spinner unite_Cv = null;
    private Spinner unite_Visco = null;
    private Spinner unite_Gamma = null;
    private Spinner unite_Compressibility = null;
    private Spinner unite_EnthalpVapor = null;
    private Spinner unite_LiqCp = null;
    private Spinner unite_VapCp = null;
    private Spinner unite_LiqCv = null;
    private Spinner unite_VapCv = null;
    private Spinner unite_LiqVisco = null;
    private Spinner unite_VapVisco = null;
    private Spinner unite_LiqGamma = null;
    private Spinner unite_VapGamma = null;
    private Spinner unite_VapCompressibility = null;
    private Spinner unite_volume = null;
    private Spinner unite_LiqVolume = null;
    private Spinner unite_VapVolume = null;
    private Spinner unite_IntEnergy = null;
    private Spinner unite_LiqIntEnergy = null;
    private Spinner unite_VapIntEnergy = null;
    private TextView valeurState2 = null;
    private Spinner unite_State2 = null;

    /**
     * Position 0 of the switch means specific volume and any other position means density.
     * Swapping the adapter changes which unit strings setModifUnitS reads from unite_volume, so
     * this must run before the next refresh.
     */
    private void setModifVolumeDensity() {
        if (volumeDensity.getSelectedItemPosition() == 0) {
            unite_volume.setAdapter(SteamPropertyActivity.liste_unite_Volume);
        } else {
            unite_volume.setAdapter(SteamPropertyActivity.liste_unite_Density);
        }
    }

    /**
     * Same volume/density switch for the liquid column, driving unite_LiqVolume.
     */
    private void setModifLiqVolumeDensity() {
        if (volumeLiqDensity.getSelectedItemPosition() == 0) {
            unite_LiqVolume.setAdapter(SteamPropertyActivity.liste_unite_Volume);
        } else {
            unite_LiqVolume.setAdapter(SteamPropertyActivity.liste_unite_Density);
        }
    }

    /**
     * Same volume/density switch for the vapour column, driving unite_VapVolume.
     */
    private void setModifVapVolumeDensity() {
        if (volumeVapDensity.getSelectedItemPosition() == 0) {
            unite_VapVolume.setAdapter(SteamPropertyActivity.liste_unite_Volume);
        } else {
            unite_VapVolume.setAdapter(SteamPropertyActivity.liste_unite_Density);
        }
    }

    /**
     * Rebuilds every displayed value from the shared master arrays using the units currently
     * selected. It has to be called again after any unit or volume/density change, since nothing
     * here is cached between calls.
     */
    private void setModifUnitS() {

        // Any exception stops the refresh at that point and is dropped. Unit fields already read
        // and views already written keep their new values, while the rest keep their previous
        // ones.
        try {

            // The unit strings are re-read on every refresh, so they follow whatever adapter the
            // volume/density switches last installed. They must be read before any value below is
            // formatted.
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
            // Because unite_volume may hold either the volume list or the density list, this
            // string can name a density unit. Out_volume receives it as is.
            unit_Out_V = unite_volume.getSelectedItem().toString();
            unit_Out_Vliq = unite_LiqVolume.getSelectedItem().toString();
            unit_Out_Vvap = unite_VapVolume.getSelectedItem().toString();
            unit_Out_U = unite_IntEnergy.getSelectedItem().toString();
            unit_Out_Uliq = unite_LiqIntEnergy.getSelectedItem().toString();
            unit_Out_Uvap = unite_VapIntEnergy.getSelectedItem().toString();
            unit_Out_State2 = unite_State2.getSelectedItem().toString();


            // Qmaster[0] doubles as a state code. -1 selects StateR3, 0 selects StateR1, 1 selects
            // StateR2, -2 selects StateR_2, and any other value, including fractions between 0 and
            // 1, falls through to StateR4. The chosen label is stored back into Statemaster[0] as
            // well as displayed.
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
            valeurState.setText(SteamPropertyActivity.Statemaster[0]);

            // -1.23456789E08 marks a value that could not be computed
            if (SteamPropertyActivity.Tmaster[0] == -1.23456789E08) {
                valeurTemperature.setText(Error);
            } else {
                valeurTemperature.setText(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.Tmaster[0], unit_Out_T), SteamPropertyActivity.nb_decimal));
            }

            if (SteamPropertyActivity.Pmaster[0] == -1.23456789E08) {
                valeurPressure.setText(Error);
            } else {
                valeurPressure.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.Pmaster[0], unit_Out_P), SteamPropertyActivity.nb_decimal));
            }

            if (SteamPropertyActivity.Hmaster[0] == -1.23456789E08) {
                valeurEnthalpy.setText(Error);
            } else {
                valeurEnthalpy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hmaster[0], unit_Out_H), SteamPropertyActivity.nb_decimal));
            }

            if (SteamPropertyActivity.Smaster[0] == -1.23456789E08) {
                valeurEntropy.setText(Error);
            } else {
                valeurEntropy.setText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.Smaster[0], unit_Out_S), SteamPropertyActivity.nb_decimal));
            }

            // Quality shows Error on the marker, and "NA" when Q[0] is -1. Otherwise Qmaster[0] is
            // converted with the selected quality unit.
            if (SteamPropertyActivity.Qmaster[0] == -1.23456789E08) {
                valeurQuality.setText(Error);
            } else {
                if (SteamPropertyActivity.Q[0] == -1) {
                    valeurQuality.setText("NA");
                } else {
                    valeurQuality.setText(Fct.MiseEnForme(Fct.Out_quality(SteamPropertyActivity.Qmaster[0], unit_Out_Q), SteamPropertyActivity.nb_decimal));
                }
            }

            if (SteamPropertyActivity.Vmaster[0] == -1.23456789E08) {
                valeurVolume.setText(Error);
            } else {
                valeurVolume.setText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vmaster[0], unit_Out_V), SteamPropertyActivity.nb_decimal));
                // Internal energy is derived as H - V*P*1e3 and then converted with the enthalpy
                // converter. For example, H = 2800, V = 0.2 and P = 1 give 2800 - 0.2*1*1e3 = 2600
                // before unit conversion. It is only written when the volume is valid, so a stale
                // value stays shown otherwise.
                valeurIntEnergy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hmaster[0] - SteamPropertyActivity.Vmaster[0] * SteamPropertyActivity.Pmaster[0] * 1e3, unit_Out_U), SteamPropertyActivity.nb_decimal));
            }


            // This branch fills only the single-phase views, and the else branch fills only the
            // liquid/vapour views. The views of the branch not taken are left untouched and keep
            // whatever text they had from an earlier refresh.
            if ((SteamPropertyActivity.Qmaster[0] == 0) || (SteamPropertyActivity.Q[0] == 1)) {
                if (SteamPropertyActivity.Cmaster[0] == -1.23456789E08) {
                    valeurCp.setText(Error);
                } else {
                    // In these single-phase properties -1 means "no value", and the view is
                    // blanked rather than shown as a number. The error marker is checked first, so
                    // it still wins.
                    if (SteamPropertyActivity.Cmaster[0] == -1) {
                        valeurCp.setText("");
                    } else {
                        valeurCp.setText(Fct.MiseEnForme(Fct.Out_Cp(SteamPropertyActivity.Cmaster[0], unit_Out_Cp), SteamPropertyActivity.nb_decimal));
                    }
                }


                if (SteamPropertyActivity.Cvmaster[0] == -1.23456789E08) {
                    valeurCv.setText(Error);
                } else {
                    if (SteamPropertyActivity.Cvmaster[0] == -1) {
                        valeurCv.setText("");
                    } else {
                        valeurCv.setText(Fct.MiseEnForme(Fct.Out_Cv(SteamPropertyActivity.Cvmaster[0], unit_Out_Cv), SteamPropertyActivity.nb_decimal));
                    }
                }


                if (SteamPropertyActivity.Viscomaster[0] == -1.23456789E08) {
                    valeurVisco.setText(Error);
                } else {
                    if (SteamPropertyActivity.Viscomaster[0] == -1) {
                        valeurVisco.setText("");
                    } else {
                        valeurVisco.setText(Fct.MiseEnForme(Fct.Out_Visco(SteamPropertyActivity.Viscomaster[0], unit_Out_Visco), SteamPropertyActivity.nb_decimal));
                    }
                }


                if (SteamPropertyActivity.Gammamaster[0] == -1.23456789E08) {
                    valeurGamma.setText(Error);
                } else {
                    if (SteamPropertyActivity.Gammamaster[0] == -1) {
                        valeurGamma.setText("");
                    } else {
                        valeurGamma.setText(Fct.MiseEnForme(Fct.Out_Gamma(SteamPropertyActivity.Gammamaster[0], unit_Out_Gamma), SteamPropertyActivity.nb_decimal));
                    }
                }

                if (SteamPropertyActivity.Compressibilitymaster[0] == -1.23456789E08) {
                    valeurCompressibility.setText(Error);
                } else {
                    if (SteamPropertyActivity.Compressibilitymaster[0] == -1) {
                        valeurCompressibility.setText("");
                    } else {
                        valeurCompressibility.setText(Fct.MiseEnForme(Fct.Out_Compressibility(SteamPropertyActivity.Compressibilitymaster[0], unit_Out_Compressibility), SteamPropertyActivity.nb_decimal));
                    }
                }

            } else {

                if (SteamPropertyActivity.Hliqmaster[0] == -1.23456789E08) {
                    valeurLiqEnthalpy.setText(Error);
                } else {
                    valeurLiqEnthalpy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hliqmaster[0], unit_Out_Hliq), SteamPropertyActivity.nb_decimal));
                }

                if (SteamPropertyActivity.Hvapmaster[0] == -1.23456789E08) {
                    valeurVapEnthalpy.setText(Error);
                } else {
                    valeurVapEnthalpy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hvapmaster[0], unit_Out_Hvap), SteamPropertyActivity.nb_decimal));
                }

                if (SteamPropertyActivity.Sliqmaster[0] == -1.23456789E08) {
                    valeurLiqEntropy.setText(Error);
                } else {
                    valeurLiqEntropy.setText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.Sliqmaster[0], unit_Out_Sliq), SteamPropertyActivity.nb_decimal));
                }

                if (SteamPropertyActivity.Svapmaster[0] == -1.23456789E08) {
                    valeurVapEntropy.setText(Error);
                } else {
                    valeurVapEntropy.setText(Fct.MiseEnForme(Fct.Out_entropy(SteamPropertyActivity.Svapmaster[0], unit_Out_Svap), SteamPropertyActivity.nb_decimal));
                }

                // The liquid/vapour Cp, Cv, viscosity, gamma and compressibility are only tested
                // for -1, which blanks the view. Any other number, including the error marker, is
                // converted and shown.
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

                // The liquid and vapour volumes use the error marker, unlike the transport
                // properties above, so these views show Error text instead of a blank.
                if (SteamPropertyActivity.Vliqmaster[0] == -1.23456789E08) {
                    valeurLiqVolume.setText(Error);
                } else {
                    valeurLiqVolume.setText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vliqmaster[0], unit_Out_Vliq), SteamPropertyActivity.nb_decimal));
                    // Same derivation as the single-phase internal energy, using the liquid
                    // enthalpy and volume at the shared pressure. For example, Hliq = 700, Vliq =
                    // 0.001 and P = 1 give 700 - 1 = 699.
                    valeurLiqIntEnergy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hliqmaster[0] - SteamPropertyActivity.Pmaster[0] * SteamPropertyActivity.Vliqmaster[0] * 1e3, unit_Out_Uliq), SteamPropertyActivity.nb_decimal));
                }

                if (SteamPropertyActivity.Vvapmaster[0] == -1.23456789E08) {
                    valeurVapVolume.setText(Error);
                } else {
                    valeurVapVolume.setText(Fct.MiseEnForme(Fct.Out_volume(SteamPropertyActivity.Vvapmaster[0], unit_Out_Vvap), SteamPropertyActivity.nb_decimal));
                    // Vapour internal energy is Hvap - P*Vvap*1e3. For example, Hvap = 2780, Vvap
                    // = 0.19 and P = 1 give 2590.
                    valeurVapIntEnergy.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hvapmaster[0] - SteamPropertyActivity.Pmaster[0] * SteamPropertyActivity.Vvapmaster[0] * 1e3, unit_Out_Uvap), SteamPropertyActivity.nb_decimal));
                }

            }
            if ((SteamPropertyActivity.Qmaster[0] == 0) || (SteamPropertyActivity.Qmaster[0] == 1)) {
                // Shows the absolute gap between Fct.StmPT2 of the current pressure and the
                // current temperature. For example, 180 and 175 give 5 before Out_diffTemperature
                // converts it. The abs keeps the result non-negative on either side. Every Qmaster
                // other than 0 or 1 shows Error instead.
                valeurState2.setText(Fct.MiseEnForme(Fct.Out_diffTemperature(Math.abs(Fct.StmPT2(SteamPropertyActivity.Pmaster[0]) - SteamPropertyActivity.Tmaster[0]), unit_Out_State2), SteamPropertyActivity.nb_decimal));
            } else {
                valeurState2.setText(Error);
            }


            // Latent enthalpy is only refreshed for qualities strictly between 0 and 1. At 0, at 1
            // or outside that range, the view keeps its previous text.
            if ((SteamPropertyActivity.Qmaster[0] > 0) && (SteamPropertyActivity.Qmaster[0] < 1)) {
                if (SteamPropertyActivity.DH[0] == -1.23456789E08) {
                    valeurEnthalpVapor.setText(Error);
                } else {
                    valeurEnthalpVapor.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.DHmaster[0], unit_Out_EnthalpVapor), SteamPropertyActivity.nb_decimal));
                }
            }
        } catch (Exception ignored) {
        }
    }
}
