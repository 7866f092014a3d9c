/*
 * Opens the card for Konto and checks the comment popup. An entry with an empty comment gets no
 * mouse listener. Pressing on an entry shows its ctxt comment near the pointer. Leaving the entry
 * onto the popup keeps it open, while leaving the popup's text, or leaving the entry elsewhere,
 * hides it.
 */
package obnora.view;

import static obnora.controller.KlassenElementeTest.SPRACHMANAGER;
import static obnora.controller.KlassenElementeTest.eintraege;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

import beispiel.Konto;
import bluej.extensions.BlueJ;
import obnora.controller.Einstellungen;

public class MausUeberAktionTest {

	@Test
	public void kommentarErscheintBeimDrueckenUndVerschwindetBeimVerlassen() throws Exception {
		Anzeigefeld anzeigefeld = new Anzeigefeld(Konto.class, new Einstellungen(new BlueJ(), SPRACHMANAGER), SPRACHMANAGER);
		anzeigefeld.setVisible(true);
		Map<String, JLabel> eintraege = eintraege(anzeigefeld);
		JLabel mitKommentar = eintraege.get("einzahlen(int betrag, String text) : void");
		// grenzeGeben has an empty comment, so no listener is attached.
		assertEquals(0, eintraege.get("grenzeGeben() : int").getMouseListeners().length);

		SwingUtilities.invokeAndWait(() -> maus(mitKommentar, MouseEvent.MOUSE_PRESSED));
		Kommentarfenster kommentarfenster = null;
		for (Window fenster : Window.getWindows())
			if (fenster instanceof Kommentarfenster && fenster.isVisible())
				kommentarfenster = (Kommentarfenster) fenster;
		// The text area added in the Kommentarfenster constructor is the first child of its
		// content pane.
		JTextArea text = (JTextArea) kommentarfenster.getContentPane().getComponent(0);
		assertEquals("\n Zahlt ein und merkt sich den Text.\n stand = stand + betrag\n", text.getText());
		// The press happens 5 pixels into the label, and anzeigen adds 2 more, so the popup's x is
		// the label's x plus 7.
		assertEquals(mitKommentar.getLocationOnScreen().x + 7, kommentarfenster.getX());

		// Auf das Fenster bleibt es offen, beim Verlassen des Fensters verschwindet es
		int x = kommentarfenster.getX() + 3, y = kommentarfenster.getY() + 3;
		// The exit point lies 3 pixels inside the popup, which istMausAufKommentarfenster reports
		// as on the window, so it stays visible.
		SwingUtilities.invokeAndWait(() -> mitKommentar.dispatchEvent(new MouseEvent(mitKommentar,
				MouseEvent.MOUSE_EXITED, 0, 0, 0, 0, x, y, 0, false, MouseEvent.NOBUTTON)));
		assertTrue(kommentarfenster.isVisible());
		SwingUtilities.invokeAndWait(() -> maus(text, MouseEvent.MOUSE_EXITED));
		assertFalse(kommentarfenster.isVisible());

		SwingUtilities.invokeAndWait(() -> maus(mitKommentar, MouseEvent.MOUSE_PRESSED));
		// The exit point is at label + 5, while the reopened popup starts at label + 7, so the
		// point is off the popup and the popup hides.
		SwingUtilities.invokeAndWait(() -> maus(mitKommentar, MouseEvent.MOUSE_EXITED));
		assertFalse(kommentarfenster.isVisible());
		anzeigefeld.dispose();
	}

	private static void maus(JComponent eintrag, int art) {
		// Screen point 5 pixels right of and below the label's corner, matching the component
		// coordinates 5,5 in the event.
		int x = eintrag.getLocationOnScreen().x + 5, y = eintrag.getLocationOnScreen().y + 5;
		eintrag.dispatchEvent(new MouseEvent(eintrag, art, 0, 0, 5, 5, x, y, 1, false, MouseEvent.BUTTON1));
	}
}
