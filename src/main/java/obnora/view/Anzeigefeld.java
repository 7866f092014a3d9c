/*
 * Opens a window titled with the fully qualified class name, for example "beispiel.Konto", that
 * holds the card built by KlassenElemente inside a 10-pixel empty margin. Closing the window
 * disposes it, and pack sizes it to the card.
 */
package obnora.view;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;

import obnora.controller.Einstellungen;
import obnora.controller.KlassenElemente;
import obnora.controller.Sprachmanager;

/**
 * Fenster, das die Klassenkarte einer Klasse zeigt
 */
public class Anzeigefeld extends JFrame {

	public Anzeigefeld(Class<?> klasse, Einstellungen einstellungen, Sprachmanager sprachmanager) {
		super(klasse.getName());
		JPanel inhalt = new JPanel();
		inhalt.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		inhalt.add(new KlassenElemente(klasse, einstellungen, sprachmanager).inhaltGeben());
		setContentPane(inhalt);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
	}
}
