package com.ALRIVEX.steamproperty;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Says that the chosen pair of inputs belongs to the full version of the app. It only informs:
 * its one button closes it, nothing is unlocked and no store or link is opened.
 */
public class DownloadDialogBoxActivity extends DialogFragment {

    private Context mContext;

    public static DownloadDialogBoxActivity newInstance() {
        return new DownloadDialogBoxActivity();
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog re-created by the system has had no setContext: use the activity then.
        Context context = (mContext != null) ? mContext : requireActivity();
        return new AlertDialog.Builder(context)
                .setTitle(R.string.full_version_title)
                .setMessage(R.string.full_version_text)
                .setPositiveButton(R.string.close, null)
                .create();
    }
}
