/*
 * Returns R.color.title_bar for any context; callers pass it to getResources().getColor.
 */
package android.ynhr.com.utils;

import android.content.Context;
import android.ynhr.com.R;

/**
 * The title bar's colour resource. The app has one colour: no screen here picks a skin.
 */
public class SetTitleBackground {

	public static int SetTitleBackground(Context context) {
		return R.color.title_bar;
	}
}
