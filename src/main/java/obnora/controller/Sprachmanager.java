/*
 * Loads the UI strings for the language set in BlueJ's "bluej.language" property from
 * /res/languages/, falls back to the english file when no resource of that name exists, and serves
 * the strings by key from a map built once.
 */
package obnora.controller;

import bluej.extensions.BlueJ;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;

public class Sprachmanager {

	private static final String LANGPATH = "/res/languages/";

	private static Sprachmanager instanz;

	private HashMap<String, String> sprachmatrix;

	private Sprachmanager(BlueJ bluej) {
		String sprache = bluej.getBlueJPropertyString("bluej.language", "english");
		URL sprachdatei = dateiGeben(sprache);
		if (sprachdatei == null) {
			sprachdatei = dateiGeben("english");
		}
		matrixErzeugen(sprachdatei);
	}

	/**
	 * Creates one shared instance lazily, so the BlueJ argument is read only on the first call.
	 */
	public static Sprachmanager instanzGeben(BlueJ bluej) {
		if (instanz == null) {
			instanz = new Sprachmanager(bluej);
		}
		return instanz;
	}

	public String stringGeben(String anfrage) {
		String returnString = sprachmatrix.get(anfrage);
		if (returnString == null) {
			return "String not Found!";
		} else {
			return returnString;
		}
	}

	private URL dateiGeben(String sprachdatei) {
		return Sprachmanager.class.getResource(LANGPATH + sprachdatei);
	}

	private void matrixErzeugen(URL sprachdatei) {
		try (BufferedReader br = new BufferedReader(new InputStreamReader(sprachdatei.openStream(), "UTF-8"))) {
			sprachmatrix = new HashMap<String, String>();
			String zeile;
			while ((zeile = br.readLine()) != null) {
				// A line "a=b=c" splits into three parts and stores key "a" with value "b".
				String[] spalten = zeile.split("=");
				sprachmatrix.put(spalten[0], spalten[1]);
			}

		} catch (IOException e) {
			System.err.println(e);
		}
	}

}
