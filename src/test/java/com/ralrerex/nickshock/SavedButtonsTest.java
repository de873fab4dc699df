/*
 * Robolectric tests for saved button set-ups. save() opens the dialog from salvarbotao, fills its
 * name field and confirms it, while saved() lays out recyclerview1 so its rows can be read and
 * tapped. The tests check the list's visibility, row names and order, toasts, and the "lista",
 * "cor", "sh" and "selecionado" preferences. They also check what survives a restart.
 */
package com.ralrerex.nickshock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Saving button set-ups, and applying and deleting the saved ones. */
@RunWith(RobolectricTestRunner.class)
public class SavedButtonsTest extends AppTestBase {
	
	private void save(String name) {
		tap(R.id.salvarbotao);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) ((LinearLayout) dialog.findViewById(R.id.e1)).getChildAt(0)).setText(name);
		tap(dialog.findViewById(R.id.b1));
	}
	
	private RecyclerView saved() {
		return laidOut(R.id.recyclerview1);
	}
	
	private String name(int position) {
		return ((TextView) saved().getChildAt(position).findViewById(R.id.textview1)).getText().toString();
	}
	
	@Test
	public void savedSetUpIsListedAndSurvivesARestart() {
		start();
		overlayOn();
		// The list stays hidden until something has been saved.
		assertEquals(View.GONE, view(R.id.recyclerview1).getVisibility());
		save("Mine");
		assertEquals(View.VISIBLE, view(R.id.recyclerview1).getVisibility());
		assertEquals("Saved Buttons", text(R.id.botoessalvos));
		assertEquals("[ Mine ] Saved Buttons", ShadowToast.getTextOfLatestToast());
		assertEquals("Mine", name(0));
		// A second entry named "cor" is kept as its own row, which gives two rows after the
		// restart.
		save("cor");
		start();
		overlayOn();
		assertEquals(View.VISIBLE, view(R.id.recyclerview1).getVisibility());
		assertEquals(2, saved().getAdapter().getItemCount());
		assertEquals("Mine", name(0));
	}
	
	@Test
	public void nameAlreadyUsedIsRefusedInTheCurrentLanguage() {
		start();
		// Tapping b2 on the start-up picker switches the language, so the duplicate-name toast
		// below comes out in Spanish.
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.b2));
		overlayOn();
		save("Mine");
		save("Mine");
		assertEquals("Este botón ya existe, elige otro nombre.", ShadowToast.getTextOfLatestToast());
		// The refused duplicate adds no row.
		assertEquals(1, saved().getAdapter().getItemCount());
	}
	
	@Test
	public void emptyNameBecomesTheTitleAndTheNextNumber() {
		start();
		overlayOn();
		save("Mine");
		save("");
		// With one entry already saved, an empty name becomes the screen title followed by 2.
		assertEquals("TRICK BUTTON 2", name(1));
	}
	
	@Test
	public void savedButtonsShowInTheOrderTheyWereSavedByNumber() {
		start();
		overlayOn();
		for (int i = 0; i <= 10; i++) {
			save("b" + i);
		}
		start();
		overlayOn();
		// Rows follow the saved number; a text sort would put "b10" right after "b1", at position
		// 2.
		assertEquals("b9", name(9));
		assertEquals("b10", name(10));
	}
	
	@Test
	public void tapAppliesASavedSetUpAndLongPressDeletesIt() {
		start();
		overlayOn();
		tap(R.id.vermelho);
		tap(R.id.imageview6);
		tap(R.id.switch3);
		save("Red");
		tap(R.id.verde);
		tap(R.id.imageview4);
		tap(R.id.switch3);
		save("Green");
		// Tapping row 0 writes its saved colour, style and name back to the preferences and turns
		// switch3 on.
		tap(saved().getChildAt(0));
		assertEquals("#FFF44236", prefs().getString("cor", ""));
		assertEquals("img6", prefs().getString("sh", ""));
		assertEquals("Red", prefs().getString("selecionado", ""));
		assertTrue(((Switch) view(R.id.switch3)).isChecked());
		// The applied row is drawn at full alpha and the others at half.
		assertEquals(1f, saved().getChildAt(0).getAlpha(), 0);
		assertEquals(0.5f, saved().getChildAt(1).getAlpha(), 0);
		// A long press removes the row and rewrites "lista" without it.
		assertTrue(saved().getChildAt(0).performLongClick());
		assertEquals(1, saved().getAdapter().getItemCount());
		assertEquals("Green", name(0));
		assertTrue(prefs().getString("lista", "").contains("Green"));
		assertTrue(!prefs().getString("lista", "").contains("Red"));
	}
	
	@Test
	public void savedSetUpIsAppliedOnlyWhileTheOverlayIsOn() {
		start();
		overlayOn();
		tap(R.id.vermelho);
		save("Red");
		tap(R.id.verde);
		save("Green");
		// With the overlay switched off, tapping a row applies nothing, so the values from the
		// last save remain.
		tap(R.id.switch2);
		tap(saved().getChildAt(0));
		assertEquals("#FF4CB050", prefs().getString("cor", ""));
		assertEquals("Green", prefs().getString("selecionado", ""));
	}
}
