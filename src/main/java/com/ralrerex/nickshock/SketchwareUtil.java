/*
 * Static helpers for the app: one sorts a list of string-keyed maps on a single entry, one shows a
 * short toast, and one converts dp to pixels for the display's density.
 */
package com.ralrerex.nickshock;

import android.content.Context;
import android.util.TypedValue;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class SketchwareUtil {
	
	/**
	 * Sorts the list in place by the value under _key: as numbers when _isNumber, so "10" comes
	 * after "9", else as text. Ascending unless _descending.
	 */
	public static void sortListMap(final ArrayList<HashMap<String, Object>> _list, final String _key, final boolean _isNumber, final boolean _descending) {
		Collections.sort(_list, new Comparator<HashMap<String, Object>>() {
			@Override
			public int compare(HashMap<String, Object> _a, HashMap<String, Object> _b) {
				int _result;
				if (_isNumber) {
					// Parsing throws NumberFormatException on a non-numeric value and fails on a
					// missing key, so every map in the list must hold a number under _key.
					_result = Double.compare(Double.parseDouble(_a.get(_key).toString()), Double.parseDouble(_b.get(_key).toString()));
				}
				else {
					_result = _a.get(_key).toString().compareTo(_b.get(_key).toString());
				}
				// Collections.sort is stable, so flipping the sign still keeps entries that
				// compare equal in their original order.
				return _descending ? -_result : _result;
			}
		});
	}
	
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
	
	public static float getDip(Context _context, int _input) {
		// With a display density of 2.0, an input of 8 gives 16f.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, _context.getResources().getDisplayMetrics());
	}
}
