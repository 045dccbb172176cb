package com.ALRIVEX.steamproperty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

public class Fragment_prop extends Fragment
{
 private Spinner          volumeDensity = null ;
 private Spinner          volumeLiqDensity = null ;
 private Spinner          volumeVapDensity = null ;
                                                         
 // Spinner des entrées
 private Spinner            unite_temperature  = null;
 private Spinner            unite_pressure    = null ;
 private Spinner            unite_enthalpy    = null ;
 private Spinner            unite_LiqEnthalpy    = null ;
 private Spinner            unite_VapEnthalpy    = null ;
 private Spinner            unite_entropy    = null ;
 private Spinner            unite_LiqEntropy    = null ;
 private Spinner            unite_VapEntropy    = null ;
 private Spinner            unite_quality    = null ;
 private Spinner            unite_Cp    = null ;
 private Spinner            unite_Cv    = null ;
 private Spinner            unite_Visco    = null ;
 private Spinner            unite_Gamma    = null ;
 private Spinner            unite_Compressibility    = null ;
 private Spinner            unite_EnthalpVapor    = null ;
 private Spinner            unite_LiqCp    = null ;
 private Spinner            unite_VapCp    = null ;
 private Spinner            unite_LiqCv    = null ;
 private Spinner            unite_VapCv    = null ;
 private Spinner            unite_LiqVisco    = null ;
 private Spinner            unite_VapVisco    = null ;
 private Spinner            unite_LiqGamma    = null ;
 private Spinner            unite_VapGamma    = null ;
 private Spinner            unite_VapCompressibility    = null ;
 
 private Spinner            unite_volume    = null ;
 private Spinner            unite_LiqVolume    = null ;
 private Spinner            unite_VapVolume    = null ;
 
 private Spinner            unite_IntEnergy    = null ;
 private Spinner            unite_LiqIntEnergy    = null ;
 private Spinner            unite_VapIntEnergy    = null ;
 
 private String unit_Out_T;
 private String unit_Out_P;
 private String unit_Out_H;
 private String unit_Out_Hliq;
 private String unit_Out_Hvap;
 private String unit_Out_U;
 private String unit_Out_Uliq;
 private String unit_Out_Uvap;
 private String unit_Out_S;
 private String unit_Out_Sliq;
 private String unit_Out_Svap;
 private String unit_Out_V;
 private String unit_Out_Vliq;
 private String unit_Out_Vvap;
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
 private String unit_Out_State2;
 
 Context mContext;
     
 private ImageView imageEnter1 = null;
 private ImageView imageEnter2 = null;

 // LigneTableRow
 private TextView texteLiqCompo=null;
 private View     ligneTrait3=null;
 private TextView texteVapCompo=null;
 private TableRow ligneEnthalpyT=null;
 private TableRow ligneEnthalpy=null;
 private TableRow ligneEntropyT=null;
 private TableRow ligneEntropy=null;
 private TableRow ligneQualityT=null;
 private TableRow ligneQuality=null;
 private TableRow ligneVolumeT=null;
 private TableRow ligneVolume=null;
 private TableRow ligneIntEnergyT=null;
 private TableRow ligneCp=null;
 private TableRow ligneLiqEnthalpyT=null;
 private TableRow ligneLiqEnthalpy=null;
 private TableRow ligneLiqEntropyT=null;
 private TableRow ligneLiqEntropy=null;
 private TableRow ligneLiqCpT=null;
 private TableRow ligneLiqCp=null;
 private TableRow ligneLiqCvT=null;
 private TableRow ligneLiqCv=null;
 private TableRow ligneLiqViscoT=null;
 private TableRow ligneLiqVisco=null;
 private TableRow ligneLiqGammaT=null;
 private TableRow ligneLiqGamma=null;
 private TableRow ligneLiqVolumeT=null;
 private TableRow ligneLiqVolume=null;
 private TableRow ligneLiqIntEnergyT=null;
 private TableRow ligneLiqIntEnergy=null;
  
