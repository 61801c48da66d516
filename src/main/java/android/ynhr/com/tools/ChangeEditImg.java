/*
 * Attaches a watcher to the field that shows the clear image whenever the text is non-empty and
 * hides it otherwise.
 */
package android.ynhr.com.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Shows a field's clear button while the field has text.
 */
public class ChangeEditImg {

	public static void editimg(EditText edit, final ImageView clear) {
		edit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// INVISIBLE keeps the image's space so the field does not shift. The state changes
				// only on edits made after this call.
				clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
			}
		});
	}
}
