package com.ALRIVEX.steamproperty;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

public class Fragment_prop extends Fragment {

    //Adaptateur permettant d'afficher les listes à choix des paramètres d'entrée
    private ArrayAdapter<CharSequence> liste_choix_entree1;
    private ArrayAdapter<CharSequence> liste_choix_entree1_Sat;
    Context mContext;

    private Spinner choix_entree1 = null;
    private ClearableEditText valeurEnter1 = null;

    private Spinner unite_LiqIntEnergy=null;
    private Spinner unite_VapIntEnergy=null;

    private CheckBox saturated=null;

    private Spinner unite_State2=null;

    private Button.OnClickListener clickValeurLiqIntEnergy = new Button.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The selected item is read at click time, so changing the unit spinner converts the
            // value without recomputing the state.
            String unit = unite_LiqIntEnergy.getSelectedItem().toString();
            // Internal energy is computed as u = h − P·v. The factor 1000 only makes sense if P·v
            // comes out in the same units as Hliq, which depends on how P and Vliq are stored. For
            // example, with h = 100, P = 0.1 and v = 0.001, u = 100 − 0.1·0.001·1000 = 99.9.
            double IntEnergy = SteamPropertyActivity.Hliq[0] - SteamPropertyActivity.P[0] * SteamPropertyActivity.Vliq[0]*1000;
            String sortie=Fct.MiseEnForme(Fct.Out_enthalpy(IntEnergy,unit),12);
            Toast.makeText(mContext.getApplicationContext(), sortie, Toast.LENGTH_LONG).show();
        }
    };

    private Button.OnLongClickListener longClickValeurLiqIntEnergy = new Button.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            String unit = unite_LiqIntEnergy.getSelectedItem().toString();
            // This must stay the same as the click handler's formula, or the copied text will
            // differ from what the toast showed.
            double IntEnergy = SteamPropertyActivity.Hliq[0] - SteamPropertyActivity.P[0] * SteamPropertyActivity.Vliq[0]*1000;
            String sortie=Fct.MiseEnForme(Fct.Out_enthalpy(IntEnergy,unit),12);
            copyText(sortie);
            return true;
        }
    };

    private Button.OnClickListener clickValeurVapIntEnergy = new Button.OnClickListener() {
        @Override
        public void onClick(View v) {
            String unit = unite_VapIntEnergy.getSelectedItem().toString();
            // The vapour version uses the same u = h − P·v formula, with Hvap and Vvap in place of
            // the liquid arrays.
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

    private Button.OnClickListener clickValeurState2 = new Button.OnClickListener() {
        @Override
        public void onClick(View v) {
            String unit = unite_State2.getSelectedItem().toString();
            // Only index 0 of the shared arrays is read here, so every handler works from the
            // first computed state.
            double State2=Fct.StmPT2(SteamPropertyActivity.P[0])-SteamPropertyActivity.T[0];
            // Taking the absolute value makes the output the same whichever side of the StmPT2
            // temperature T lies on. For example, StmPT2 = 180 with T = 150 or T = 210 both give
            // 30.
            State2=Math.abs(State2);
            String sortie=Fct.MiseEnForme(Fct.Out_diffTemperature(State2,unit),12);
            Toast.makeText(mContext.getApplicationContext(), sortie, Toast.LENGTH_LONG).show();
        }
    };

    private Button.OnLongClickListener longClickValeurState2 = new Button.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            String unit = unite_State2.getSelectedItem().toString();
            // This repeats the click handler's calculation so that the copied text matches the
            // displayed one.
            double State2=Fct.StmPT2(SteamPropertyActivity.P[0])-SteamPropertyActivity.T[0];
            State2=Math.abs(State2);
            String sortie=Fct.MiseEnForme(Fct.Out_diffTemperature(State2,unit),12);
            copyText(sortie);
            return true;
        }
    };

    private Spinner.OnItemSelectedListener modifChoix1 = new Spinner.OnItemSelectedListener(){
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int index, long id) {
            setModifChoix1();
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private Spinner.OnItemSelectedListener modifChoix2 = new Spinner.OnItemSelectedListener(){
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int index, long id) {
            SetModifChoix2();
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * The listener ignores isChecked and reads the checkbox itself. Swapping the adapter resets
     * the spinner's list of choices.
     */
    private CheckBox.OnCheckedChangeListener Sature=new CheckBox.OnCheckedChangeListener(){
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
            if (saturated.isChecked()){
                choix_entree1.setAdapter(liste_choix_entree1_Sat);
                // In saturated mode the input field is reset to "0", so a value typed for the
                // previous input type cannot be carried over.
                valeurEnter1.setText("0",true);
            }else{
                // When unchecked, the field is left unchanged and only the list of choices is
                // restored.
                choix_entree1.setAdapter(liste_choix_entree1);}
        }
    };
}
