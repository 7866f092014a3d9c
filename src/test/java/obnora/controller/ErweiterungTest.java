/*
 * Starts the extension on a fresh BlueJ and checks that its preferences are registered. It then
 * fetches the class menu item for Konto and clicks it on the event thread. Finally it finds the
 * opened card window and checks its title and one parameterised method entry.
 */
package obnora.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

import beispiel.Konto;
import bluej.extensions.BClass;
import bluej.extensions.BlueJ;
import obnora.view.Anzeigefeld;

public class ErweiterungTest {

	@Test
	public void startRegistriertMenueeintragUndEinstellungen() throws Exception {
		Erweiterung erweiterung = new Erweiterung();
		BlueJ bluej = new BlueJ();
		assertTrue(erweiterung.isCompatible());
		erweiterung.startup(bluej);
		assertTrue(bluej.getPreferenceGenerator() instanceof Einstellungen);

		JMenuItem eintrag = bluej.getMenuGenerator().getClassMenuItem(new BClass(Konto.class));
		assertEquals("Show class card", eintrag.getText());
		// invokeAndWait makes the window exist before the frame search below.
		SwingUtilities.invokeAndWait(eintrag::doClick);
		Anzeigefeld anzeigefeld = null;
		// Keeps the last visible Anzeigefeld; if none is found, the title check throws a
		// NullPointerException.
		for (Frame fenster : Frame.getFrames())
			if (fenster instanceof Anzeigefeld && fenster.isVisible())
				anzeigefeld = (Anzeigefeld) fenster;
		assertEquals("beispiel.Konto", anzeigefeld.getTitle());
		assertTrue(KlassenElementeTest.eintraege(anzeigefeld).containsKey("einzahlen(int betrag, String text) : void"));
		anzeigefeld.dispose();
	}
}
