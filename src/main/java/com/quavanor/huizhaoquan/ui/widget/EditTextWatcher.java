/*
 * Passes on RxBinding's stream of text changes for an EditText; subscribe to it on the main
 * thread.
 */
package com.quavanor.huizhaoquan.ui.widget;

import android.widget.EditText;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

public class EditTextWatcher {

    /** The text of the editor now and after each change, as RxBinding gives it. */
    public static Observable<CharSequence> textChanges(EditText editText) {
        return RxTextView.textChanges(editText);
    }
}
