package com.ALRIVEX.steamproperty;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

public class Fragment_prop extends Fragment {

	private Spinner choix_entree1 = null ;
	private Spinner choix_entree2 = null;
	private Spinner unite_entree1 = null ;
	private Spinner unite_entree2 = null ;
	private ClearableEditText valeurEnter1 = null ;
	private ClearableEditText valeurEnter2 = null ;
	private TextView titreEnter1 = null ;
	private TextView titreEnter2 = null ;
	private CheckBox saturated = null ;

	private String unit1 ;
	private int spinnerPosition ;


	private TableRow ligneEnter2 = null ;

	private boolean modif1 = false ;
	private boolean modif2 = false ;

	private ArrayAdapter<CharSequence> liste_choix_entree2P;
	private ArrayAdapter<CharSequence> liste_choix_entree2_Sat;
	

	private String Pressure;
	private String Temperature;
	private String unit_In_Q ;
	private String unit_In_P ;
	private String unit_In_T ;
	private String unit_In_V ;
	private String unit_In_H ;
	private String unit_In_S ;

	Context mContext ;

	private void copy(){
		// A quality strictly between 0 and 1 means the state is a two-phase mixture, so the
		// saturated inputs quality and pressure are restored; any other value, including exactly 0
		// or 1, falls back to pressure and temperature.
		if(SteamPropertyActivity.Qmaster[1]>0 && SteamPropertyActivity.Qmaster[1]<1){  // On passe  en entree QP
			saturated.setChecked(true);
			choix_entree1.setSelection(0,true);
			// Each value is converted into whatever unit the unit spinner currently shows, so the
			// unit adapter and selection must already be set before this runs.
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
	 * Copies the text to the system clipboard and shows a toast. Devices below Honeycomb only have
	 * the older text clipboard, so the API level picks which manager to use.
	 */
	void copyText(String copiedText) {
		//copy
		if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
			clipboard.setText(copiedText);
			Toast.makeText(mContext.getApplicationContext(), getString(R.string.copy_value), Toast.LENGTH_LONG).show();

		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
			android.content.ClipData clip = android.content.ClipData.newPlainText("copied text", copiedText);
			clipboard.setPrimaryClip(clip);
			Toast.makeText(mContext.getApplicationContext(), getString(R.string.copy_value), Toast.LENGTH_LONG).show();
		}
	}


	/**
	 * Rebuilds the first input row after its choice changes: title, unit list, preferred unit and
	 * a default value. Sets modif1 so later code can tell the choice was changed by the user.
	 */
	private void setModifChoix1(){
		modif1 = true ;

		if(saturated.isChecked()){

			String [] liste = getResources().getStringArray(R.array.choix_entree1_Sat);
			int select = choix_entree1.getSelectedItemPosition();
			// In saturated mode positions 1 and 2 take their titles from the Temperature and
			// Pressure fields instead of the resource array.
			if(select==1){
				titreEnter1.setText(Temperature);
			}else if (select==2){
				titreEnter1.setText(Pressure);
			}else{
				titreEnter1.setText(liste[select]);
			}
			
			
			switch(select){
			case 0:
				unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_Quality);		
				// getPosition returns -1 when the saved unit is not in the adapter, so unit_In_Q
				// and the other saved units must match an adapter entry exactly.
				spinnerPosition =SteamPropertyActivity.liste_unite_Quality.getPosition(unit_In_Q);
				unite_entree1.setSelection(spinnerPosition, true);
				// Quality always restarts at 0 here instead of carrying over a previous value.
				valeurEnter1.setText("0", true);
				
				ligneEnter2.setVisibility(View.VISIBLE);
				choix_entree2.setVisibility(View.VISIBLE);
				choix_entree2.setAdapter(liste_choix_entree2_Sat);
				break;
			case 1:
				unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_temperature);
				
				spinnerPosition = SteamPropertyActivity.liste_unite_temperature.getPosition(unit_In_T);
				unite_entree1.setSelection(spinnerPosition, true);
				
				valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_temperature(SteamPropertyActivity.Tmaster[0], unite_entree1.getSelectedItem().toString()), 12),true);
				// A saturated temperature or pressure fixes the state alone, so the second input
				// row is hidden; its adapter is still reset so it is right if quality is chosen
				// again.
				ligneEnter2.setVisibility(View.GONE);
				choix_entree2.setVisibility(View.GONE);
				choix_entree2.setAdapter(liste_choix_entree2_Sat);
				break;
			case 2:
				unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_Pressure);		
				spinnerPosition = SteamPropertyActivity.liste_unite_Pressure.getPosition(unit_In_P);
				unite_entree1.setSelection(spinnerPosition, true);
				
				valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.Pmaster[0], unite_entree1.getSelectedItem().toString()), 12),true);
				ligneEnter2.setVisibility(View.GONE);
				choix_entree2.setVisibility(View.GONE);
				choix_entree2.setAdapter(liste_choix_entree2_Sat);
				break;
			}    
		}else{
			

			String [] liste = getResources().getStringArray(R.array.choix_entree1);
			int select = choix_entree1.getSelectedItemPosition();

			titreEnter1.setText(liste[select]);

			switch(select){
			case 0:
				unite_entree1.setAdapter(SteamPropertyActivity.liste_unite_Pressure);			
				spinnerPosition = SteamPropertyActivity.liste_unite_Pressure.getPosition(unit_In_P);
				unite_entree1.setSelection(spinnerPosition, true);
				
				valeurEnter1.setText(Fct.MiseEnForme(Fct.Out_pressure(SteamPropertyActivity.Pmaster[0], unite_entree1.getSelectedItem().toString()), 12),true);
				ligneEnter2.setVisibility(View.VISIBLE);
				choix_entree2.setVisibility(View.VISIBLE);
				choix_entree2.setAdapter(liste_choix_entree2P);
				break;
			// Positions 1 and 2 are not handled here. The choice is reset to 0 and the edit dialog
			// opens in its place.
			case 1:
				choix_entree1.setSelection(0);
				showEditDialog();
				break;
			case 2:
				choix_entree1.setSelection(0);
				showEditDialog();
				break;
			}  
		}
		// Records the unit finally shown, after any setSelection above, so unit1 matches the
		// visible spinner.
		unit1 = unite_entree1.getSelectedItem().toString();
		
	}
	
	
	/**
	 * Rebuilds the second input row to fit the current first choice, since each first property
	 * allows a different list of second properties. Each title array must be at least as long as
	 * the matching adapter, or the title lookup would go out of range.
	 */
	private void SetModifChoix2(){
		int select1 = choix_entree1.getSelectedItemPosition();

		int select2 = choix_entree2.getSelectedItemPosition();
		modif2 = true ;
		
		if(saturated.isChecked()){// saturated case
			// In saturated mode the second row is filled only when quality is the first input;
			// with temperature or pressure alone it stays hidden and is left as it is.
			if(select1==0){
				String [] liste = getResources().getStringArray(R.array.choix_entree2_Sat);	
				titreEnter2.setText(liste[select2]);
				switch(select2){
				case 0:
					unite_entree2.setAdapter(SteamPropertyActivity.liste_unite_Pressure);
					spinnerPosition = SteamPropertyActivity.liste_unite_Pressure.getPosition(unit_In_P);
					unite_entree2.setSelection(spinnerPosition, true);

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
					valeurEnter2.setText(Fct.MiseEnForme(Fct.Out_enthalpy(SteamPropertyActivity.Hmaster[0], unite_entree2.getSelectedItem().toString()), 12),true);
					break;
				// Positions 2 and 3 are not handled here either. The choice is reset to 0 and the
				// edit dialog opens.
				case 2:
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
			// Only one pairing is offered for this first input, so any other select2 leaves the
			// unit spinner and value unchanged.
			case 2:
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
	}


}
