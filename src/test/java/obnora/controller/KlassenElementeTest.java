/*
 * Turns a card into maps from label text to JLabel so that tests can check entries, icons and
 * fonts; the other test classes share SPRACHMANAGER, eintraege and karte. The tests cover a class
 * with a ctxt file, an interface, and a class in the default package with type parameters.
 */
package obnora.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.Test;

import beispiel.Buchbar;
import beispiel.Konto;
import bluej.extensions.BlueJ;

public class KlassenElementeTest {
	/**
	 * One language manager from a fresh BlueJ, whose language determines texts such as "<<
	 * interface >>" and the English checkbox labels used in EinstellungenTest.
	 */
	public static final Sprachmanager SPRACHMANAGER = Sprachmanager.instanzGeben(new BlueJ());

	/**
	 * Die Eintraege eines Teils der Karte nach ihrem Text
	 */
	public static Map<String, JLabel> eintraege(Component teil) {
		// Collects labels at any depth. A JLabel is checked first, so its own children are not
		// searched. When two labels share a text, putAll keeps the one found later.
		Map<String, JLabel> eintraege = new HashMap<String, JLabel>();
		if (teil instanceof JLabel)
			eintraege.put(((JLabel) teil).getText(), (JLabel) teil);
		else if (teil instanceof Container)
			for (Component kind : ((Container) teil).getComponents())
				eintraege.putAll(eintraege(kind));
		return eintraege;
	}

	/**
	 * Kopf, Attribute und Konstruktoren mit Methoden, je in ihrem Teil der
	 * Karte
	 */
	public static List<Map<String, JLabel>> karte(Class<?> klasse, Einstellungen einstellungen) {
		// The card's direct children in order: index 0 is the header, 1 the attributes, and 2 the
		// constructors with the methods.
		Container karte = (Container) new KlassenElemente(klasse, einstellungen, SPRACHMANAGER).inhaltGeben();
		List<Map<String, JLabel>> teile = new ArrayList<Map<String, JLabel>>();
		for (Component teil : karte.getComponents())
			teile.add(eintraege(teil));
		return teile;
	}

	@Test
	public void karteEinerKlasse() {
		// Default settings, with every switch on.
		List<Map<String, JLabel>> karte = karte(Konto.class, new Einstellungen(new BlueJ(), SPRACHMANAGER));
		assertEquals(new HashSet<String>(Arrays.asList("Konto")), karte.get(0).keySet());
		assertEquals(Font.BOLD, karte.get(0).get("Konto").getFont().getStyle());
		assertEquals(new HashSet<String>(Arrays.asList("GRENZE : int", "stand : int", "inhaber : String",
				"buchungen : List<String>")), karte.get(1).keySet());
		// Only einzahlen has names from the ctxt file. The private constructor and the
		// package-private varargs method are listed because the non-public switch is on.
		assertEquals(new HashSet<String>(Arrays.asList("Konto()", "Konto(int)", "einzahlen(int betrag, String text) : void",
				"grenzeGeben() : int", "staende(long...) : int[]")), karte.get(2).keySet());

		// The icon follows visibility, and a package-private member gets none.gif.
		assertIcon("public.gif", karte.get(1).get("GRENZE : int"));
		assertIcon("private.gif", karte.get(1).get("stand : int"));
		assertIcon("protected.gif", karte.get(1).get("inhaber : String"));
		assertIcon("none.gif", karte.get(2).get("staende(long...) : int[]"));
		assertIcon("private.gif", karte.get(2).get("Konto(int)"));

		Font statisch = karte.get(2).get("grenzeGeben() : int").getFont();
		// A static method is underlined, and the constructor is not.
		assertEquals(TextAttribute.UNDERLINE_LOW_ONE_PIXEL, statisch.getAttributes().get(TextAttribute.UNDERLINE));
		assertNull(karte.get(2).get("Konto()").getFont().getAttributes().get(TextAttribute.UNDERLINE));
	}

	@Test
	public void karteEinerSchnittstelle() {
		List<Map<String, JLabel>> karte = karte(Buchbar.class, new Einstellungen(new BlueJ(), SPRACHMANAGER));
		assertEquals(new HashSet<String>(Arrays.asList("<< interface >>", "Buchbar")), karte.get(0).keySet());
		assertEquals(Font.BOLD, karte.get(0).get("Buchbar").getFont().getStyle());
		assertEquals(Font.ITALIC, karte.get(2).get("einzahlen(int betrag, String text) : void").getFont().getStyle());
	}

	/**
	 * Standardpaket, ohne ctxt-Datei, mit Typparameter und geschachtelten
	 * Typargumenten
	 */
	@Test
	public void karteOhneCtxtDatei() throws Exception {
		// Loaded by name because a class in the default package cannot be imported from a named
		// package.
		List<Map<String, JLabel>> karte = karte(Class.forName("Lager"), new Einstellungen(new BlueJ(), SPRACHMANAGER));
		assertEquals(new HashSet<String>(Arrays.asList("Lager<S,T>")), karte.get(0).keySet());
		assertEquals(new HashSet<String>(Arrays.asList("letzter : Object<T>", "faecher : Map<String, List<T>>",
				"nachbar : Ablage")), karte.get(1).keySet());
		// Lager declares no constructor, so its implicit default constructor Lager() is expected.
		assertEquals(new HashSet<String>(Arrays.asList("Lager()",
				"zaehlen(List<List<T>>, Ablage) : Map<String, Integer>")), karte.get(2).keySet());
	}

	private static void assertIcon(String datei, JLabel eintrag) {
		// An ImageIcon made from a URL takes that URL's text as its description, so this checks
		// which image file was loaded.
		assertTrue(((ImageIcon) eintrag.getIcon()).getDescription().endsWith("/res/images/" + datei));
	}
}
