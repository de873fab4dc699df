package com.ralrerex.nickshock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/** Drives MainActivity as a user does: taps only what is visible and enabled. */
abstract class AppTestBase {
	
	ActivityController<MainActivity> controller;
	MainActivity activity;
	
	/** Starts the app; a second call closes the first and starts again with what it saved. */
	void start() {
		if (controller != null) {
			// Pause, stop and destroy take the old activity's overlays down, as leaving the app
			// does; the shared preferences stay for the next one.
			controller.pause().stop().destroy();
		}
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}
	
	<T extends View> T view(int id) {
		return activity.findViewById(id);
	}
	
	/** Fails, as a user could not, on a view that is hidden or disabled. */
	void tap(View v) {
		shadowOf(v).checkedPerformClick();
	}
	
	void tap(int id) {
		tap(view(id));
	}
	
	/** A list as the screen shows it: a RecyclerView has children only once it is laid out. */
	RecyclerView laidOut(int id) {
		RecyclerView list = view(id);
		// Exact sizes keep the layout independent of the test screen. Only rows that fit in 2000
		// by 300 pixels get child views, so getChildAt reaches no further.
		list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 2000, 300);
		return list;
	}
	
	String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}
	
	void overlayOn() {
		// Grants the permission before the tap. Without it the switch goes back off.
		ShadowSettings.setCanDrawOverlays(true);
		tap(R.id.switch2);
	}
	
	/** The overlay windows that the app added over other apps. */
	List<View> overlays() {
		List<View> result = new ArrayList<>();
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
			// The floating button and the lock are each their own window of this type; windows of
			// other types are left out.
			if (((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
				result.add(v);
			}
		}
		return result;
	}
	
	/** A view of the floating button window (bttn layout). */
	<T extends View> T floating(int id) {
		for (View v : overlays()) {
			// B1 tells the button window from the lock window. The result is null while no overlay
			// is up.
			if (v.findViewById(R.id.B1) != null) {
				return v.findViewById(id);
			}
		}
		return null;
	}
	
	SharedPreferences prefs() {
		return activity.getSharedPreferences("sh", Context.MODE_PRIVATE);
	}
}
