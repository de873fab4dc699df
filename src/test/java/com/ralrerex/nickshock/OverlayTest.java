/*
 * Robolectric tests that switch the overlay on through AppTestBase and then drive the screen's
 * controls. They check the two overlay windows and the floating button's views, colour filter,
 * size, alpha and window flags, along with the values written to the "sh" preferences. All but one
 * test call start() and then overlayOn(), because the style controls stay disabled until the
 * overlay is up. A second start() within a test restarts the activity, which is how values are
 * shown to persist across launches.
 */
package com.ralrerex.nickshock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The overlay and the controls that style the floating button. */
@RunWith(RobolectricTestRunner.class)
public class OverlayTest extends AppTestBase {
	
	private void assertColour(int colour, ImageView image) {
		// PorterDuffColorFilter compares both colour and mode, so this passes only when the image
		// was tinted with exactly this colour in MULTIPLY mode.
		assertEquals(new PorterDuffColorFilter(colour, PorterDuff.Mode.MULTIPLY), image.getColorFilter());
	}
	
	private int drawable(ImageView image) {
		// Gives the resource id the drawable was created from, so tests can tell icons apart
		// without comparing bitmaps.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}
	
	private View floatingWindow() {
		// The root of the view holding B1 is the floating window, whose WindowManager layout
		// params the drag and lock checks read.
		return floating(R.id.B1).getRootView();
	}
	
	@Test
	public void overlayOnAddsBothWindowsAndEnablesTheControlsOffRemovesThem() {
		start();
		overlayOn();
		assertTrue(((Switch) view(R.id.switch2)).isChecked());
		// Two overlay windows appear: the floating button window and a second window that holds
		// the lock button.
		assertEquals(2, overlays().size());
		assertTrue(view(R.id.seekbar2).isEnabled());
		assertEquals(1f, view(R.id.linear1).getAlpha(), 0);
		// On a fresh start with nothing saved, seekbar1 begins at progress 4.
		assertEquals(4, ((SeekBar) view(R.id.seekbar1)).getProgress());
		tap(R.id.switch2);
		assertEquals(0, overlays().size());
		assertFalse(view(R.id.seekbar2).isEnabled());
		assertEquals(0.5f, view(R.id.linear1).getAlpha(), 0);
	}
	
	@Test
	public void overlayWithoutPermissionGoesBackOffAndOffersThePermissionScreen() {
		start();
		// No overlay permission has been granted here, so the switch is refused and flips back
		// off.
		tap(R.id.switch2);
		assertFalse(((Switch) view(R.id.switch2)).isChecked());
		assertEquals(0, overlays().size());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Overlay permission", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
		tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
		// The permission screen is aimed at this app's own package through a package: data URI.
		assertEquals("package:com.ralrerex.nickshock", intent.getDataString());
	}
	
	@Test
	public void styleChangesTheButtonAndWhichBorderControlsShow() {
		start();
		overlayOn();
		// imageview6 and imageview4 act as radio choices: the chosen one shows the on icon and its
		// tag is saved under "sh".
		tap(R.id.imageview6);
		assertEquals(View.VISIBLE, floating(R.id.tracado).getVisibility());
		assertEquals(View.GONE, floating(R.id.contorno).getVisibility());
		assertEquals(View.GONE, view(R.id.linear14).getVisibility());
		assertEquals(R.drawable.ic_radio_button_on_black, drawable(view(R.id.imageview6)));
		assertEquals(R.drawable.ic_radio_button_off_black, drawable(view(R.id.imageview4)));
		assertEquals("img6", prefs().getString("sh", ""));
		// imageview8 shows contorno, hides linear4 and leaves switch1 checked.
		tap(R.id.imageview8);
		assertEquals(View.VISIBLE, floating(R.id.contorno).getVisibility());
		assertEquals(View.GONE, view(R.id.linear4).getVisibility());
		assertTrue(((Switch) view(R.id.switch1)).isChecked());
		tap(R.id.imageview4);
		assertEquals(View.GONE, floating(R.id.tracado).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.linear14).getVisibility());
		assertEquals("img4", prefs().getString("sh", ""));
	}
	
	@Test
	public void contrastShowsOrHidesTheFilledLayer() {
		start();
		overlayOn();
		// Each tap of switch1 toggles branco and stores the state as the text "true" or "false".
		tap(R.id.switch1);
		assertEquals(View.VISIBLE, floating(R.id.branco).getVisibility());
		assertEquals("true", prefs().getString("contraste", ""));
		tap(R.id.switch1);
		assertEquals(View.GONE, floating(R.id.branco).getVisibility());
		assertEquals("false", prefs().getString("contraste", ""));
	}
	
