/*
 * Builds a titled AlertDialog that lists items and hands the tapped item's index to listener. The
 * three fields are read only when the dialog is created.
 */
package com.ixdelix.tangba.activity.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class ItemsDialogFragment extends DialogFragment {

    private String[] items;
    private String title;
    private DialogInterface.OnClickListener listener;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(title)
                .setItems(items,listener);

        return dialog.create();
    }
}
