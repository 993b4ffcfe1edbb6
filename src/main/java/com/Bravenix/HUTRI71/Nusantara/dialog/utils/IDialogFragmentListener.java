/*
 * Callback for a dialog's positive and negative clicks, each with an index.
 */
package com.Bravenix.HUTRI71.Nusantara.dialog.utils;

public interface IDialogFragmentListener {
    void doPositiveClick(int index);

    void doNegativeClick(int index);

}