	@Test
	public void swatchAndExtraPaletteColourTheButton() {
		start();
		overlayOn();
		// A swatch tap tints meio and stores the colour as #AARRGGBB text.
		tap(R.id.vermelho);
		assertColour(0xFFF44236, floating(R.id.meio));
		assertEquals("#FFF44236", prefs().getString("cor", ""));
		// Opening the extra palette in linear26 leaves the current tint unchanged until one of its
		// entries is tapped.
		tap(R.id.imageview11);
		assertEquals(View.VISIBLE, view(R.id.linear26).getVisibility());
		assertColour(0xFFF44236, floating(R.id.meio));
		RecyclerView palette = laidOut(R.id.recyclerview2);
		assertEquals(19, palette.getAdapter().getItemCount());
		// Palette entry 1 tints meio with 0xFFE91E63 and saves that value.
		tap(palette.getChildAt(1));
		assertColour(0xFFE91E63, floating(R.id.meio));
		assertEquals("#FFE91E63", prefs().getString("cor", ""));
		tap(R.id.imageview12);
		assertEquals(View.GONE, view(R.id.linear26).getVisibility());
	}
	
	@Test
	public void seekbarsSizeFadeAndBorderTheButton() {
		start();
		overlayOn();
		((SeekBar) view(R.id.seekbar2)).setProgress(200);
		// Size progress is the button width in pixels, and the label is a share of 400: 200 gives
		// "50%" and 400 gives "100%".
		assertEquals(200, floating(R.id.B1).getLayoutParams().width);
		assertEquals("50%", text(R.id.textview14));
		((SeekBar) view(R.id.seekbar3)).setProgress(4);
		// Opacity progress 4 gives alpha 0.5 and the label "50%"; progress 0 gives 0.1 and "10%".
		assertEquals(0.5f, floating(R.id.B1).getAlpha(), 0.001);
		assertEquals("50%", text(R.id.textview15));
		((SeekBar) view(R.id.seekbar1)).setProgress(6);
		// Picking the same style twice must not reset the border seekbar, which keeps its value of
		// 6.
		tap(R.id.imageview4);
		tap(R.id.imageview4);
		assertEquals(6, ((SeekBar) view(R.id.seekbar1)).getProgress());
		// All three seekbars are stored as their progress in text form.
		assertEquals("200", prefs().getString("tamanho", ""));
		assertEquals("4", prefs().getString("opacidade", ""));
		assertEquals("6", prefs().getString("borda", ""));
	}
	
	@Test
	public void sizeAndOpacityLabelsAtTheirEnds() {
		start();
		overlayOn();
		((SeekBar) view(R.id.seekbar2)).setProgress(400);
		assertEquals("100%", text(R.id.textview14));
		((SeekBar) view(R.id.seekbar3)).setProgress(0);
		assertEquals("10%", text(R.id.textview15));
		assertEquals(0.1f, floating(R.id.B1).getAlpha(), 0.001);
		((SeekBar) view(R.id.seekbar3)).setProgress(10);
		assertEquals("100%", text(R.id.textview15));
	}
	
	@Test
	public void savedSettingsAreRestoredAfterARestart() {
		start();
		overlayOn();
		tap(R.id.amarelo);
		tap(R.id.switch1);
		((SeekBar) view(R.id.seekbar1)).setProgress(6);
		((SeekBar) view(R.id.seekbar2)).setProgress(200);
		((SeekBar) view(R.id.seekbar3)).setProgress(5);
		// This start() destroys the first activity and reads everything back from preferences;
		// overlayOn() is needed again before the floating button exists.
		start();
		overlayOn();
		assertColour(0xFFFFEB3C, floating(R.id.meio));
		assertTrue(((Switch) view(R.id.switch1)).isChecked());
		assertEquals(View.VISIBLE, floating(R.id.branco).getVisibility());
		assertEquals(6, ((SeekBar) view(R.id.seekbar1)).getProgress());
		assertEquals(200, floating(R.id.B1).getLayoutParams().width);
		// Opacity progress 5 comes back as alpha 0.6.
		assertEquals(0.6f, floating(R.id.B1).getAlpha(), 0.001);
		// With no style tapped, imageview4 comes back as the selected one.
		assertEquals(R.drawable.ic_radio_button_on_black, drawable(view(R.id.imageview4)));
	}
	
	@Test
	public void draggingMovesTheButtonAndTheLockMakesItTouchThrough() {
		start();
		overlayOn();
		View window = floatingWindow();
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// Moving from (100,100) to (130,150) shifts the window by (30,50); x is checked on the
		// params and y in the "y" preference.
		window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 130, 150, 0));
		assertEquals(30, ((WindowManager.LayoutParams) window.getLayoutParams()).x);
		assertEquals("50", prefs().getString("y", ""));
		ImageView lock = null;
		// There are two overlays, and the one that is not the floating window holds the lock
		// button.
		for (View v : overlays()) {
			if (v != window) {
				lock = v.findViewById(R.id.button1);
			}
		}
		tap(lock);
		// Locking sets FLAG_NOT_TOUCHABLE on the floating window so touches pass through it, and
		// unlocking clears the flag.
		assertNotEquals(0, ((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		assertEquals(R.drawable.lock, drawable(lock));
		tap(lock);
		assertEquals(0, ((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		assertEquals(R.drawable.unlock, drawable(lock));
		start();
		overlayOn();
		// After the restart, the saved y of 50 positions the window.
		assertEquals(50, ((WindowManager.LayoutParams) floatingWindow().getLayoutParams()).y);
	}
}
