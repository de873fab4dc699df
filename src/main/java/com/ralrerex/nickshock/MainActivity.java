/*
 * Shows a settings screen that draws a ring-shaped button over other apps through WindowManager
 * and keeps every choice in the SharedPreferences file "sh". onCreate binds views and listeners in
 * initialize, then initializeLogic prepares two overlay LayoutParams and calls _reCall for
 * language, theme and ads. The overlay exists only after switch2 is turned on: showFloatingWindow
 * inflates it, then replays the stored colour, size, opacity, border and style by driving the same
 * seekbars and style radios the user touches. Those handlers share the fields hex, tipo, value,
 * contor and contrast and write straight into displayView, so _setControlsEnabled keeps them
 * disabled until the overlay exists. Named presets live in listalista, are saved as JSON under
 * "lista", are listed by Recyclerview1Adapter and are applied back through _definir.
 */
package com.ralrerex.nickshock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class MainActivity extends AppCompatActivity {
	
	/**
	 * Current overlay colour as an ARGB string such as "#FF2196F3". Every repaint runs it through
	 * Color.parseColor, so it must keep that form once the overlay is shown. _select sets it and
	 * persists it under "cor".
	 */
	private String hex = "";
	/**
	 * True while the overlay window carries FLAG_NOT_TOUCHABLE. The lock icon's click handler
	 * reads it to decide which way to toggle, then flips it.
	 */
	private boolean locked = false;
	/**
	 * Border slider progress without the +3 offset. _select, showFloatingWindow and the end of the
	 * overlay setup draw the ring stroke at this width, and _definir restores it from a preset.
	 */
	private double value = 0;
	/**
	 * Localised share message built on each tap of the share button, just before the send intent
	 * is created.
	 */
	private String share = "";
	private double tamanho = 0;
	private double size = 0;
	/**
	 * Last overlay offsets. They are loaded from "x" and "y" at start and updated on every drag
	 * before being saved as whole numbers.
	 */
	private double px = 0;
	private double py = 0;
	/**
	 * Two-letter language code chosen in _reCall or _lingua. Every localised branch compares it
	 * with pt, es, ar, vi and th, and any other value gets the English texts.
	 */
	private String language = "";
	
	/**
	 * Built fresh for each saved preset in _criarlista_dialogo. A new map is needed each time
	 * because the previous one is already held inside listalista.
	 */
	private HashMap<String, Object> mapalista = new HashMap<>();
	
	private boolean alpha = false;
	private String color = "";
	private String cor = "";
	/**
	 * Active style key: "", "img4", "img6", "img8" or "img10". The border slider ignores changes
	 * while it is "img8", and _dark uses it to mark the active radio again.
	 */
	private String tipo = "";
	/**
	 * String flag "true" or "false" mirroring switch3. Together with sw4, it is only copied into
	 * saved presets and read back by _definir.
	 */
	private String sw3 = "";
	private String sw4 = "";
	/**
	 * "true" or "false" string for the contrast disc. It mirrors switch1 and is stored both in the
	 * "contraste" preference and in presets.
	 */
	private String contrast = "";
	private String slista = "";
	/**
	 * Ring stroke width, always slider progress + 3; for example, progress 4 gives 7. The standard
	 * style recovers the slider position as contor - 3.
	 */
	private double contor = 0;
	/**
	 * Name of the preset drawn as active in the saved list. Persisted under "selecionado" and
	 * compared by name in Recyclerview1Adapter.
	 */
	private String selecionado = "";
	/**
	 * "true" or "false" string set only by _dark. The dialogs, the bottom sheet and both adapters
	 * read it to pick light or dark colours.
	 */
	private String darktheme = "";
	private boolean darkModeEnabled = false;
	
	/**
	 * Saved presets, one map per preset, each holding string values under lista, tipo, cor, sw3,
	 * sw4, contraste, borda, tamanho, opacidade and num.
	 */
	private ArrayList<HashMap<String, Object>> listalista = new ArrayList<>();
	/**
	 * Fixed swatch palette parsed in _font, one map per colour, each with the single key "cor".
	 */
	private ArrayList<HashMap<String, Object>> listmapcor = new ArrayList<>();
	
	/**
	 * Reused for the overlay-permission settings intent; each dialog button replaces it before
	 * starting it.
	 */
	private Intent it = new Intent();
	private Intent itv = new Intent();
	
	private FloatingActionButton _fab;
	private LinearLayout linear6;
	private ScrollView vscroll1;
	private LinearLayout banner;
	private ImageView imageview2;
	private TextView textview6;
	private Switch switch2;
	private LinearLayout linear1;
	private TextView botoessalvos;
	private RecyclerView recyclerview1;
	private TextView textview1;
	private LinearLayout linear2;
	private TextView textview7;
	private LinearLayout linear14;
	private TextView textview8;
	private LinearLayout linear15;
	private TextView opacidadedobotao;
	private LinearLayout linear23;
	private TextView textview9;
	private LinearLayout linear3;
	private Button salvarbotao;
	private LinearLayout linear7;
	private LinearLayout linear18;
	private LinearLayout linear4;
	private LinearLayout linear27;
	private LinearLayout linear25;
	private LinearLayout linear26;
	private ImageView imageview12c;
	private TextView estilodosbotoes;
	private LinearLayout linear19;
	private LinearLayout linear20;
	private LinearLayout linear21;
	private LinearLayout linear22;
	private ImageView imageview3;
	private TextView tipo1;
	private ImageView imageview4;
	private ImageView imageview5;
	private TextView tipo2;
	private ImageView imageview6;
	private ImageView imageview7;
	private TextView tipo3;
	private ImageView imageview8;
	private ImageView imageview9;
	private TextView tipo4;
	private ImageView imageview10;
	private TextView textview4;
	private Switch switch1;
	private TextView textview5;
	private RecyclerView recyclerview2;
	private LinearLayout linear5;
	private LinearLayout linear24;
	private ImageView imageview12;
	private LinearLayout branco;
	private LinearLayout axul;
	private LinearLayout vermelho;
	private LinearLayout verde;
	private LinearLayout amarelo;
	private LinearLayout laranja;
	private ImageView imageview11;
	private SeekBar seekbar1;
	private SeekBar seekbar2;
	private TextView textview14;
	private SeekBar seekbar3;
	private TextView textview15;
	private LinearLayout linear16;
	private LinearLayout linear17;
	private TextView textview10;
	private Switch switch3;
	private TextView textview11;
	private Switch switch4;
	private ImageView imageview1;
	private TextView textview2;
	private TextView textview3;
	private Button button1;
	
	private AlertDialog.Builder dialogo;
	/**
	 * Handle to the "sh" preferences file. Every setting, the saved presets and the overlay
	 * position go through it.
	 */
	private SharedPreferences sh;
	private WindowManager windowManager;
	/**
	 * Layout of the draggable button window. Its gravity is CENTER, so x and y are offsets from
	 * the screen centre, and the drag handler and the lock toggle both rewrite it.
	 */
	private WindowManager.LayoutParams params;
	/**
	 * Layout of the small lock-toggle window, pinned to the top-left corner at y = 200.
	 */
	private WindowManager.LayoutParams mParams2;
	/**
	 * Overlay button inflated from bttn. It is null until showFloatingWindow first runs, and many
	 * handlers look up views (contorno, meio, branco, tracado, B1) inside it.
	 */
	private View displayView;
	/**
	 * Separate overlay that holds only the lock icon. Because it is its own window, it stays
	 * tappable while displayView is made untouchable.
	 */
	private View displayViewb;
	private InterstitialAd ad;
	private InterstitialAdLoadCallback _ad_interstitial_ad_load_callback;
	private FullScreenContentCallback _ad_full_screen_content_callback;
	private String _ad_unit_id = "";
	/**
	 * Ready interstitial or null. Every show site checks for null, and the ad's own callback
	 * clears the field once the ad has been shown.
	 */
	private InterstitialAd mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// initialize must run before initializeLogic, because initializeLogic and _reCall use the
		// views and the preferences handle that initialize binds.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		MobileAds.initialize(this);
		_ad_unit_id = "YOUR_INTERSTITIAL_AD_UNIT_ID";
		initializeLogic();
	}
	
	/**
	 * Binds every layout view to its field, creates the preferences handle and registers all
	 * listeners. Nothing here draws the overlay or reads stored settings.
	 */
	private void initialize(Bundle _savedInstanceState) {
		_fab = (FloatingActionButton) findViewById(R.id._fab);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		banner = (LinearLayout) findViewById(R.id.banner);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		textview6 = (TextView) findViewById(R.id.textview6);
		switch2 = (Switch) findViewById(R.id.switch2);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		botoessalvos = (TextView) findViewById(R.id.botoessalvos);
		recyclerview1 = (RecyclerView) findViewById(R.id.recyclerview1);
		textview1 = (TextView) findViewById(R.id.textview1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		textview7 = (TextView) findViewById(R.id.textview7);
		linear14 = (LinearLayout) findViewById(R.id.linear14);
		textview8 = (TextView) findViewById(R.id.textview8);
		linear15 = (LinearLayout) findViewById(R.id.linear15);
		opacidadedobotao = (TextView) findViewById(R.id.opacidadedobotao);
		linear23 = (LinearLayout) findViewById(R.id.linear23);
		textview9 = (TextView) findViewById(R.id.textview9);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		salvarbotao = (Button) findViewById(R.id.salvarbotao);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		linear18 = (LinearLayout) findViewById(R.id.linear18);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear27 = (LinearLayout) findViewById(R.id.linear27);
		linear25 = (LinearLayout) findViewById(R.id.linear25);
		linear26 = (LinearLayout) findViewById(R.id.linear26);
		imageview12c = (ImageView) findViewById(R.id.imageview12c);
		estilodosbotoes = (TextView) findViewById(R.id.estilodosbotoes);
		linear19 = (LinearLayout) findViewById(R.id.linear19);
		linear20 = (LinearLayout) findViewById(R.id.linear20);
		linear21 = (LinearLayout) findViewById(R.id.linear21);
		linear22 = (LinearLayout) findViewById(R.id.linear22);
		imageview3 = (ImageView) findViewById(R.id.imageview3);
		tipo1 = (TextView) findViewById(R.id.tipo1);
		imageview4 = (ImageView) findViewById(R.id.imageview4);
		imageview5 = (ImageView) findViewById(R.id.imageview5);
		tipo2 = (TextView) findViewById(R.id.tipo2);
		imageview6 = (ImageView) findViewById(R.id.imageview6);
		imageview7 = (ImageView) findViewById(R.id.imageview7);
		tipo3 = (TextView) findViewById(R.id.tipo3);
		imageview8 = (ImageView) findViewById(R.id.imageview8);
		imageview9 = (ImageView) findViewById(R.id.imageview9);
		tipo4 = (TextView) findViewById(R.id.tipo4);
		imageview10 = (ImageView) findViewById(R.id.imageview10);
		textview4 = (TextView) findViewById(R.id.textview4);
		switch1 = (Switch) findViewById(R.id.switch1);
		textview5 = (TextView) findViewById(R.id.textview5);
		recyclerview2 = (RecyclerView) findViewById(R.id.recyclerview2);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear24 = (LinearLayout) findViewById(R.id.linear24);
		imageview12 = (ImageView) findViewById(R.id.imageview12);
		branco = (LinearLayout) findViewById(R.id.branco);
		axul = (LinearLayout) findViewById(R.id.axul);
		vermelho = (LinearLayout) findViewById(R.id.vermelho);
		verde = (LinearLayout) findViewById(R.id.verde);
		amarelo = (LinearLayout) findViewById(R.id.amarelo);
		laranja = (LinearLayout) findViewById(R.id.laranja);
		imageview11 = (ImageView) findViewById(R.id.imageview11);
		seekbar1 = (SeekBar) findViewById(R.id.seekbar1);
		seekbar2 = (SeekBar) findViewById(R.id.seekbar2);
		textview14 = (TextView) findViewById(R.id.textview14);
		seekbar3 = (SeekBar) findViewById(R.id.seekbar3);
		textview15 = (TextView) findViewById(R.id.textview15);
		linear16 = (LinearLayout) findViewById(R.id.linear16);
		linear17 = (LinearLayout) findViewById(R.id.linear17);
		textview10 = (TextView) findViewById(R.id.textview10);
		switch3 = (Switch) findViewById(R.id.switch3);
		textview11 = (TextView) findViewById(R.id.textview11);
		switch4 = (Switch) findViewById(R.id.switch4);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		textview2 = (TextView) findViewById(R.id.textview2);
		textview3 = (TextView) findViewById(R.id.textview3);
		button1 = (Button) findViewById(R.id.button1);
		dialogo = new AlertDialog.Builder(this);
		// All settings go to the private "sh" file. commit() is used throughout, so each write is
		// synchronous and already on disk when the next line runs.
		sh = getSharedPreferences("sh", MODE_PRIVATE);
		
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Builds the "more" bottom sheet from scratch on each tap, so its colours and
				// texts always match darktheme and language at that moment. The locals below
				// shadow fields of the same name and refer only to views inside the sheet.
				final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(MainActivity.this);
				final View bottomSheetDialogView = getLayoutInflater().inflate(R.layout.more, null);
				bottomSheetDialog.setContentView(bottomSheetDialogView); bottomSheetDialog. getWindow(). findViewById(R.id. design_bottom_sheet). setBackgroundResource(android.R.color.transparent);
				final TextView textview6 = (TextView) bottomSheetDialogView.findViewById(R.id.textview6);
				final Switch switch1 = (Switch) bottomSheetDialogView.findViewById(R.id.switch1);
				final TextView textview5 = (TextView) bottomSheetDialogView.findViewById(R.id.textview5);
				final TextView textview3 = (TextView) bottomSheetDialogView.findViewById(R.id.textview3);
				final TextView textview4 = (TextView) bottomSheetDialogView.findViewById(R.id.textview4);
				final ImageView imageview3 = (ImageView) bottomSheetDialogView.findViewById(R.id.imageview3);
				final ImageView imageview1 = (ImageView) bottomSheetDialogView.findViewById(R.id.imageview1);
				final ImageView imageview2 = (ImageView) bottomSheetDialogView.findViewById(R.id.imageview2);
				final LinearLayout linear1 = (LinearLayout) bottomSheetDialogView.findViewById(R.id.linear1);
				final LinearLayout linear9 = (LinearLayout) bottomSheetDialogView.findViewById(R.id.linear9);
				final Button button1 = (Button) bottomSheetDialogView.findViewById(R.id.button1);
				final Button button2 = (Button) bottomSheetDialogView.findViewById(R.id.button2);
				linear9.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 60), 0xFFF44336));
				_MaterializeSwitch(switch1, "#FFE0E0E0", "#FFE0E0E0", "#FFFFFF", "#FFFFFF", 500);
				switch1.setChecked(false);
				// The theme switch uses a click listener rather than a checked-change listener. As
				// a result, the setChecked(true) below only shows the current state and does not
				// flip the theme again.
				if (darktheme.equals("true")) {
					_MaterializeSwitch(switch1, "#FFF44236", "#F44236", "#FFFFFF", "#FFFFFF", 500);
					switch1.setOnClickListener(new View.OnClickListener() { 
						@Override 
						public void onClick(View _view) {
							_dark(false);
							bottomSheetDialog.dismiss();
						}
					});
					linear1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 0), 0xFF0B0A05));
					imageview1.setImageResource(R.drawable.ic_translate_white);
					imageview2.setImageResource(R.drawable.ic_share_white);
					textview4.setTextColor(0xFFFFFFFF);
					textview3.setTextColor(0xFFFFFFFF);
					textview5.setTextColor(0xFFFFFFFF);
					imageview3.setImageResource(R.drawable.ic_brightness_3_white);
					imageview3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 100), 0xFF252525));
					textview6.setTextColor(0xFFFFFFFF);
					switch1.setChecked(true);
				}
				else {
					switch1.setOnClickListener(new View.OnClickListener() { 
						@Override 
						public void onClick(View _view) {
							_dark(true);
							bottomSheetDialog.dismiss();
						}
					});
					linear1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 0), 0xFFFFFFFF));
					imageview1.setImageResource(R.drawable.ic_translate_black);
					imageview2.setImageResource(R.drawable.ic_share_black);
					textview4.setTextColor(0xFF000000);
					textview3.setTextColor(0xFF000000);
					textview5.setTextColor(0xFF000000);
					imageview3.setImageResource(R.drawable.ic_brightness_2_black);
					imageview3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 100), 0xFFF4F5FA));
					textview6.setTextColor(0xFF000000);
				}
				// button2 shows the stored display name of the language, for example "PORTUGUÊS"
				// after that choice in _lingua, or the upper-case locale name on first run.
				button2.setText(sh.getString("lang", ""));
				if (language.equals("pt")) {
					textview3.setText("Compartilhar Botão Trick");
					textview4.setText("Idioma do aplicativo");
					button1.setText("COMPARTILHAR");
					textview6.setText("Tema escuro");
				}
				else {
					if (language.equals("es")) {
						textview3.setText("Botón Compartir Truco");
						textview4.setText("Idioma de la aplicación");
						button1.setText("PARA COMPARTIR");
						textview6.setText("Tema oscuro");
					}
					else {
						if (language.equals("ar")) {
							textview3.setText("مشاركة زر الخدعة");
							textview4.setText("لغة التطبيق");
							button1.setText("للمشاركه");
							textview6.setText("موضوع الظلام");
						}
						else {
							if (language.equals("vi")) {
								textview3.setText("Nút chia sẻ thủ thuật");
								textview4.setText("Ngôn ngữ ứng dụng");
								button1.setText("CHIA SẺ");
								textview6.setText("Chủ đề tối");
							}
							else {
								if (language.equals("th")) {
									textview3.setText("ปุ่มแบ่งปันเคล็ดลับ");
									textview4.setText("ภาษาของแอปพลิเคชัน");
									button1.setText("แบ่ง");
									textview6.setText("ธีมสีเข้ม");
								}
								else {
									textview3.setText("Share Trick Button");
									textview4.setText("Application language");
									button1.setText("TO SHARE");
									textview6.setText("Dark Theme");
								}
							}
						}
					}
				}
				button1.setOnClickListener(new View.OnClickListener() { 
					@Override 
					public void onClick(View _view) {
						bottomSheetDialog.dismiss();
						// The local button1 is the sheet's own button, so the screen's share
						// button is reached through MainActivity.this and clicked to reuse its
						// share logic.
						MainActivity.this.button1.performClick();
					}
				});
				button2.setOnClickListener(new View.OnClickListener() { 
					@Override 
					public void onClick(View _view) {
						bottomSheetDialog.dismiss();
						// The sheet is dismissed first, and then the language dialog opens on its
						// own.
						_lingua();
					}
				});
				bottomSheetDialog.setCancelable(true);
				bottomSheetDialog.show();
			}
		});
		
		// Master switch for the overlay. Turning it on with permission creates both windows and
		// enables the controls; turning it off disables the controls and removes both windows.
		switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					// Settings.canDrawOverlays is the runtime check for the draw-over-other-apps
					// permission that both overlay window types need.
					if (android.provider.Settings.canDrawOverlays(MainActivity.this)) {
						// The overlay is created before _setControlsEnabled(true) enables the controls,
						// because the enabled handlers look up views inside displayView.
						showFloatingWindow();
						if (mInterstitialAd != null) {
							mInterstitialAd.show(MainActivity.this);
						}
						// The switch turns green once the overlay is up, and turning it off
						// restores the grey track.
						_MaterializeSwitch(switch2, "#FF00E676", "#FF00E676", "#FFFFFF", "#FFFFFF", 500);
						_setControlsEnabled(true);
					}
					else {
						// setChecked(false) re-enters this listener with false, which runs
						// _setControlsEnabled(false) and closes(). closes() tolerates views that were
						// never added.
						switch2.setChecked(false);
						// Each language branch shows the same permission dialog, and its positive
						// button opens the system overlay-permission screen for this package.
						// Granting permission there does not start the overlay; the user has to
						// turn switch2 on again.
						if (language.equals("pt")) {
							MaterialAlertDialogBuilder dp = new MaterialAlertDialogBuilder(MainActivity.this);
							dp.setTitle("Permissão de sobreposição");
							dp.setIcon(R.drawable.ic_assistant_photo_grey);
							dp.setMessage("Para usar o Botão Trick será necessário a permissão de sobreposição (Aprecer sobre os outros apps)\n\nPermita para usar o Botão Trick");
							dp.setPositiveButton("Permitir", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface _dialog, int _which) {
									it = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + getPackageName()));
									startActivity(it);
								}
							});
							dp.create().show();
						}
						else {
							if (language.equals("es")) {
								MaterialAlertDialogBuilder dp = new MaterialAlertDialogBuilder(MainActivity.this);
								dp.setTitle("Permiso de superposición");
								dp.setIcon(R.drawable.ic_assistant_photo_grey);
								dp.setMessage("Para usar Button Trick necesitarás permiso de superposición (aparece sobre otras aplicaciones)\n\n Permitir usar el botón de truco");
								dp.setPositiveButton("Permitir", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface _dialog, int _which) {
										it = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + getPackageName()));
										startActivity(it);
									}
								});
								dp.create().show();
							}
							else {
								if (language.equals("ar")) {
									MaterialAlertDialogBuilder dp = new MaterialAlertDialogBuilder(MainActivity.this);
									dp.setTitle("إذن تراكب");
									dp.setIcon(R.drawable.ic_assistant_photo_grey);
									dp.setMessage("لاستخدام Button Trick، ستحتاج إلى إذن التراكب (يظهر فوق التطبيقات الأخرى)\n\n السماح باستخدام زر الخدعة");
									dp.setPositiveButton("لكى يسمح", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface _dialog, int _which) {
											it = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + getPackageName()));
											startActivity(it);
										}
									});
									dp.create().show();
								}
								else {
									if (language.equals("th")) {
										MaterialAlertDialogBuilder dp = new MaterialAlertDialogBuilder(MainActivity.this);
										dp.setTitle("อนุญาตการซ้อนทับ");
										dp.setIcon(R.drawable.ic_assistant_photo_grey);
										dp.setMessage("หากต้องการใช้ Button Trick คุณจะต้องได้รับอนุญาตในการซ้อนทับ (ปรากฏเหนือแอปอื่น ๆ )\n\n อนุญาตให้ใช้ปุ่มเคล็ดลับ");
										dp.setPositiveButton("อนญาต", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface _dialog, int _which) {
												it = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + getPackageName()));
												startActivity(it);
											}
										});
										dp.create().show();
									}
									else {
										if (language.equals("vi")) {
											MaterialAlertDialogBuilder dp = new MaterialAlertDialogBuilder(MainActivity.this);
											dp.setTitle("Quyền lớp phủ");
											dp.setIcon(R.drawable.ic_assistant_photo_grey);
											dp.setMessage("Để sử dụng Thủ thuật nút, bạn sẽ cần có quyền lớp phủ (Xuất hiện trên các ứng dụng khác) \n\nCho phép sử dụng Nút Thủ thuật");
											dp.setPositiveButton("Cho phép", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface _dialog, int _which) {
													it = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + getPackageName()));
													startActivity(it);
												}
											});
											dp.create().show();
										}
										else {
											MaterialAlertDialogBuilder dp = new MaterialAlertDialogBuilder(MainActivity.this);
											dp.setTitle("Overlay permission");
											dp.setIcon(R.drawable.ic_assistant_photo_grey);
											dp.setMessage("To use Button Trick you will need overlay permission (Appear over other apps)\n\n Allow to use the Trick Button");
											dp.setPositiveButton("To allow", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface _dialog, int _which) {
													it = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + getPackageName()));
													startActivity(it);
												}
											});
											dp.create().show();
										}
									}
								}
							}
						}
					}
				}
				else {
					_setControlsEnabled(false);
					_MaterializeSwitch(switch2, "#FFE0E0E0", "#FFE0E0E0", "#FFFFFF", "#FFFFFF", 500);
					closes();
				}
			}
		});
		
		// Opens the naming dialog that snapshots the current settings into a new preset.
		salvarbotao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_criarlista_dialogo();
			}
		});
		
		// Standard style. It shows the ring contorno stroked at contor in hex and hides tracado.
		// Setting seekbar1 to contor - 3 reruns the border listener; for example, contor 7 puts
		// the slider at 4. performClick calls this listener directly, which is how
		// showFloatingWindow and _definir replay the style.
		imageview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ImageView imgtr = (ImageView) displayView.findViewById(R.id.tracado);
				LinearLayout contorno1 = (LinearLayout) displayView.findViewById(R.id.contorno);
				contorno1.setVisibility(View.VISIBLE);
				imgtr.setVisibility(View.GONE);
				seekbar1.setProgress((int)contor - 3);
				contorno1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 1000), (int)SketchwareUtil.getDip(getApplicationContext(), (int)contor), Color.parseColor(hex), Color.TRANSPARENT));
				seekbar1.setEnabled(true);
				// All four radio icons are reset, and then this one is switched on, in the icon
				// set that matches the current theme.
				if (darktheme.equals("true")) {
					imageview4.setImageResource(R.drawable.ic_radio_button_off_white);
					imageview6.setImageResource(R.drawable.ic_radio_button_off_white);
					imageview8.setImageResource(R.drawable.ic_radio_button_off_white);
					imageview10.setImageResource(R.drawable.ic_radio_button_off_white);
					imageview4.setImageResource(R.drawable.ic_radio_button_on_white);
				}
				else {
					imageview4.setImageResource(R.drawable.ic_radio_button_off_black);
					imageview6.setImageResource(R.drawable.ic_radio_button_off_black);
					imageview8.setImageResource(R.drawable.ic_radio_button_off_black);
					imageview10.setImageResource(R.drawable.ic_radio_button_off_black);
					imageview4.setImageResource(R.drawable.ic_radio_button_on_black);
				}
				// The centre image gets a plain disc tinted with hex by MULTIPLY.
				ImageView i = (ImageView) displayView.findViewById(R.id.meio);
				i.setImageResource(R.drawable.ic_brightness_1_white);
				i.setColorFilter(Color.parseColor(hex), PorterDuff.Mode.MULTIPLY);
				// The style key is persisted under "sh" so showFloatingWindow can replay it, and
				// it is also kept in tipo for the slider listener and _dark.
				sh.edit().putString("sh", "img4").commit();
				tipo = "img4";
				// Only this style shows the border-width row, textview7 and linear14.
				textview7.setVisibility(View.VISIBLE);
				linear14.setVisibility(View.VISIBLE);
				linear4.setVisibility(View.VISIBLE);
			}
		});
		
		// Trace style. It hides the ring and shows tracado with the trace drawable tinted by hex.
		// The border slider is disabled because no stroke is drawn.
		imageview6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ImageView imgtr = (ImageView) displayView.findViewById(R.id.tracado);
				imgtr.setColorFilter(Color.parseColor(hex), PorterDuff.Mode.MULTIPLY);
				LinearLayout contorno1 = (LinearLayout) displayView.findViewById(R.id.contorno);
				contorno1.setVisibility(View.GONE);
				imgtr.setVisibility(View.VISIBLE);
				seekbar1.setEnabled(false);
				imgtr.setImageResource(R.drawable.trace);
				if (darktheme.equals("true")) {
					imageview4.setImageResource(R.drawable.ic_radio_button_off_white);
					imageview6.setImageResource(R.drawable.ic_radio_button_off_white);
					imageview8.setImageResource(R.drawable.ic_radio_button_off_white);
					imageview10.setImageResource(R.drawable.ic_radio_button_off_white);
					imageview6.setImageResource(R.drawable.ic_radio_button_on_white);
				}
				else {
					imageview4.setImageResource(R.drawable.ic_radio_button_off_black);
					imageview6.setImageResource(R.drawable.ic_radio_button_off_black);
					imageview8.setImageResource(R.drawable.ic_radio_button_off_black);
					imageview10.setImageResource(R.drawable.ic_radio_button_off_black);
					imageview6.setImageResource(R.drawable.ic_radio_button_on_black);
				}
				sh.edit().putString("sh", "img6").commit();
				tipo = "img6";
				// The border row is hidden, but linear4 stays visible, as it does for the standard
				// and cross styles.
				textview7.setVisibility(View.GONE);
				linear14.setVisibility(View.GONE);
				linear4.setVisibility(View.VISIBLE);
			}
		});
		
		// Clean style. The ring stays visible but with zero stroke and a transparent colour.
		// Contrast is forced on through switch1, whose listener shows the filled branco disc and
		// persists "contraste".
		imageview8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (darktheme.equals("true")) {
					imageview4.setImageResource(R.drawable.ic_radio_button_off_white);
					imageview6.setImageResource(R.drawable.ic_radio_button_off_white);
					imageview8.setImageResource(R.drawable.ic_radio_button_off_white);
					imageview10.setImageResource(R.drawable.ic_radio_button_off_white);
					imageview8.setImageResource(R.drawable.ic_radio_button_on_white);
				}
				else {
					imageview4.setImageResource(R.drawable.ic_radio_button_off_black);
					imageview6.setImageResource(R.drawable.ic_radio_button_off_black);
					imageview8.setImageResource(R.drawable.ic_radio_button_off_black);
					imageview10.setImageResource(R.drawable.ic_radio_button_off_black);
					imageview8.setImageResource(R.drawable.ic_radio_button_on_black);
				}
				switch1.setChecked(true);
				final LinearLayout contorno1 = (LinearLayout) displayView.findViewById(R.id.contorno);
				contorno1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 1000), (int)SketchwareUtil.getDip(getApplicationContext(), 0), Color.TRANSPARENT, Color.TRANSPARENT));
				seekbar1.setEnabled(false);
				ImageView imgtr = (ImageView) displayView.findViewById(R.id.tracado);
				contorno1.setVisibility(View.VISIBLE);
				imgtr.setVisibility(View.GONE);
				sh.edit().putString("sh", "img8").commit();
				// tipo is set to img8 before seekbar1.setProgress(0), so the border listener skips
				// that change. "borda" is then written as "0" directly, and value and size are
				// zeroed by hand.
				tipo = "img8";
				textview7.setVisibility(View.GONE);
				linear14.setVisibility(View.GONE);
				LinearLayout branco = (LinearLayout) displayView.findViewById(R.id.branco);
				branco.setVisibility(View.VISIBLE);
				// linear4 is hidden only in this style.
				linear4.setVisibility(View.GONE);
				seekbar1.setProgress(0);
				value = 0;
				size = 0;
				sh.edit().putString("borda", "0").commit();
			}
		});
		
		// Cross style. It works like the trace style, but tracado shows ic_add_white tinted with
		// hex.
		imageview10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ImageView imgtr = (ImageView) displayView.findViewById(R.id.tracado);
				imgtr.setColorFilter(Color.parseColor(hex), PorterDuff.Mode.MULTIPLY);
				LinearLayout contorno1 = (LinearLayout) displayView.findViewById(R.id.contorno);
				contorno1.setVisibility(View.GONE);
				imgtr.setVisibility(View.VISIBLE);
				seekbar1.setEnabled(false);
				imgtr.setImageResource(R.drawable.ic_add_white);
				if (darktheme.equals("true")) {
					imageview4.setImageResource(R.drawable.ic_radio_button_off_white);
					imageview6.setImageResource(R.drawable.ic_radio_button_off_white);
					imageview8.setImageResource(R.drawable.ic_radio_button_off_white);
					imageview10.setImageResource(R.drawable.ic_radio_button_off_white);
					imageview10.setImageResource(R.drawable.ic_radio_button_on_white);
				}
				else {
					imageview4.setImageResource(R.drawable.ic_radio_button_off_black);
					imageview6.setImageResource(R.drawable.ic_radio_button_off_black);
					imageview8.setImageResource(R.drawable.ic_radio_button_off_black);
					imageview10.setImageResource(R.drawable.ic_radio_button_off_black);
					imageview10.setImageResource(R.drawable.ic_radio_button_on_black);
				}
				sh.edit().putString("sh", "img10").commit();
				tipo = "img10";
				textview7.setVisibility(View.GONE);
				linear14.setVisibility(View.GONE);
				linear4.setVisibility(View.VISIBLE);
			}
		});
		
		// Contrast switch. It shows or hides the filled disc branco inside the overlay and
		// persists the choice as "contraste". It looks up displayView, so it may only fire after
		// the overlay exists.
		switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					_MaterializeSwitch(switch1, "#FFF44236", "#F44236", "#FFFFFF", "#FFFFFF", 500);
					LinearLayout branco = (LinearLayout) displayView.findViewById(R.id.branco);
					branco.setVisibility(View.VISIBLE);
					contrast = "true";
					sh.edit().putString("contraste", contrast).commit();
				}
				else {
					_MaterializeSwitch(switch1, "#FFE0E0E0", "#FFE0E0E0", "#FFFFFF", "#FFFFFF", 500);
					LinearLayout branco = (LinearLayout) displayView.findViewById(R.id.branco);
					branco.setVisibility(View.GONE);
					contrast = "false";
					sh.edit().putString("contraste", contrast).commit();
				}
			}
		});
		
		// Hides the extra palette panel that imageview11 opens.
		imageview12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear26.setVisibility(View.GONE);
			}
		});
		
		// Each swatch passes its fixed colour string to _select. _select repaints the overlay,
		// clears the swatch highlights, stores the colour under "cor" and rebuilds the palette
		// list.
		branco.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				hex = "#FFFFFFFF";
				_select(branco, hex);
			}
		});
		
		axul.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				hex = "#FF2196F3";
				_select(axul, hex);
			}
		});
		
		vermelho.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				hex = "#FFF44236";
				_select(vermelho, hex);
			}
		});
		
		verde.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				hex = "#FF4CB050";
				_select(verde, hex);
			}
		});
		
		amarelo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				hex = "#FFFFEB3C";
				_select(amarelo, hex);
			}
		});
		
		laranja.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				hex = "#FFFF9700";
				_select(laranja, hex);
			}
		});
		
		// Opens the extra palette panel linear26 and applies the current hex to the overlay again
		// through _select, which also clears the fixed-swatch strokes.
		imageview11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ImageView meio = (ImageView) displayView.findViewById(R.id.meio);
				meio.setColorFilter(Color.parseColor(hex), PorterDuff.Mode.MULTIPLY);
				LinearLayout branco = (LinearLayout) displayView.findViewById(R.id.branco);
				branco.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 100), Color.parseColor(hex)));
				linear26.setVisibility(View.VISIBLE);
				_select(imageview11, hex);
			}
		});
		
		// Border slider. It stores the progress under "borda" and redraws the ring stroke in the
		// current colour.
		seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar _param1) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _param1) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar _param1, int _param2, boolean _param3) {
				final int _progressValue = _param2;
				// Skipped in the clean style, so resetting the slider to 0 there leaves the
				// zero-width ring alone.
				if (!tipo.equals("img8")) {
					sh.edit().putString("borda", String.valueOf(_progressValue)).commit();
					// Stroke width is progress + 3, so progress 0 still draws a 3-unit ring; for
					// example, progress 4 draws 7.
					contor = _progressValue + 3;
					value = _progressValue;
					LinearLayout bb = (LinearLayout) displayView.findViewById(R.id.contorno);
					// Corner radius 100 is larger than half of the button, so the stroked shape is
					// drawn as a full circle.
					bb.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 100), (int)SketchwareUtil.getDip(getApplicationContext(), (int)contor), Color.parseColor(hex), Color.TRANSPARENT));
				}
			}
		});
		
		// Size slider. It stores the progress under "tamanho", resizes the overlay container B1
		// and updates the percentage label.
		seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar _param1) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _param1) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar _param1, int _param2, boolean _param3) {
				final int _progressValue = _param2;
				sh.edit().putString("tamanho", String.valueOf(_progressValue)).commit();
				RelativeLayout b = (RelativeLayout) displayView.findViewById(R.id.B1);
				// The progress is used directly as width and height in pixels; for example, 300
				// makes the button 300 by 300.
				_setViewSize(b, _progressValue, _progressValue);
				// Because the division runs before the multiplication, the result moves in steps
				// of 100: progress 300 gives 7500, progress 40 gives 1000, and progress 400 gives
				// 10000.
				int division=_progressValue / 4 * 100; 
				// The replacements turn "00" into "%" from left to right. So 7500 reads "75%";
				// 1000 becomes "1%0" and then "10%"; and 10000 becomes "1%%" and then "100%".
				textview14.setText(String.valueOf(division).replace("00", "%").replace("%0", "0%").replace("1%%", "100%"));
			}
		});
		
		// Opacity slider. It stores the progress under "opacidade" and sets the alpha of the
		// overlay container B1.
		seekbar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar _param1) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _param1) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar _param1, int _param2, boolean _param3) {
				final int _progressValue = _param2;
				sh.edit().putString("opacidade", String.valueOf(_progressValue)).commit();
				// The label is progress + 1 followed by "0%"; for example, progress 4 reads "50%".
				textview15.setText(String.valueOf(_progressValue + 1).concat("0%"));
				RelativeLayout b = (RelativeLayout) displayView.findViewById(R.id.B1);
				// Progress p from 0 to 9 sets alpha to (p + 1) / 10; for example, 4 gives 0.5. At
				// 10, the label "110%" from above is replaced with "100%" and the alpha is left as
				// it was.
				if (_progressValue == 0) {
					b.setAlpha(0.1f);
					textview15.setText("10%");
				}
				else {
					if (_progressValue == 1) {
						b.setAlpha(0.2f);
					}
					else {
						if (_progressValue == 2) {
							b.setAlpha(0.3f);
						}
						else {
							if (_progressValue == 3) {
								b.setAlpha(0.4f);
							}
							else {
								if (_progressValue == 4) {
									b.setAlpha(0.5f);
								}
								else {
									if (_progressValue == 5) {
										b.setAlpha(0.6f);
									}
									else {
										if (_progressValue == 6) {
											b.setAlpha(0.7f);
										}
										else {
											if (_progressValue == 7) {
												b.setAlpha(0.8f);
											}
											else {
												if (_progressValue == 8) {
													b.setAlpha(0.9f);
												}
												else {
													if (_progressValue == 9) {
														b.setAlpha(1);
													}
													else {
														if (_progressValue == 10) {
															textview15.setText("100%");
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		});
		
		// Only records sw3 for presets. When turned on, it also shows an interstitial if one is
		// loaded.
		switch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					_MaterializeSwitch(switch3, "#FFF44236", "#F44236", "#FFFFFF", "#FFFFFF", 500);
					if (mInterstitialAd != null) {
						mInterstitialAd.show(MainActivity.this);
					}
					sw3 = "true";
				}
				else {
					_MaterializeSwitch(switch3, "#FFE0E0E0", "#FFE0E0E0", "#FFFFFF", "#FFFFFF", 500);
					sw3 = "false";
				}
			}
		});
		
		// Same as switch3, but for sw4: it records the flag and shows an interstitial on enable if
		// one is ready.
		switch4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					_MaterializeSwitch(switch4, "#FFF44236", "#F44236", "#FFFFFF", "#FFFFFF", 500);
					if (mInterstitialAd != null) {
						mInterstitialAd.show(MainActivity.this);
					}
					sw4 = "true";
				}
				else {
					_MaterializeSwitch(switch4, "#FFE0E0E0", "#FFE0E0E0", "#FFFFFF", "#FFFFFF", 500);
					sw4 = "false";
				}
			}
		});
		
		// Share button. It picks the message by language, with only pt, es and ar localised and
		// English for the rest, then sends it as plain text.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (language.equals("pt")) {
					share = "Botão Trick para Android é um botão assistente para o seu botão de atirar, ajuda na fluidez do capa & auxílio na hora de atirar.\n\nBaixe já:\n- https://play.google.com/store/apps/details?id=com.ralrerex.nickshock";
				}
				else {
					if (language.equals("es")) {
						share = "Trick Button para Android es un botón asistente para el botón de disparo, ayuda con la fluidez de la cobertura y ayuda al disparar.\n\nDescargar ahora:\n- https://play.google.com/store/apps/details?id=com.ralrerex.nickshock";
					}
					else {
						if (language.equals("ar")) {
							share = "Trick Button لنظام Android هو زر مساعد لزر التصوير الخاص بك، فهو يساعد في سلاسة الغطاء والمساعدة عند التصوير.\n\n التحميل الان:\n- https://play.google.com/store/apps/details?id=com.ralrerex.nickshock";
						}
						else {
							share = "Trick Button for Android is an assistant button for your shoot button, it helps with the fluidity of the cover & assistance when shooting.\n\nDownload now:\n- https://play.google.com/store/apps/details?id=com.ralrerex.nickshock";
						}
					}
				}
				final Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, share);
				// The chooser lets the user pick the target app, and its title text is fixed.
				startActivity(Intent.createChooser(intent, "Compartilhe usando"));
			}
		});
		
		// Sends the user to the home screen while the overlay windows stay added, so the button
		// remains over whatever app is opened next. The button is visible only while the controls
		// are enabled.
		_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
		
		// Passed to the load in _reCall. Its onAdLoaded keeps nothing, so mInterstitialAd is set
		// only by _loadInterstitial.
		_ad_interstitial_ad_load_callback = new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd _param1) {
				
			}
			
			@Override
			public void onAdFailedToLoad(LoadAdError _param1) {
				_param1.getCode();
				_param1.getMessage();
			}
		};
		
		_ad_full_screen_content_callback = new FullScreenContentCallback() {
			@Override
			public void onAdDismissedFullScreenContent() {
				
			}
			
			@Override
			public void onAdFailedToShowFullScreenContent(AdError _adError) {
				_adError.getCode();
				_adError.getMessage();
			}
			
			@Override
			public void onAdShowedFullScreenContent() {
				
			}
		};
	}
	
	/**
	 * Prepares the screen and both overlay layouts without showing the overlay; showFloatingWindow
	 * uses these layouts later.
	 */
	private void initializeLogic() {
		// Controls stay disabled until switch2 creates the overlay, because their handlers write
		// into displayView.
		_setControlsEnabled(false);
		language = "";
		// Restores which preset is highlighted; an empty stored value keeps the field's initial
		// empty string.
		if (!sh.getString("selecionado", "").equals("")) {
			selecionado = sh.getString("selecionado", "");
		}
		// The saved-preset strip starts hidden, and showFloatingWindow shows it only when stored
		// presets exist.
		linear7.setVisibility(View.GONE);
		recyclerview1.setVisibility(View.GONE);
		botoessalvos.setVisibility(View.GONE);
		imageview7.setColorFilter(0xFFF44336, PorterDuff.Mode.MULTIPLY);
		// Asks for dark navigation-bar icons to match the light bar colour set next.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		getWindow().setNavigationBarColor(Color.parseColor("#FFF4F5FA"));
		_MaterializeSwitch(switch2, "#E0E0E0", "#F44336", "#FFFFFF", "#FFFFFF", 500);
		_MaterializeSwitch(switch1, "#F44336", "#F44336", "#FFFFFF", "#FFFFFF", 500);
		_MaterializeSwitch(switch3, "#E0E0E0", "#F44336", "#FFFFFF", "#FFFFFF", 500);
		_MaterializeSwitch(switch4, "#E0E0E0", "#F44336", "#FFFFFF", "#FFFFFF", 500);
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		params = new WindowManager.LayoutParams();
		mParams2 = new WindowManager.LayoutParams();
		// From Android O, apps must use TYPE_APPLICATION_OVERLAY; older releases use TYPE_PHONE.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			mParams2.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		}
		else {
			params.type = WindowManager.LayoutParams.TYPE_PHONE;
			mParams2.type = WindowManager.LayoutParams.TYPE_PHONE;
		}
		params.format = PixelFormat.RGBA_8888;
		params.gravity = Gravity.CENTER;
		// FLAG_NOT_FOCUSABLE keeps keys and input focus with the app beneath. FLAG_NOT_TOUCH_MODAL
		// lets touches outside the button's bounds reach that app.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// "x" and "y" are written together on every drag, so "y" is present whenever "x" is. The
		// stored whole numbers are parsed as doubles and truncated; for example, "-120" gives
		// params.x = -120.
		if (sh.getString("x", "").equals("")) {
			params.x = 0;
			params.y = 0;
		}
		else {
			px = Double.parseDouble(sh.getString("x", ""));
			py = Double.parseDouble(sh.getString("y", ""));
			params.x = (int)px;
			params.y = (int)py;
		}
		// Language, fonts, theme, the first-run language dialog and ads are all set up here.
		_reCall();
		mParams2.gravity = Gravity.LEFT | Gravity.TOP;
		// mParams2.type is set again to the type chosen above for this SDK level.
		mParams2.type = params.type;
		mParams2.format = PixelFormat.RGBA_8888;
		mParams2.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		mParams2.width = WindowManager.LayoutParams.WRAP_CONTENT;
		mParams2.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The lock window starts 200 pixels from the top edge, at the left.
		mParams2.y = 200;
	}
	
	/**
	 * Creates both overlay windows and replays every stored setting onto them. switch2 calls it
	 * before enabling the controls, and it must run before any handler that reads displayView.
	 */
	private void showFloatingWindow() {
		LayoutInflater inflater = LayoutInflater.from(this);
		// Both layouts are inflated anew on every call, so the settings are applied again to fresh
		// views each time switch2 turns on.
		displayView = inflater.inflate(R.layout.bttn, null);
		displayViewb = inflater.inflate(R.layout.btt, null);
		RelativeLayout btt = (RelativeLayout) displayView.findViewById(R.id.B1);
		ImageView imageview1 = (ImageView) displayViewb.findViewById(R.id.button1);
		LinearLayout contorno1 = (LinearLayout) displayView.findViewById(R.id.contorno);
		ImageView meio = (ImageView) displayView.findViewById(R.id.meio);
		LinearLayout branco = (LinearLayout) displayView.findViewById(R.id.branco);
		ImageView imgtr = (ImageView) displayView.findViewById(R.id.tracado);
		// tracado stays hidden until the trace or cross style shows it.
		imgtr.setVisibility(View.GONE);
		// With no stored colour, the default blue is painted directly onto the disc, ring and
		// centre. Otherwise _select repaints from the stored string and persists it again.
		if (sh.getString("cor", "").equals("")) {
			hex = "#FF2196F3";
			branco.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 1000), 0xFF2196F3));
			contorno1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 1000), (int)SketchwareUtil.getDip(getApplicationContext(), 3), 0xFF2196F3, Color.TRANSPARENT));
			meio.setColorFilter(0xFF2196F3, PorterDuff.Mode.MULTIPLY);
		}
		else {
			hex = sh.getString("cor", "");
			_select(linear24, hex);
		}
		// Replaces listalista with the stored JSON on every overlay start. The strip is shown only
		// if that list has at least one preset.
		if (!sh.getString("lista", "").equals("")) {
			listalista = new Gson().fromJson(sh.getString("lista", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
			_recy();
			if (listalista.size() != 0) {
				recyclerview1.setVisibility(View.VISIBLE);
				botoessalvos.setVisibility(View.VISIBLE);
			}
		}
		else {
			recyclerview1.setVisibility(View.GONE);
			botoessalvos.setVisibility(View.GONE);
		}
		// Default size is 300 when nothing is stored. Setting the progress runs the size listener,
		// which resizes B1 and writes "tamanho".
		if (sh.getString("tamanho", "").equals("")) {
			seekbar2.setProgress(300);
		}
		else {
			seekbar2.setProgress((int)Double.parseDouble(sh.getString("tamanho", "")));
		}
		// Default opacity is 10. For stored values, the opacity listener sets the matching alpha.
		if (sh.getString("opacidade", "").equals("")) {
			seekbar3.setProgress(10);
		}
		else {
			seekbar3.setProgress((int)Double.parseDouble(sh.getString("opacidade", "")));
		}
		// contor becomes the stored progress + 3; for example, "5" gives 8. Empty or "0" gives 4.
		// value keeps whatever it held (0 on first start), and the standard style click below
		// moves the slider to contor - 3.
		if (sh.getString("borda", "").equals("")) {
			contor = 4;
			seekbar1.setProgress(4);
			size = 4;
		}
		else {
			if (sh.getString("borda", "").equals("0")) {
				contor = 4;
				seekbar1.setProgress((int)value);
				size = value;
			}
			else {
				contor = Double.parseDouble(sh.getString("borda", "")) + 3;
				seekbar1.setProgress((int)value);
				size = value;
			}
		}
		// Replays the stored style by clicking its radio. An empty key means the standard style,
		// and an unknown key clicks nothing.
		if (sh.getString("sh", "").equals("")) {
			imageview4.performClick();
		}
		else {
			if (sh.getString("sh", "").equals("img4")) {
				imageview4.performClick();
			}
			else {
				if (sh.getString("sh", "").equals("img6")) {
					imageview6.performClick();
				}
				else {
					if (sh.getString("sh", "").equals("img8")) {
						imageview8.performClick();
					}
					else {
						if (sh.getString("sh", "").equals("img10")) {
							imageview10.performClick();
						}
					}
				}
			}
		}
		// Restores the contrast switch. Its listener shows or hides branco and writes "contraste"
		// back.
		if (!sh.getString("contraste", "").equals("")) {
			if (sh.getString("contraste", "").equals("true")) {
				contrast = "true";
				switch1.setChecked(true);
			}
			else {
				contrast = "false";
				switch1.setChecked(false);
			}
		}
		// contorno is redrawn last with stroke width value, replacing any stroke that the style
		// click drew.
		contorno1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 100), (int)SketchwareUtil.getDip(getApplicationContext(), (int)value), Color.parseColor(hex), Color.TRANSPARENT));
		// The lock toggle switches the overlay between draggable and touch-through. With
		// FLAG_NOT_TOUCHABLE the overlay ignores touches and they reach the app beneath; clearing
		// it restores dragging. locked records which state is active.
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (locked) {
					// Unlocked again: the window takes touches for dragging, and the icon returns
					// to full opacity.
					params.format = PixelFormat.RGBA_8888;
					params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
					windowManager.updateViewLayout(displayView, params);
					locked = false;
					imageview1.setImageResource(R.drawable.unlock);
					imageview1.setAlpha(1);
				}
				else {
					params.format = PixelFormat.RGBA_8888;
					// Locked: the window ignores touches, and the icon is dimmed to half opacity.
					params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
					windowManager.updateViewLayout(displayView, params);
					locked = true;
					imageview1.setImageResource(R.drawable.lock);
					imageview1.setAlpha(0.5f);
				}
			}
		});
		// Drags the button window by moving params with the finger and saves the position on each
		// step.
		displayView.setOnTouchListener(new View.OnTouchListener() {
			private int x;
			private int y;
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				boolean r = false;
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_DOWN: {
						// ACTION_DOWN only records the raw screen point. Returning false lets the
						// touch continue to any other handlers.
						x = (int) event.getRawX();
						y = (int) event.getRawY();
						r = false;
						break;
					}
					case MotionEvent.ACTION_MOVE: {
						int nowX = (int) event.getRawX();
						int nowY = (int) event.getRawY();
						
						// Each move adds the change since the previous event; for example, down at
						// (100, 200) and then a move to (130, 190) shifts params by +30 and -10.
						int movedX = nowX - x;
						int movedY = nowY - y;
						
						x = nowX;
						y = nowY;
						
						params.x += movedX;
						params.y += movedY;
						
						px = params.x;
						py = params.y;
						// The new offsets are saved on every move as whole numbers, so
						// initializeLogic can restore the position on the next launch.
						sh.edit().putString("x", String.valueOf((long)(px))).commit();
						sh.edit().putString("y", String.valueOf((long)(py))).commit();
						windowManager.updateViewLayout(displayView, params);
						r = false;
					}
				}
				return r;
			}
			
		});
		// Both views were inflated above, so neither is already attached when it is added here.
		windowManager.addView(displayViewb, mParams2);
		windowManager.addView(displayView, params);
	}
	
	/**
	 * Removes both overlay windows. Any exception, such as one for a view that was never added, is
	 * swallowed. If the first removal throws, the second is not attempted.
	 */
	public void closes() {
		try {
			windowManager.removeView(displayView);
			windowManager.removeView(displayViewb);
		}
		catch (Exception e) {}
	}
	
	/**
	 * Chooses the language, translates and styles the screen, applies the theme, shows the
	 * language dialog on first launch and starts the ads.
	 */
	private void _reCall() {
		if (sh.getString("lang", "").equals("")) {
			// On first run, the device locale supplies the code, for example "pt", and its
			// upper-case display name is stored under "lang" for the bottom sheet.
			language = Locale.getDefault().getLanguage();
			sh.edit().putString("lang", Locale.getDefault().getDisplayLanguage().toUpperCase()).commit();
			sh.edit().putString("sigla", language).commit();
		}
		else {
			language = sh.getString("sigla", "");
		}
		_translate();
		_font();
		// With no stored theme, the system night-mode bit decides; an undefined mode counts as
		// light. After that, _dark has stored "theme", so the user's choice wins.
		if (sh.getString("theme", "").equals("")) {
			int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
			darkModeEnabled = false;
			switch(mode) {
				case Configuration.UI_MODE_NIGHT_YES: {
					darkModeEnabled = true;
					break;
				}
				
				case Configuration.UI_MODE_NIGHT_NO: {
					
					break;
				}
			}
			if (darkModeEnabled) {
				_dark(true);
			}
			else {
				_dark(false);
			}
		}
		else {
			if (sh.getString("theme", "").equals("true")) {
				_dark(true);
			}
			else {
				_dark(false);
			}
		}
		// "uni" marks that the language dialog has been offered once, so it appears only on the
		// first launch.
		if (sh.getString("uni", "").equals("")) {
			sh.edit().putString("uni", "true").commit();
			_lingua();
		}
		MobileAds.initialize(this,
		new OnInitializationCompleteListener() {
					@Override
			public void onInitializationComplete(InitializationStatus _param1) {
			
						} 
				
			});
		// Loads the interstitial that is kept in mInterstitialAd and shown by the switches and the
		// save dialog.
		_loadInterstitial();
		
		// A second load, using _ad_unit_id and the shared callback, whose result is not stored.
		AdRequest adRequest = new AdRequest.Builder().build();
				  InterstitialAd.load(this, _ad_unit_id, adRequest, _ad_interstitial_ad_load_callback);
				  
		
		// A banner ad is created in code and placed in the banner layout at the top of the screen.
		AdView mAdView = new AdView(this);
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		banner.addView(mAdView);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest1);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removing the windows here keeps the overlay from outliving the activity.
		closes();
	}
	/**
	 * Recolours a switch by drawing its track as a rounded background and tinting its thumb. In
	 * either checked state, the track ends at _pFF and the thumb at _pS; with duration 0, the
	 * animators jump straight to the end colour.
	 */
	public void _MaterializeSwitch(final Switch _switch, final String _pFF, final String _nFF, final String _pS, final String _nS, final double _dur) {
		if (_switch.isChecked()) {
			animateTrack(_switch, Color.parseColor(_nFF), Color.parseColor(_pFF), 0);
			animateThumb(_switch, Color.parseColor(_nS), Color.parseColor(_pS), 0);
		}
		else {
			animateTrack(_switch, Color.parseColor(_nFF), Color.parseColor(_pFF), 0);
			animateThumb(_switch, Color.parseColor(_nS), Color.parseColor(_pS), 0);
		}
	}
	
	
	/**
	 * Animates the switch background from the start colour to the end colour, building a new
	 * rounded drawable on each frame.
	 */
	public void animateTrack(final Switch _switch, final int _startColor, final int _endColor, final int _duration) {
		android.animation.ValueAnimator colorAnimation = android.animation.ValueAnimator.ofArgb(getColor(_switch, _startColor), getColor(_switch, _endColor));
		
		colorAnimation.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
					@Override
			public void onAnimationUpdate(android.animation.ValueAnimator animator) {
				_radius(_switch, 999, (int)animator.getAnimatedValue());
				// The track tint is made transparent so the rounded background drawn on the switch
				// itself shows as the track colour.
				_switch.setTrackTintList(android.content.res.ColorStateList.valueOf(Color.TRANSPARENT));
			}
				});
		
		colorAnimation.setDuration(_duration);
		colorAnimation.start();
	}
	
	
	/**
	 * Animates the thumb tint between the two colours. After a zero-length run, the end colour is
	 * the one left on the thumb.
	 */
	public void animateThumb(final Switch _switch, final int _startColor, final int _endColor, final int _duration) {
		android.animation.ValueAnimator colorAnimation = android.animation.ValueAnimator.ofArgb(getColor(_switch, _startColor), getColor(_switch, _endColor));
		
		colorAnimation.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
					@Override
			public void onAnimationUpdate(android.animation.ValueAnimator animator) {
				_switch.setThumbTintList(android.content.res.ColorStateList.valueOf((int)animator.getAnimatedValue()));
			}
				});
		
		colorAnimation.setDuration(_duration);
		colorAnimation.start();
	}
	
	
	/**
	 * Sets a solid rounded background. _d is a radius in pixels, so 999 rounds any normal switch
	 * into a pill.
	 */
	public void _radius(final View _view, final int _d, final int _color) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
			gd.setColor(_color);
				gd.setCornerRadius(_d);
					_view.setBackground(gd);
	}
	
	
	/**
	 * Returns the view's background colour when that background is a plain ColorDrawable, and
	 * otherwise the fallback _c. After _radius has run once, the background is a GradientDrawable,
	 * so the fallback is returned.
	 */
	public int getColor(final View _v, final int _c) {
		android.graphics.drawable.Drawable background = _v.getBackground();
		if (background instanceof android.graphics.drawable.ColorDrawable) { 
			android.graphics.drawable.ColorDrawable drawable = (android.graphics.drawable.ColorDrawable) background; 
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
				return drawable.getColor();
			}
		}
		return _c;
	}
	
	
	/**
	 * One-time styling: disables the colour and slider controls, applies the asset font, rounds
	 * the cards and swatches, and loads the palette list.
	 */
	public void _font() {
		branco.setEnabled(false);
		axul.setEnabled(false);
		vermelho.setEnabled(false);
		verde.setEnabled(false);
		amarelo.setEnabled(false);
		laranja.setEnabled(false);
		seekbar1.setEnabled(false);
		seekbar2.setEnabled(false);
		switch1.setEnabled(false);
		linear1.setAlpha(0.5f);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/medium.ttf"), Typeface.NORMAL);
		textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/medium.ttf"), Typeface.NORMAL);
		textview6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/medium.ttf"), Typeface.BOLD);
		button1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/medium.ttf"), Typeface.NORMAL);
		linear2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFFFFFFFF));
		linear7.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFFFFFFFF));
		linear14.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFFFFFFFF));
		linear15.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFFFFFFFF));
		linear3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFFFFFFFF));
		linear23.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFFFFFFFF));
		// Among the swatches, only the blue one gets a 3-unit black stroke, which marks it as the
		// default, matching the "#FF2196F3" used when no colour is stored.
		branco.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 60), (int)SketchwareUtil.getDip(getApplicationContext(), 0), Color.TRANSPARENT, 0xFFEEEEEE));
		axul.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 60), (int)SketchwareUtil.getDip(getApplicationContext(), 3), 0xFF000000, 0xFF2196F3));
		vermelho.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 60), (int)SketchwareUtil.getDip(getApplicationContext(), 0), Color.TRANSPARENT, 0xFFF44336));
		verde.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 60), (int)SketchwareUtil.getDip(getApplicationContext(), 0), Color.TRANSPARENT, 0xFF4CAF50));
		amarelo.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 60), (int)SketchwareUtil.getDip(getApplicationContext(), 0), Color.TRANSPARENT, 0xFFFFEB3B));
		laranja.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 60), (int)SketchwareUtil.getDip(getApplicationContext(), 0), Color.TRANSPARENT, 0xFFFF9800));
		textview7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/medium.ttf"), Typeface.NORMAL);
		textview8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/medium.ttf"), Typeface.NORMAL);
		textview9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/medium.ttf"), Typeface.NORMAL);
		vscroll1.setVerticalScrollBarEnabled(false);
		vscroll1.setHorizontalScrollBarEnabled(false);
		linear26.setVisibility(View.GONE);
		opacidadedobotao.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/medium.ttf"), Typeface.NORMAL);
		_fab.setBackgroundTintList(ColorStateList.valueOf(0xFFF44336));
		botoessalvos.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/medium.ttf"), Typeface.NORMAL);
		// Parses the fixed 19-colour palette into listmapcor and binds it to the second list.
		listmapcor = new Gson().fromJson("[{\"cor\":\"#FFF44336\"},\n{\"cor\":\"#FFE91E63\"},\n{\"cor\":\"#FF9C27B0\"},\n{\"cor\":\"#FF673AB7\"},\n{\"cor\":\"#FF3F51B5\"},\n{\"cor\":\"#FF2196F3\"},\n{\"cor\":\"#FF03A9F4\"},\n{\"cor\":\"#FF00BCD4\"},\n{\"cor\":\"#FF009688\"},\n{\"cor\":\"#FF4CAF50\"},\n{\"cor\":\"#FF8BC34A\"},\n{\"cor\":\"#FFCDDC39\"},\n{\"cor\":\"#FFFFEB3B\"},\n{\"cor\":\"#FFFFC107\"},\n{\"cor\":\"#FFFF9800\"},\n{\"cor\":\"#FFFF5722\"},\n{\"cor\":\"#FF795548\"},\n{\"cor\":\"#FF9E9E9E\"},\n{\"cor\":\"#FF607D8B\"}]", new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		recyclerview2.setAdapter(new Recyclerview2Adapter(listmapcor));
	}
	
	
	/**
	 * Applies _cor as the current colour. It clears every swatch stroke, repaints the overlay's
	 * disc, ring, trace image and centre, and persists the colour under "cor". It reads
	 * displayView, so the overlay must already exist.
	 */
	public void _select(final View _view, final String _cor) {
		branco.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 60), (int)SketchwareUtil.getDip(getApplicationContext(), 0), Color.TRANSPARENT, 0xFFEEEEEE));
		axul.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 60), (int)SketchwareUtil.getDip(getApplicationContext(), 0), Color.TRANSPARENT, 0xFF2196F3));
		vermelho.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 60), (int)SketchwareUtil.getDip(getApplicationContext(), 0), Color.TRANSPARENT, 0xFFF44336));
		verde.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 60), (int)SketchwareUtil.getDip(getApplicationContext(), 0), Color.TRANSPARENT, 0xFF4CAF50));
		amarelo.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 60), (int)SketchwareUtil.getDip(getApplicationContext(), 0), Color.TRANSPARENT, 0xFFFFEB3B));
		laranja.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 60), (int)SketchwareUtil.getDip(getApplicationContext(), 0), Color.TRANSPARENT, 0xFFFF9800));
		imageview11.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 60), (int)SketchwareUtil.getDip(getApplicationContext(), 0), Color.TRANSPARENT, Color.TRANSPARENT));
		hex = _cor;
		// This local branco is the overlay's filled disc, not the screen swatch field of the same
		// name that was reset above.
		LinearLayout branco = (LinearLayout) displayView.findViewById(R.id.branco);
		branco.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 1000), Color.parseColor(hex)));
		LinearLayout contorno = (LinearLayout) displayView.findViewById(R.id.contorno);
		// The ring keeps the stroke width in value; only its colour changes here.
		contorno.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 1000), (int)SketchwareUtil.getDip(getApplicationContext(), (int)value), Color.parseColor(hex), Color.TRANSPARENT));
		ImageView tracado = (ImageView) displayView.findViewById(R.id.tracado);
		tracado.setColorFilter(Color.parseColor(hex), PorterDuff.Mode.MULTIPLY);
		ImageView i = (ImageView) displayView.findViewById(R.id.meio);
		i.setColorFilter(Color.parseColor(hex), PorterDuff.Mode.MULTIPLY);
		sh.edit().putString("cor", hex).commit();
		// A new adapter rebinds every palette swatch, so the stroke moves to the one that matches
		// the new hex.
		recyclerview2.setAdapter(new Recyclerview2Adapter(listmapcor));
	}
	
	
	/**
	 * Loads an interstitial into mInterstitialAd and reloads after each one is shown, so one ad is
	 * usually ready for the next show call. A failed load leaves the field null.
	 */
	public void _loadInterstitial() {
		InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
		    @Override
		    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
			    // The mInterstitialAd reference will be null until
			    // an ad is loaded.
			    mInterstitialAd = interstitialAd;
			    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
				        @Override
				        public void onAdShowedFullScreenContent() {
					        // Called when fullscreen content is shown.
					        // Make sure to set your reference to null so you don't
					        // show it a second time.
					        _loadInterstitial();
					        mInterstitialAd = null;
					        
				        }					    @Override
				        public void onAdDismissedFullScreenContent() {
					        
				        }					    
				        @Override
				        public void onAdFailedToShowFullScreenContent(AdError adError) {
					        
				        }
			        });
		    }					
			@Override
		    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
			    mInterstitialAd = null;
		    }
	    });
	}
	
	
	/**
	 * Persists the code under "sigla" and sets every label on the main screen. Any code other than
	 * the five handled gets English.
	 */
	public void _translate() {
		sh.edit().putString("sigla", language).commit();
		if (language.equals("pt")) {
			textview6.setText("BOTÃO TRICK");
			textview1.setText("Aparência");
			textview7.setText("Largura da borda");
			textview8.setText("Tamanho do Botão (Mesmo do jogo)");
			textview9.setText("Funções auxiliares");
			textview4.setText("Fundo de contraste");
			textview5.setText("Cor");
			textview10.setText("Evitar passar");
			textview11.setText("Controlar velocidade");
			textview3.setText("Compartilhar Botão Trick");
			button1.setText("COMPARTILHAR");
			opacidadedobotao.setText("Opacidade do botão");
			tipo1.setText("Padrão");
			tipo2.setText("Traçado");
			tipo3.setText("Limpo");
			tipo4.setText("Cruzado");
			salvarbotao.setText("Salvar botão");
			estilodosbotoes.setText("Estilo do botão");
			botoessalvos.setText("Botões salvos");
		}
		else {
			if (language.equals("es")) {
				textview6.setText("BOTÓN DE TRUCO");
				textview1.setText("Apariencia");
				textview7.setText("Ancho del borde");
				textview8.setText("Tamaño del botón (Incluso del juego)");
				textview9.setText("Funciones auxiliares");
				textview4.setText("Fondo de contraste");
				textview5.setText("Color");
				textview10.setText("Evite pasar");
				textview11.setText("Control de velocidad");
				textview3.setText("Botón Compartir Truco");
				button1.setText("PARA COMPARTIR");
				opacidadedobotao.setText("Opacidad del botón");
				tipo1.setText("Estándar");
				tipo2.setText("Rastro");
				tipo3.setText("Limpio");
				tipo4.setText("Cruzado");
				salvarbotao.setText("botón guardar");
				estilodosbotoes.setText("Estilo de botón");
				botoessalvos.setText("Botones guardados");
			}
			else {
				if (language.equals("ar")) {
					textview6.setText("زر الخدعة");
					textview1.setText("مظهر");
					textview7.setText("عرض الحدود");
					textview8.setText("حجم الزر (حتى من اللعبة)");
					textview9.setText("وظائف مساعدة");
					textview4.setText("خلفية التباين");
					textview5.setText("لون");
					textview10.setText("تجنب المرور");
					textview11.setText("سرعة التحكم");
					textview3.setText("مشاركة زر الخدعة");
					button1.setText("للمشاركه");
					opacidadedobotao.setText("عتامة الزر");
					tipo1.setText("معيار");
					tipo2.setText("يتعقب");
					tipo3.setText("ينظف");
					tipo4.setText("عبرت");
					salvarbotao.setText("زر الحفظ");
					estilodosbotoes.setText("نمط الزر");
					botoessalvos.setText("الأزرار المحفوظة");
				}
				else {
					if (language.equals("vi")) {
						textview6.setText("NÚT LỪA ĐẢO");
						textview1.setText("Vẻ bề ngoài");
						textview7.setText("Chiều rộng biên giới");
						textview8.setText("Kích thước nút (Kể cả từ trò chơi)");
						textview9.setText("Chức năng phụ");
						textview4.setText("nền tương phản");
						textview5.setText("Nút màu");
						textview10.setText("Tránh vượt qua");
						textview11.setText("Kiểm soát tốc độ");
						textview3.setText("Nút chia sẻ thủ thuật");
						button1.setText("CHIA SẺ");
						opacidadedobotao.setText("Độ mờ của nút");
						tipo1.setText("Tiêu chuẩn");
						tipo2.setText("Dấu vết");
						tipo3.setText("Lau dọn");
						tipo4.setText("vượt qua");
						salvarbotao.setText("Nút lưu");
						estilodosbotoes.setText("Kiểu nút");
						botoessalvos.setText("Nút đã lưu");
					}
					else {
						if (language.equals("th")) {
							textview6.setText("ปุ่มเคล็ดลับ");
							textview1.setText("รูปร่าง");
							textview7.setText("ความกว้างของเส้นขอบ");
							textview8.setText("ขนาดปุ่ม (แม้กระทั่งจากเกม)");
							textview9.setText("ฟังก์ชั่นเสริม");
							textview4.setText("พื้นหลังที่ตัดกัน");
							textview5.setText("คร");
							textview10.setText("หลีกเลี่ยงการผ่าน");
							textview11.setText("ควบคุมความเร็ว");
							textview3.setText("ปุ่มแบ่งปันเคล็ดลับ");
							button1.setText("แบ่ง");
							opacidadedobotao.setText("ความทึบของปุ่ม");
							tipo1.setText("มาตรฐาน");
							tipo2.setText("ติดตาม");
							tipo3.setText("ทำความสะอาด");
							tipo4.setText("ข้าม");
							salvarbotao.setText("ปุ่มบันทึก");
							estilodosbotoes.setText("สไตล์ปุ่ม");
							botoessalvos.setText("ปุ่มที่บันทึกไว้");
						}
						else {
							textview6.setText("TRICK BUTTON");
							textview1.setText("Appearance");
							textview7.setText("Border width");
							textview8.setText("Button Size (Even from the game)");
							textview9.setText("Auxiliary functions");
							textview4.setText("Contrast background");
							textview5.setText("Color");
							textview10.setText("Avoid passing");
							textview11.setText("Control speed");
							textview3.setText("Share Trick Button");
							button1.setText("TO SHARE");
							opacidadedobotao.setText("Button opacity");
							tipo1.setText("Default");
							tipo2.setText("Trace");
							tipo3.setText("Clean");
							tipo4.setText("Crossed");
							salvarbotao.setText("Save button");
							estilodosbotoes.setText("Button style");
							botoessalvos.setText("Saved Buttons");
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Language picker with six fixed buttons. Each stores a display name under "lang" and a code
	 * in language, then translates the screen again. The bottom sheet picks up the change the next
	 * time it is built.
	 */
	public void _lingua() {
		final AlertDialog dialog1 = new AlertDialog.Builder(MainActivity.this).create();
		View inflate = getLayoutInflater().inflate(R.layout.idioma, null);
		dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog1.setView(inflate);
		final TextView t1 = (TextView) inflate.findViewById(R.id.t1);
		final Button b1 = (Button) inflate.findViewById(R.id.b1);
		final Button b2 = (Button) inflate.findViewById(R.id.b2);
		final Button b3 = (Button) inflate.findViewById(R.id.b3);
		final Button b4 = (Button) inflate.findViewById(R.id.b4);
		final Button b5 = (Button) inflate.findViewById(R.id.b5);
		final Button b6 = (Button) inflate.findViewById(R.id.b6);
		final LinearLayout bg = (LinearLayout) inflate.findViewById(R.id.bg);
		// The dialog background and title follow the current theme.
		if (darktheme.equals("true")) {
			bg.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 20), 0xFF252525));
			t1.setTextColor(0xFFFFFFFF);
		}
		else {
			t1.setTextColor(0xFF000000);
			bg.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 20), 0xFFFFFFFF));
		}
		t1.setText("Selecione");
		b1.setOnClickListener(new View.OnClickListener() { 
			@Override 
			public void onClick(View _view) {
				sh.edit().putString("lang", "ENGLISH").commit();
				language = "en";
				_translate();
				dialog1.dismiss();
			}
		});
		b2.setOnClickListener(new View.OnClickListener() { 
			@Override 
			public void onClick(View _view) {
				sh.edit().putString("lang", "ESPANHOL").commit();
				language = "es";
				_translate();
				dialog1.dismiss();
			}
		});
		b3.setOnClickListener(new View.OnClickListener() { 
			@Override 
			public void onClick(View _view) {
				sh.edit().putString("lang", "ÁRABE").commit();
				language = "ar";
				_translate();
				dialog1.dismiss();
			}
		});
		b4.setOnClickListener(new View.OnClickListener() { 
			@Override 
			public void onClick(View _view) {
				sh.edit().putString("lang", "PORTUGUÊS").commit();
				language = "pt";
				_translate();
				dialog1.dismiss();
			}
		});
		b5.setOnClickListener(new View.OnClickListener() { 
			@Override 
			public void onClick(View _view) {
				sh.edit().putString("lang", "VIETNAMITA").commit();
				language = "vi";
				_translate();
				dialog1.dismiss();
			}
		});
		b6.setOnClickListener(new View.OnClickListener() { 
			@Override 
			public void onClick(View _view) {
				sh.edit().putString("lang", "TAILANDÊS").commit();
				language = "th";
				_translate();
				dialog1.dismiss();
			}
		});
		dialog1.setCancelable(true);
		dialog1.show();
	}
	
	
	/**
	 * Save dialog. An empty name becomes the title plus the next index, for example "TRICK BUTTON
	 * 3" when two buttons exist. A name counts as taken when the preference key "nome_" plus the
	 * name holds that same name, and that key is written on every successful save.
	 */
	public void _criarlista_dialogo() {
		final AlertDialog dialog1 = new AlertDialog.Builder(MainActivity.this).create();
		View inflate = getLayoutInflater().inflate(R.layout.criarlista, null);
		dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog1.setView(inflate);
		final TextView b1 = (TextView) inflate.findViewById(R.id.b1);
		final TextView t1 = (TextView) inflate.findViewById(R.id.t1);
		final LinearLayout bg = (LinearLayout) inflate.findViewById(R.id.bg);
		final LinearLayout e1 = (LinearLayout) inflate.findViewById(R.id.e1);
		// The name field is created in code and added to the e1 container from the layout.
		final EditText edittext1 = new EditText(this);
		LinearLayout.LayoutParams edittext1_ = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		edittext1.setLayoutParams(edittext1_);
		e1.addView(edittext1);
		if (darktheme.equals("true")) {
			edittext1.setTextColor(Color.parseColor("#FFFFFF"));
			// setBackgroundColor makes the background a ColorDrawable, which the cast below needs
			// in order to read the colour back into a rounded GradientDrawable.
			bg.setBackgroundColor(0xFF252525);
			t1.setTextColor(0xFFFFFFFF);
		}
		else {
			edittext1.setTextColor(Color.parseColor("#000000"));
			bg.setBackgroundColor(0xFFFFFFFF);
			t1.setTextColor(0xFF000000);
		}
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(((ColorDrawable)bg.getBackground()).getColor());
		gd.setCornerRadius((int)SketchwareUtil.getDip(getApplicationContext(), 10));
		bg.setBackground(gd);
		android.graphics.drawable.GradientDrawable gd2 = new android.graphics.drawable.GradientDrawable();
		// This cast requires b1's background in the criarlista layout to be a plain colour.
		gd2.setColor(((ColorDrawable)b1.getBackground()).getColor());
		gd2.setCornerRadius((int)SketchwareUtil.getDip(getApplicationContext(), 60));
		b1.setBackground(gd2);
		// The title and button reuse the already-translated "save button" label, so the dialog
		// needs no language branches of its own.
		t1.setText(salvarbotao.getText().toString());
		b1.setText(salvarbotao.getText().toString().toUpperCase());
		b1.setOnClickListener(new View.OnClickListener() { 
			@Override 
			public void onClick(View _view) {
				if (edittext1.getText().toString().equals("")) {
					// An empty name becomes the title plus the next index. For example, with two
					// saved presets and English texts, it becomes "TRICK BUTTON 3".
					edittext1.setText(textview6.getText().toString().concat(" ".concat(String.valueOf(listalista.size() + 1))));
				}
				if (sh.getString("nome_".concat(edittext1.getText().toString()), "").equals(edittext1.getText().toString())) {
					if (language.equals("pt")) {
						SketchwareUtil.showMessage(getApplicationContext(), "Este botão ja existe, escolha outro nome.");
					}
					else {
						if (language.equals("es")) {
							SketchwareUtil.showMessage(getApplicationContext(), "Este botón ya existe, elige otro nombre.");
						}
						else {
							if (language.equals("ar")) {
								SketchwareUtil.showMessage(getApplicationContext(), "هذا الزر موجود بالفعل، اختر اسمًا آخر.");
							}
							else {
								if (language.equals("vi")) {
									SketchwareUtil.showMessage(getApplicationContext(), "Nút này đã tồn tại, hãy chọn tên khác.");
								}
								else {
									if (language.equals("th")) {
										SketchwareUtil.showMessage(getApplicationContext(), "มีปุ่มนี้อยู่แล้ว โปรดเลือกชื่ออื่น.");
									}
									else {
										SketchwareUtil.showMessage(getApplicationContext(), "This button already exists, choose another name.");
									}
								}
							}
						}
					}
					// On a duplicate name, the field is cleared and the dialog stays open for
					// another try.
					edittext1.setText("");
				}
				else {
					// Snapshots the current settings as strings. The slider values come from the
					// bars themselves, not from the fields.
					mapalista = new HashMap<>();
					mapalista.put("lista", edittext1.getText().toString());
					mapalista.put("tipo", tipo);
					mapalista.put("cor", hex);
					mapalista.put("sw3", sw3);
					mapalista.put("sw4", sw4);
					mapalista.put("contraste", contrast);
					mapalista.put("borda", String.valueOf(seekbar1.getProgress()));
					mapalista.put("tamanho", String.valueOf(seekbar2.getProgress()));
					mapalista.put("opacidade", String.valueOf(seekbar3.getProgress()));
					// num is the list size before adding, so the first preset gets "0" and the
					// second "1"; _recy sorts on it.
					mapalista.put("num", String.valueOf(listalista.size()));
					// The new preset becomes the highlighted one, both in memory and in the
					// preferences.
					selecionado = edittext1.getText().toString();
					sh.edit().putString("selecionado", selecionado).commit();
					listalista.add(mapalista);
					if (mInterstitialAd != null) {
						mInterstitialAd.show(MainActivity.this);
					}
					recyclerview1.setAdapter(new Recyclerview1Adapter(listalista));
					recyclerview1.setVisibility(View.VISIBLE);
					botoessalvos.setVisibility(View.VISIBLE);
					_recy();
					SketchwareUtil.showMessage(getApplicationContext(), "[ ".concat(edittext1.getText().toString().concat(" ] ".concat(botoessalvos.getText().toString()))));
					// The whole list is written back as JSON under "lista". After that, the
					// "nome_" key records the name for the duplicate check.
					sh.edit().putString("lista", new Gson().toJson(listalista)).commit();
					sh.edit().putString("nome_".concat(edittext1.getText().toString()), edittext1.getText().toString()).commit();
					dialog1.dismiss();
				}
			}
		});
		dialog1.setCancelable(true);
		dialog1.show();
	}
	
	
	/**
	 * Applies the preset at _posicao by replaying its values through the same handlers the user
	 * touches. It runs only while switch2 is on, because those handlers need displayView.
	 */
	public void _definir(final double _posicao, final ArrayList<HashMap<String, Object>> _lista) {
		if (switch2.isChecked()) {
			linear26.setVisibility(View.GONE);
			hex = _lista.get((int)_posicao).get("cor").toString();
			_select(linear24, hex);
			selecionado = _lista.get((int)_posicao).get("lista").toString();
			sh.edit().putString("selecionado", selecionado).commit();
			_recy();
			// The style radio is clicked first, then the sliders are set. So for the standard
			// style, the final border comes from the preset's "borda", not from the old contor.
			if (_lista.get((int)_posicao).get("tipo").toString().equals("")) {
				imageview4.performClick();
			}
			else {
				if (_lista.get((int)_posicao).get("tipo").toString().equals("img4")) {
					imageview4.performClick();
				}
				else {
					if (_lista.get((int)_posicao).get("tipo").toString().equals("img6")) {
						imageview6.performClick();
					}
					else {
						if (_lista.get((int)_posicao).get("tipo").toString().equals("img8")) {
							imageview8.performClick();
						}
						else {
							if (_lista.get((int)_posicao).get("tipo").toString().equals("img10")) {
								imageview10.performClick();
							}
						}
					}
				}
			}
			// An empty size gives 9 and an empty opacity gives 10. Each setProgress runs its
			// listener, which stores the value and updates B1.
			if (_lista.get((int)_posicao).get("tamanho").toString().equals("")) {
				seekbar2.setProgress(9);
			}
			else {
				seekbar2.setProgress((int)Double.parseDouble(_lista.get((int)_posicao).get("tamanho").toString()));
			}
			if (_lista.get((int)_posicao).get("opacidade").toString().equals("")) {
				seekbar3.setProgress(10);
			}
			else {
				seekbar3.setProgress((int)Double.parseDouble(_lista.get((int)_posicao).get("opacidade").toString()));
			}
			// For an empty border, value and the slider both become 4. For "0", value is set to 4
			// and the slider follows it. Otherwise, the stored progress is used for both.
			if (_lista.get((int)_posicao).get("borda").toString().equals("")) {
				value = 4;
				seekbar1.setProgress(4);
				size = 4;
			}
			else {
				if (_lista.get((int)_posicao).get("borda").toString().equals("0")) {
					value = 4;
					seekbar1.setProgress((int)value);
					size = value;
				}
				else {
					value = Double.parseDouble(_lista.get((int)_posicao).get("borda").toString());
					seekbar1.setProgress((int)value);
					size = value;
				}
			}
			// setChecked runs each switch's listener. That updates the contrast disc and
			// "contraste", and turning switch3 or switch4 on may show a loaded interstitial.
			contrast = _lista.get((int)_posicao).get("contraste").toString();
			if (contrast.equals("true")) {
				switch1.setChecked(true);
			}
			else {
				switch1.setChecked(false);
			}
			sw3 = _lista.get((int)_posicao).get("sw3").toString();
			if (sw3.equals("true")) {
				switch3.setChecked(true);
			}
			else {
				switch3.setChecked(false);
			}
			sw4 = _lista.get((int)_posicao).get("sw4").toString();
			if (sw4.equals("true")) {
				switch4.setChecked(true);
			}
			else {
				switch4.setChecked(false);
			}
		}
	}
	
	
	/**
	 * Sorts the presets by "num" and rebuilds the list with a new adapter, so all captured
	 * positions match the new order.
	 */
	public void _recy() {
		SketchwareUtil.sortListMap(listalista, "num", true, false);
		recyclerview1.setAdapter(new Recyclerview1Adapter(listalista));
		recyclerview1.setLayoutManager(new LinearLayoutManager(this));
		// This horizontal manager replaces the vertical one set on the previous line.
		recyclerview1.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
	}
	
	
	/**
	 * Removes the preset at _posicao, updates the strip's visibility, rebuilds the list and saves
	 * the JSON.
	 */
	public void _delete(final double _posicao) {
		listalista.remove((int)(_posicao));
		if (listalista.size() == 0) {
			botoessalvos.setVisibility(View.GONE);
			recyclerview1.setVisibility(View.GONE);
		}
		else {
			botoessalvos.setVisibility(View.VISIBLE);
			recyclerview1.setVisibility(View.VISIBLE);
		}
		_recy();
		sh.edit().putString("lista", new Gson().toJson(listalista)).commit();
	}
	
	
	/**
	 * Enables or disables every control that edits the overlay, dims the settings area to half
	 * opacity when off, and shows or hides the home button. Disabling also closes the extra
	 * palette panel.
	 */
	public void _setControlsEnabled(final boolean _comm) {
		if (_comm) {
			branco.setEnabled(true);
			axul.setEnabled(true);
			vermelho.setEnabled(true);
			verde.setEnabled(true);
			amarelo.setEnabled(true);
			laranja.setEnabled(true);
			seekbar1.setEnabled(true);
			seekbar2.setEnabled(true);
			seekbar3.setEnabled(true);
			switch3.setEnabled(true);
			switch4.setEnabled(true);
			switch1.setEnabled(true);
			imageview4.setEnabled(true);
			imageview6.setEnabled(true);
			imageview8.setEnabled(true);
			imageview10.setEnabled(true);
			imageview11.setEnabled(true);
			linear1.setAlpha(1);
			_fab.show();
			salvarbotao.setEnabled(true);
		}
		else {
			branco.setEnabled(false);
			axul.setEnabled(false);
			vermelho.setEnabled(false);
			verde.setEnabled(false);
			amarelo.setEnabled(false);
			laranja.setEnabled(false);
			seekbar1.setEnabled(false);
			seekbar2.setEnabled(false);
			seekbar3.setEnabled(false);
			switch3.setEnabled(false);
			switch4.setEnabled(false);
			switch1.setEnabled(false);
			imageview4.setEnabled(false);
			imageview6.setEnabled(false);
			imageview8.setEnabled(false);
			imageview10.setEnabled(false);
			imageview11.setEnabled(false);
			salvarbotao.setEnabled(false);
			linear1.setAlpha(0.5f);
			_fab.hide();
			linear26.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Sets the size in raw pixels through LinearLayout.LayoutParams; no density conversion is
	 * applied.
	 */
	public void _setViewSize(final View _view, final double _width, final double _height) {
		_view.setLayoutParams(new LinearLayout.LayoutParams((int)_width, (int)_height)); 
	}
	
	
	/**
	 * Applies the dark or light palette to texts and cards and persists "theme". The radio icons
	 * are reset to "off", then the active style, if one was chosen, is marked on again.
	 */
	public void _dark(final boolean _comm) {
		if (_comm) {
			darktheme = "true";
			botoessalvos.setTextColor(0xFFFFFFFF);
			textview1.setTextColor(0xFFFFFFFF);
			textview7.setTextColor(0xFFFFFFFF);
			textview8.setTextColor(0xFFFFFFFF);
			opacidadedobotao.setTextColor(0xFFFFFFFF);
			textview9.setTextColor(0xFFFFFFFF);
			estilodosbotoes.setTextColor(0xFFFFFFFF);
			tipo1.setTextColor(0xFFFFFFFF);
			tipo2.setTextColor(0xFFFFFFFF);
			tipo3.setTextColor(0xFFFFFFFF);
			tipo4.setTextColor(0xFFFFFFFF);
			textview4.setTextColor(0xFFFFFFFF);
			textview5.setTextColor(0xFFFFFFFF);
			textview14.setTextColor(0xFFFFFFFF);
			textview15.setTextColor(0xFFFFFFFF);
			textview10.setTextColor(0xFFFFFFFF);
			textview11.setTextColor(0xFFFFFFFF);
			textview2.setTextColor(0xFFFFFFFF);
			textview3.setTextColor(0xFFFFFFFF);
			linear2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFF252525));
			linear7.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFF252525));
			linear14.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFF252525));
			linear15.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFF252525));
			linear3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFF252525));
			linear23.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFF252525));
			vscroll1.setBackgroundColor(0xFF0B0A05);
			banner.setBackgroundColor(0xFF0B0A05);
			// "theme" is stored so that on the next launch _reCall uses this choice instead of the
			// system night mode.
			sh.edit().putString("theme", "true").commit();
			imageview4.setImageResource(R.drawable.ic_radio_button_off_white);
			imageview6.setImageResource(R.drawable.ic_radio_button_off_white);
			imageview8.setImageResource(R.drawable.ic_radio_button_off_white);
			imageview10.setImageResource(R.drawable.ic_radio_button_off_white);
		}
		else {
			darktheme = "false";
			linear2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFFFFFFFF));
			linear7.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFFFFFFFF));
			linear14.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFFFFFFFF));
			linear15.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFFFFFFFF));
			linear3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFFFFFFFF));
			linear23.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFFFFFFFF));
			botoessalvos.setTextColor(0xFF000000);
			textview1.setTextColor(0xFF000000);
			textview7.setTextColor(0xFF000000);
			textview8.setTextColor(0xFF000000);
			opacidadedobotao.setTextColor(0xFF000000);
			textview9.setTextColor(0xFF000000);
			estilodosbotoes.setTextColor(0xFF000000);
			tipo1.setTextColor(0xFF000000);
			tipo2.setTextColor(0xFF000000);
			tipo3.setTextColor(0xFF000000);
			tipo4.setTextColor(0xFF000000);
			textview4.setTextColor(0xFF000000);
			textview5.setTextColor(0xFF000000);
			textview14.setTextColor(0xFF000000);
			textview15.setTextColor(0xFF000000);
			textview10.setTextColor(0xFF000000);
			textview11.setTextColor(0xFF000000);
			textview2.setTextColor(0xFF000000);
			textview3.setTextColor(0xFF000000);
			vscroll1.setBackgroundColor(0xFFF4F5FA);
			banner.setBackgroundColor(0xFFF4F5FA);
			sh.edit().putString("theme", "false").commit();
			imageview4.setImageResource(R.drawable.ic_radio_button_off_black);
			imageview6.setImageResource(R.drawable.ic_radio_button_off_black);
			imageview8.setImageResource(R.drawable.ic_radio_button_off_black);
			imageview10.setImageResource(R.drawable.ic_radio_button_off_black);
		}
		// The radios were all reset above, so the active style, if one was chosen, is marked on again.
		if (!tipo.equals("")) {
			ImageView ativo = tipo.equals("img6") ? imageview6 : (tipo.equals("img8") ? imageview8 : (tipo.equals("img10") ? imageview10 : imageview4));
			ativo.setImageResource(_comm ? R.drawable.ic_radio_button_on_white : R.drawable.ic_radio_button_on_black);
		}
	}
	@Deprecated
	public void showMessage(String _s) {
		// Short toast using the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Position of the view inside its window, x coordinate.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		// Both bounds are inclusive; for example, min 1 and max 6 gives nextInt(6) + 1, so values
		// from 1 to 6.
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts a dp value into pixels using the screen's display metrics.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Horizontal strip of saved presets. Each item shows the style icon tinted with the preset
	 * colour; tapping applies the preset, and a long press deletes it.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			View _v = _inflater.inflate(R.layout.saveds, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			
			// The preset whose name equals selecionado gets a green stroke and full opacity; all
			// others are drawn at half opacity.
			if (selecionado.equals(_data.get(_position).get("lista").toString())) {
				if (darktheme.equals("true")) {
					imageview1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), (int)SketchwareUtil.getDip(getApplicationContext(), 2), 0xFF00E676, 0xFF232323));
				}
				else {
					imageview1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), (int)SketchwareUtil.getDip(getApplicationContext(), 2), 0xFF00E676, 0xFFFFFFFF));
				}
				_view.setAlpha(1);
			}
			else {
				if (darktheme.equals("true")) {
					imageview1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFF232323));
				}
				else {
					imageview1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 15), 0xFFFFFFFF));
				}
				_view.setAlpha(0.5f);
			}
			if (darktheme.equals("true")) {
				textview1.setTextColor(0xFFFFFFFF);
			}
			else {
				textview1.setTextColor(0xFF000000);
			}
			textview1.setText(_data.get(_position).get("lista").toString());
			slista = _data.get(_position).get("lista").toString();
			// The icon follows the preset style: circles_2 for empty or img4, trace for img6,
			// circles_1 for img8 and ic_add_white for img10.
			if (_data.get(_position).get("tipo").toString().equals("")) {
				imageview1.setImageResource(R.drawable.circles_2);
			}
			else {
				if (_data.get(_position).get("tipo").toString().equals("img4")) {
					imageview1.setImageResource(R.drawable.circles_2);
				}
				else {
					if (_data.get(_position).get("tipo").toString().equals("img6")) {
						imageview1.setImageResource(R.drawable.trace);
					}
					else {
						if (_data.get(_position).get("tipo").toString().equals("img8")) {
							imageview1.setImageResource(R.drawable.circles_1);
						}
						else {
							if (_data.get(_position).get("tipo").toString().equals("img10")) {
								imageview1.setImageResource(R.drawable.ic_add_white);
							}
						}
					}
				}
			}
			// Keeps the icon visible against the card: a black preset colour is tinted white in
			// the dark theme, and a white one is tinted black in the light theme.
			if (darktheme.equals("true")) {
				if (_data.get(_position).get("cor").toString().equals("#000000")) {
					imageview1.setColorFilter(Color.parseColor("#FFFFFFFF"), PorterDuff.Mode.MULTIPLY);
				}
				else {
					imageview1.setColorFilter(Color.parseColor(_data.get(_position).get("cor").toString()), PorterDuff.Mode.MULTIPLY);
				}
			}
			else {
				if (_data.get(_position).get("cor").toString().equals("#FFFFFFFF")) {
					imageview1.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.MULTIPLY);
				}
				else {
					imageview1.setColorFilter(Color.parseColor(_data.get(_position).get("cor").toString()), PorterDuff.Mode.MULTIPLY);
				}
			}
			
			_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// hex is set even when the overlay is off, and _definir then does nothing else
					// in that case.
					hex = _data.get(_position).get("cor").toString();
					_definir(_position, _data);
				}
			});
			
			_view.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View _view) {
					// _delete rebuilds the adapter, so the positions captured here never point
					// past the end of the list.
					_delete(_position);
					return true;
				}
			});
			
			// Each item is resized to wrap its content, replacing the match-parent params set in
			// onCreateViewHolder.
			_view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	/**
	 * Palette list. Each item is a round swatch; the one that equals hex gets a 3-unit stroke,
	 * white in the dark theme and black in the light one.
	 */
	public class Recyclerview2Adapter extends RecyclerView.Adapter<Recyclerview2Adapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Recyclerview2Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			View _v = _inflater.inflate(R.layout.maiscor, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			
			if (hex.equals(_data.get(_position).get("cor").toString())) {
				if (darktheme.equals("true")) {
					linear2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 100), (int)SketchwareUtil.getDip(getApplicationContext(), 3), 0xFFFFFFFF, Color.parseColor(_data.get(_position).get("cor").toString())));
				}
				else {
					linear2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 100), (int)SketchwareUtil.getDip(getApplicationContext(), 3), 0xFF000000, Color.parseColor(_data.get(_position).get("cor").toString())));
				}
			}
			else {
				linear2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)SketchwareUtil.getDip(getApplicationContext(), 100), (int)SketchwareUtil.getDip(getApplicationContext(), 0), 0xFF000000, Color.parseColor(_data.get(_position).get("cor").toString())));
			}
			
			_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Selecting a swatch goes through _select, which rebuilds this adapter, so the
					// highlight moves to the tapped colour.
					_select(linear1, _data.get(_position).get("cor").toString());
				}
			});
			
			_view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
