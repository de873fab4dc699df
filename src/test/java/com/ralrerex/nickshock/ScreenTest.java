/*
 * Robolectric tests of the main screen outside the overlay controls: the start-up language picker
 * and its stored choice, and device locale and night-mode defaults set through @Config qualifiers.
 * They also cover the more sheet opened by imageview2, the theme, the share and home intents,
 * removal of overlays on destroy, and the ad banner. Colours are read from vscroll1's
 * ColorDrawable, and restarts go through AppTestBase.start().
 */
package com.ralrerex.nickshock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen itself: start, language, the more sheet, theme, share, home and ads. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest extends AppTestBase {
	
	private int background(int id) {
		// Throws ClassCastException if the background is not a plain ColorDrawable.
		return ((ColorDrawable) view(id).getBackground()).getColor();
	}
	
	@Test
	public void startShowsTheScreenWithControlsDisabledAndThePickerOpen() {
		start();
		// A fresh start shows English text, disabled controls at half alpha and the language
		// picker already open, and it stores "uni" as "true".
		assertEquals("TRICK BUTTON", text(R.id.textview6));
		assertEquals("Save button", text(R.id.salvarbotao));
		assertFalse(view(R.id.seekbar2).isEnabled());
		assertFalse(view(R.id.salvarbotao).isEnabled());
		assertEquals(0.5f, view(R.id.linear1).getAlpha(), 0);
		Dialog picker = ShadowDialog.getLatestDialog();
		assertTrue(picker.isShowing());
		assertNotNull(picker.findViewById(R.id.b6));
		assertEquals("true", prefs().getString("uni", ""));
	}
	
	@Test
	@Config(qualifiers = "es-night")
	public void firstRunFollowsTheDeviceLanguageAndNightMode() {
		start();
		assertEquals("BOTÓN DE TRUCO", text(R.id.textview6));
		assertEquals(0xFF0B0A05, background(R.id.vscroll1));
		assertEquals("true", prefs().getString("theme", ""));
	}
	
	@Test
	public void pickedLanguageRelabelsTheScreenAndSurvivesARestart() {
		start();
		Dialog picker = ShadowDialog.getLatestDialog();
		tap(picker.findViewById(R.id.b4));
		assertFalse(picker.isShowing());
		assertEquals("BOTÃO TRICK", text(R.id.textview6));
		assertEquals("PORTUGUÊS", prefs().getString("lang", ""));
		start();
		assertEquals("BOTÃO TRICK", text(R.id.textview6));
		// Only the first start showed a dialog: once a language is stored, the picker does not
		// open again.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
	
	@Test
	public void moreSheetShowsTheLanguageAndOpensThePicker() {
		start();
		ShadowDialog.getLatestDialog().dismiss();
		overlayOn();
		tap(R.id.imageview2);
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet instanceof BottomSheetDialog);
		// Opening the sheet leaves both overlay windows in place.
		assertEquals(2, overlays().size());
		assertEquals("ENGLISH", ((android.widget.Button) sheet.findViewById(R.id.button2)).getText().toString());
		// Tapping button2 on the sheet closes it and reopens the picker, which the test recognises
		// by its b1 button.
		tap(sheet.findViewById(R.id.button2));
		assertFalse(sheet.isShowing());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.b1));
	}
	
	@Test
	public void darkThemeFromTheSheetRecoloursAndIsRestored() {
		start();
		ShadowDialog.getLatestDialog().dismiss();
		// The light background is 0xFFF4F5FA; switch1 on the sheet turns it to 0xFF0B0A05 and
		// stores theme as "true".
		assertEquals(0xFFF4F5FA, background(R.id.vscroll1));
		tap(R.id.imageview2);
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.switch1));
		assertEquals(0xFF0B0A05, background(R.id.vscroll1));
		assertEquals("true", prefs().getString("theme", ""));
		start();
		assertEquals(0xFF0B0A05, background(R.id.vscroll1));
	}
	
	@Test
	public void shareOffersTheTextInTheCurrentLanguageFromScreenAndSheet() {
		start();
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.b4));
		tap(R.id.button1);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps an ACTION_SEND intent under EXTRA_INTENT, and its text follows the
		// language picked with b4.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Botão Trick para Android"));
		tap(R.id.imageview2);
		// Tapping button1 on the sheet starts the same share chooser.
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.button1));
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
	}
	
	@Test
	public void homeButtonGoesHomeWithTheOverlayStayingUp() {
		start();
		overlayOn();
		tap(R.id._fab);
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		// The home intent leaves the app, yet both overlays stay up.
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertEquals(2, overlays().size());
	}
	
	@Test
	public void leavingTheAppRemovesTheOverlay() {
		start();
		overlayOn();
		assertEquals(2, overlays().size());
		// Destroying the activity takes both overlay windows down.
		controller.destroy();
		assertEquals(0, overlays().size());
	}
	
	@Test
	public void bannerHoldsTheAdViewAndNoInterstitialBreaksTheSwitches() {
		start();
		ViewGroup banner = view(R.id.banner);
		assertEquals(1, banner.getChildCount());
		// The banner container holds a single AdView.
		assertTrue(banner.getChildAt(0) instanceof AdView);
		overlayOn();
		// InterstitialAd.load here always reports failure through its callback, so switch3 must
		// still toggle with no interstitial loaded.
		tap(R.id.switch3);
		assertTrue(((android.widget.Switch) view(R.id.switch3)).isChecked());
	}
}
