/*
 * Decodes a JSON string into symbology settings, using the provider function to get the
 * SymbologySettings object for a given Symbology. A parse failure can surface as a JSONException.
 */
package com.belritra.datacapture.barcode;

import com.belritra.datacapture.barcode.capture.SymbologySettings;
import com.belritra.datacapture.barcode.data.Symbology;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;

public interface SymbologySettingsJsonDecoder {
  void applySettingsFromJson(Function1<? super Symbology, ? extends SymbologySettings> provider, String json) throws JSONException;
}
