/*
 * A bare View subclass that only keeps the Context it was built with.
 */
package android.ynhr.com.utils;

import android.content.Context;
import android.view.View;

public class ViewTest extends View {

	public Context mContext;
	public ViewTest (Context ctx) {
		super(ctx);
		this.mContext = ctx;
	}
	
}