 private TableRow ligneVapCompressibilityT=null;
 private TableRow ligneVapCompressibility=null;
 private TableRow ligneVapEnthalpyT=null;
 private TableRow ligneVapEnthalpy=null;
 private TableRow ligneVapEntropyT=null;
 private TableRow ligneVapEntropy=null;
 private TableRow ligneVapCpT=null;
 private TableRow ligneVapCp=null;
 private TableRow ligneVapCvT=null;
 private TableRow ligneVapCv=null;
 private TableRow ligneVapViscoT=null;
 private TableRow ligneVapVisco=null;
 private TableRow ligneVapGammaT=null;
 private TableRow ligneVapGamma=null;
 private TableRow ligneVapVolumeT=null;
 private TableRow ligneVapVolume=null;
 private TableRow ligneVapIntEnergyT=null;
 private TableRow ligneVapIntEnergy=null;
 
 private Spinner unite_State2 = null;
 
 private int spinnerPosition;
 
 private String alert_qualite_change;
 private String alert_qualite_keep;
 private String alert_qualite_text;
 private String alert_qualite_titre_prop;
 
 /**
  * Maps a status code to warning icons. -11 marks both inputs red, -1 only the first, -10 only the
  * second, and -100 marks both orange. Any other code leaves both icons as they were, so this
  * never hides an icon.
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
  * Asks whether a quality entered as a percentage was meant at that scale. Example: Qinit 0.005 is
  * shown as 0.5 %, and the other choice offers 50 %. The field's setText takes a second argument
  * of true.
  */
 private void showEditDialog(final ClearableEditText EditTextQuality,final double Qinit) 
    {
    new AlertDialog.Builder(mContext)
       .setTitle(alert_qualite_titre_prop)
       .setMessage(alert_qualite_text + " " +Fct.MiseEnForme(Qinit*100,3) + " %")
       .setPositiveButton(alert_qualite_keep+" "+Fct.MiseEnForme(Qinit*100,3)+" %", new DialogInterface.OnClickListener() 
          {
          // Keeping the value needs no action; the dialog simply closes.
          public void onClick(DialogInterface dialog, int which) 
             {                    
             } // end onClick(...)
          } // , new DialogInterface.OnClickListener()
       ) // end setPositiveButton
       
       .setNegativeButton(alert_qualite_change+" "+Fct.MiseEnForme(Qinit*10000,3)+" %", new DialogInterface.OnClickListener() 
          {
          // Writes the value scaled up by a further 100 into the field and recalculates. Example:
          // Qinit 0.005 becomes "50".
          public void onClick(DialogInterface dialog, int which) 
             {
             // The field gets the same formatted number that the button label shows, so the two
             // always agree.
             EditTextQuality.setText(Fct.MiseEnForme(Qinit*10000,3),true);
             // Recomputes at once so the results match the new quality without further input.
             calculate(true);
             } // end onClick(...)
          } // , new DialogInterface.OnClickListener()
       ) // end setNegativeButton
       .setIcon(android.R.drawable.ic_dialog_alert)
       .show();
    }
    
 /**
  * Rebuilds every unit spinner from the shared lists and then reselects the saved unit strings.
  * setModifChoix1 and SetModifChoix2 run first, before any adapter is replaced.
  */
 void updateUnits()
    {                          
    setModifChoix1() ;
    SetModifChoix2(); 
    
    // Replacing an adapter resets the spinner's selection, which is why the saved unit strings are
    // applied again further down.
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
    
    // Position 0 of the volume/density choice puts volume units on the spinner; any other position
    // puts density units.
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
    
    // The second-state spinner uses the temperature unit list.
    unite_State2.setAdapter(SteamPropertyActivity.liste_unite_temperature);  
      
    // spinnerPosition is only a scratch value. Each lookup overwrites it before its own
    // setSelection. ArrayAdapter.getPosition returns -1 when the string is not in the list.
    spinnerPosition = SteamPropertyActivity.liste_unite_temperature.getPosition(unit_Out_T); 
    // Passing true to setSelection animates the change to the saved unit.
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
    
    // The lookup is done in the volume list even when the adapter set above holds density units.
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
    
    // Runs only after all selections are restored, so it sees the final units.
    setModifUnitS();                                        
    }
  
