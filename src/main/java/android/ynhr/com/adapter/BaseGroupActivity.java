/*
 * ActivityGroup that embeds child activities in one FrameLayout and keeps a back stack as two
 * parallel lists, ids and intents, which always have the same length. Children start through its
 * LocalActivityManager under their id, so a child returned to keeps its state unless
 * switchActivity adds CLEAR_TOP. Children reach the group through getParent() to call
 * switchActivity and back.
 */
package android.ynhr.com.adapter;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.ynhr.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a search screen and the pickers it opens. It starts with the screen whose intent it gets
 * under START. switchActivity shows a child and keeps the children it leaves alive; back returns
 * to the previous child, or finishes when there is none.
 */
public class BaseGroupActivity extends ActivityGroup {

	/** The intent of the first child. */
	public static final String START = "start";

	private FrameLayout container;
	/** The ids shown so far and their intents, the current child last. */
	private final List<String> ids = new ArrayList<String>();
	private final List<Intent> intents = new ArrayList<Intent>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		container = new FrameLayout(this);
		setContentView(container);
		Intent first = getIntent().getParcelableExtra(START);
		String name = first.getComponent().getClassName();
		// The first child's id is its simple class name: a component
		// android.ynhr.com.SearchJobsActivity gives the id SearchJobsActivity. Zero animations
		// show it without a transition.
		switchActivity(name.substring(name.lastIndexOf('.') + 1), first, 0, 0);
	}

	/** Shows the child under id; coming back to an id drops the children shown after it. */
	public void switchActivity(String id, Intent intent, int inAnim, int outAnim) {
		// Example: with history [A, B, C], switchActivity(B) clears from index 1 and then appends
		// B, leaving [A, B]; a new id D on [A, B, C] just appends, giving [A, B, C, D].
		int index = ids.indexOf(id);
		if (index >= 0) {
			ids.subList(index, ids.size()).clear();
			intents.subList(index, intents.size()).clear();
		}
		ids.add(id);
		intents.add(intent);
		// Extras name what to show (a category's sub-list): start that child afresh, or the
		// LocalActivityManager resumes the one kept under this id with its old list.
		show(id, intent.getExtras() == null ? intent
				: new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), inAnim, outAnim);
	}

	public void back() {
		int last = ids.size() - 1;
		// With only the first child left, back leaves the group instead of showing an empty
		// container.
		if (last == 0) {
			finish();
			return;
		}
		ids.remove(last);
		intents.remove(last);
		// Shows the new last entry with its stored intent, using the reverse of the forward
		// animations.
		show(ids.get(last - 1), intents.get(last - 1), R.anim.left_in,
				R.anim.right_out);
	}

	private void show(String id, Intent intent, int inAnim, int outAnim) {
		if (container.getChildCount() > 0 && outAnim != 0) {
			container.getChildAt(0).startAnimation(AnimationUtils.loadAnimation(this, outAnim));
		}
		// For a known id the local manager hands back the kept child, otherwise it creates one;
		// that child's window decor view is what gets embedded.
		View view = getLocalActivityManager().startActivity(id, intent).getDecorView();
		// Only one child view sits in the container at a time.
		container.removeAllViews();
		container.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		if (inAnim != 0) {
			view.startAnimation(AnimationUtils.loadAnimation(this, inAnim));
		}
	}
}
