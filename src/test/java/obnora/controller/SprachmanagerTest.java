/*
 * Checks that labels follow BlueJ's language property. "german" gives the German text, an unknown
 * language falls back to English, and an unknown key gives a fixed message.
 */
package obnora.controller;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

public class SprachmanagerTest {

	@Test
	public void beschriftungenInBlueJsSprache() throws Exception {
		assertEquals("Aufzählung", beschriftung("german", "obnora.klasse.aufzaehlung"));
		assertEquals("enumeration", beschriftung("klingonisch", "obnora.klasse.aufzaehlung"));
		assertEquals("String not Found!", beschriftung("german", "obnora.unbekannt"));
	}

	/**
	 * Fragt einen neuen Sprachmanager (eigener Klassenlader, denn er ist ein
	 * Singleton) bei der Sprache bluej.language
	 */
	private static String beschriftung(String sprache, String schluessel) throws Exception {
		// Must be set before the new loader creates the manager, which reads the language when it
		// is built.
		System.setProperty("bluej.language", sprache);
		try {
			URL klassen = Sprachmanager.class.getProtectionDomain().getCodeSource().getLocation();
			// A null parent keeps the application classes out, so this loader defines
			// Sprachmanager again and each call gets a new singleton.
			ClassLoader lader = new URLClassLoader(new URL[] { klassen }, null);
			Object bluej = lader.loadClass("bluej.extensions.BlueJ").newInstance();
			Class<?> klasse = lader.loadClass(Sprachmanager.class.getName());
			// Reflection is needed because these classes come from the other loader; a cast to the
			// test's own Sprachmanager would throw ClassCastException.
			Object sprachmanager = klasse.getMethod("instanzGeben", bluej.getClass()).invoke(null, bluej);
			return (String) klasse.getMethod("stringGeben", String.class).invoke(sprachmanager, schluessel);
		} finally {
			// Cleared even on failure so that other tests do not run under the changed language.
			System.clearProperty("bluej.language");
		}
	}
}