 /**
  * Shows or hides the liquid-phase rows, each as a title row plus a value row. The "liquid"
  * heading text and the separator line are not handled here.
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
  * Vapour counterpart of liqCompoVisible. Unlike the liquid side, it also covers the
  * compressibility rows.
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
  * Resets the table to the single-state layout. The liquid and vapour blocks, their headings and
  * the separator are hidden. The overall property rows are shown. The compressibility and
  * vaporization-enthalpy rows are hidden.
  */
 void initVisible()
    {
    // The headings are hidden here because liqCompoVisible and vapCompoVisible do not touch them.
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
    
    // In this layout compressibility appears only in the vapour block, which is hidden above.
    ligneCompressibilityT.setVisibility(View.GONE);        
    ligneCompressibility.setVisibility(View.GONE);        
    ligneEnthalpVaporT.setVisibility(View.GONE);            
    ligneEnthalpVapor.setVisibility(View.GONE);
    }
    
 /**
  * Opens the download dialog through mCallback's fragment manager under the tag "dialog". The
  * dialog receives the fragment's context before it is shown.
  */
 private void showEditDialog() 
    {
    DownloadDialogBoxActivity dialogBox = DownloadDialogBoxActivity.newInstance();
    dialogBox.setContext(mContext);
    dialogBox.show(mCallback.getSupportFragmentManager(),"dialog");
    }
    
 /**
  * Builds the adapters for the input-choice spinners. The first two grey out some entries in their
  * drop-down lists.
  */
 private void setListe_choix()
    {
    Resources res = getResources();
    
    String[] tab_choix_entree1 = res.getStringArray(R.array.choix_entree1);
    // Anonymous subclass, used only to recolour drop-down rows; the closed spinner is drawn
    // normally.
    liste_choix_entree1 = new ArrayAdapter<CharSequence>(mContext,   R.layout.spinnertext, tab_choix_entree1)
    {
       @Override
       public View getDropDownView(int position, View convertView, ViewGroup parent)
       {
       // Drop-down views are recycled, so each branch sets a colour explicitly. Otherwise a
       // recycled grey row could show up black, or the reverse.
       View vv = super.getDropDownView(position, convertView, parent);
       TextView tv = (TextView) vv;
       // Positions 1 and 2 are only drawn grey. isEnabled is not overridden, so they remain
       // selectable.
       if (position == 1 || position == 2)
          {
          // This literal is the same ARGB value as Color.GRAY.
          tv.setTextColor(0XFF888888/*Color.GRAY*/);
          }
       else
          {
          tv.setTextColor(Color.BLACK);
          }
       return vv;
       }
    };
    // The closed spinner uses R.layout.spinnertext; the open list uses spinnertext_list.
    liste_choix_entree1.setDropDownViewResource(R.layout.spinnertext_list);
    
    String[] tab_choix_entree2P = res.getStringArray(R.array.choix_entree2P);
    liste_choix_entree2P = new ArrayAdapter<CharSequence>(mContext,   R.layout.spinnertext, tab_choix_entree2P)
    {
       @Override
       public View getDropDownView(int position, View convertView, ViewGroup parent)
       {
       View vv = super.getDropDownView(position, convertView, parent);
       TextView tv = (TextView) vv;
       // For this list, positions 2 and 3 are the greyed ones. They stay selectable, as in the
       // first list.
       if (position == 2 || position == 3)
          {
          tv.setTextColor(0XFF888888/*Color.GRAY*/);
          }
       else
          {
          tv.setTextColor(Color.BLACK);
          }
       return vv;
       }
    };
    liste_choix_entree2P.setDropDownViewResource(R.layout.spinnertext_list);
    
    
    // The remaining lists need no per-row colouring, so they are built straight from their
    // string-array resources.
    liste_choix_entree2T = ArrayAdapter.createFromResource(mContext, R.array.choix_entree2T, R.layout.spinnertext);
    liste_choix_entree2T.setDropDownViewResource(R.layout.spinnertext_list);

    liste_choix_entree2S = ArrayAdapter.createFromResource(mContext, R.array.choix_entree2S, R.layout.spinnertext);
    liste_choix_entree2S.setDropDownViewResource(R.layout.spinnertext_list);

    liste_choix_entree1_Sat = ArrayAdapter.createFromResource(mContext, R.array.choix_entree1_Sat, R.layout.spinnertext);
    liste_choix_entree1_Sat.setDropDownViewResource(R.layout.spinnertext_list);

    liste_choix_entree2_Sat = ArrayAdapter.createFromResource(mContext, R.array.choix_entree2_Sat, R.layout.spinnertext);
    liste_choix_entree2_Sat.setDropDownViewResource(R.layout.spinnertext_list);
    }

 }
