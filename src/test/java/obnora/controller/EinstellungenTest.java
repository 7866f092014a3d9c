/*
 * Checks that saved preferences change the next card built and carry over into a new Einstellungen
 * on the same BlueJ. Widgets are found by their English labels from SPRACHMANAGER, so the tests
 * depend on that language.
 */
package obnora.controller;

import static obnora.controller.KlassenElementeTest.SPRACHMANAGER;
import static obnora.controller.KlassenElementeTest.karte;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;

import org.junit.Test;

import beispiel.Konto;
import bluej.extensions.BlueJ;

public class EinstellungenTest {

	@Test
	public void gespeicherteEinstellungenAendernDieNaechsteKarte() {
		BlueJ bluej = new BlueJ();
		Einstellungen einstellungen = new Einstellungen(bluej, SPRACHMANAGER);
		// With these off, the expected card drops both constructors and staende, shows "..." where
		// buchungen was, and prints einzahlen without parameter names.
		abwaehlen(einstellungen, "Non-public methods", "Constructors", "All attributes", "Parameter names");
		spinner(einstellungen).setValue(20);
		// Saving is needed because the card reads the properties, not the checkboxes.
		einstellungen.saveValues();

		List<Map<String, JLabel>> karte = karte(Konto.class, einstellungen);
		assertEquals(new HashSet<String>(Arrays.asList("GRENZE : int", "stand : int", "inhaber : String", "...")),
				karte.get(1).keySet());
		assertEquals(new HashSet<String>(Arrays.asList("einzahlen(int, String) : void", "grenzeGeben() : int")),
				karte.get(2).keySet());
		assertEquals(20, karte.get(2).get("grenzeGeben() : int").getFont().getSize());

		// In the second round, constants, types and attribute types are off and parameter names
		// are back on, so GRENZE is gone and the names stand alone, as in "einzahlen(betrag,
		// text)".
		abwaehlen(einstellungen, "Types", "Attribute types", "Constants");
		kaestchen(einstellungen, "Parameter names").setSelected(true);
		einstellungen.saveValues();
		karte = karte(Konto.class, einstellungen);
		assertEquals(new HashSet<String>(Arrays.asList("stand", "inhaber", "...")), karte.get(1).keySet());
		assertTrue(karte.get(2).containsKey("einzahlen(betrag, text)"));
	}

	@Test
	public void werteKommenAusBlueJsEigenschaftenZurueck() {
		BlueJ bluej = new BlueJ();
		Einstellungen erste = new Einstellungen(bluej, SPRACHMANAGER);
		// A fresh BlueJ has no stored properties, so every switch is on and the size is 12.
		assertTrue(erste.konstruktorenAnzeigen());
		assertEquals(12, erste.schriftgroesseGeben());
		abwaehlen(erste, "Constructors");
		spinner(erste).setValue(16);
		erste.saveValues();

		// The constructor of the second instance loads what the first one saved into the shared
		// BlueJ.
		Einstellungen zweite = new Einstellungen(bluej, SPRACHMANAGER);
		assertFalse(zweite.konstruktorenAnzeigen());
		assertTrue(zweite.typenAnzeigen());
		assertEquals(16, zweite.schriftgroesseGeben());
		assertFalse(kaestchen(zweite, "Constructors").isSelected());
		assertEquals(16, spinner(zweite).getValue());
	}

	private static void abwaehlen(Einstellungen einstellungen, String... beschriftungen) {
		for (String beschriftung : beschriftungen)
			kaestchen(einstellungen, beschriftung).setSelected(false);
	}

	/**
	 * Finds a checkbox by its visible text and fails, naming the label, when none matches.
	 */
	private static JCheckBox kaestchen(Einstellungen einstellungen, String beschriftung) {
		for (Component teil : einstellungen.getPanel().getComponents())
			if (teil instanceof JCheckBox && ((JCheckBox) teil).getText().equals(beschriftung))
				return (JCheckBox) teil;
		throw new AssertionError(beschriftung);
	}

	private static JSpinner spinner(Einstellungen einstellungen) {
		for (Component teil : einstellungen.getPanel().getComponents())
			if (teil instanceof JSpinner)
				return (JSpinner) teil;
		throw new AssertionError("Schriftgroesse");
	}
}
