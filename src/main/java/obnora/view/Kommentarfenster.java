package obnora.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.JWindow;

import obnora.controller.Einstellungen;
import obnora.controller.Sprachmanager;

/**
 * Kleines Fenster ohne Rahmen, das den Kommentar eines Eintrags der
 * Klassenkarte am Mauszeiger zeigt
 */
public class Kommentarfenster extends JWindow {
	private JTextArea textfeld = new JTextArea();

	public Kommentarfenster(Einstellungen einstellungen, Sprachmanager sprachmanager) {
		textfeld.setEditable(false);
		textfeld.setFont(new Font("Helvetica", Font.PLAIN, einstellungen.schriftgroesseGeben()));
		textfeld.setBackground(new Color(255, 255, 225));
		textfeld.setBorder(BorderFactory.createLineBorder(Color.black));
		add(textfeld);
		// Verlaesst der Mauszeiger das Fenster, verschwindet es wieder
		textfeld.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseExited(MouseEvent e) {
				verstecken();
			}
		});
	}

	/**
	 * Zeigt den Kommentar, Zeilenumbrueche wie in der ctxt-Datei, knapp
	 * rechts unter dem Mauszeiger, damit das Fenster den Zeiger nicht
	 * verdeckt und der Eintrag ihn nicht sofort verliert
	 */
	public void anzeigen(String kommentar, MouseEvent e) {
		textfeld.setText(kommentar);
		setLocation(e.getXOnScreen() + 2, e.getYOnScreen() + 2);
		pack();
		setVisible(true);
	}

	public void verstecken() {
		setVisible(false);
	}

	/**
	 * Liegt der Punkt des Bildschirms auf dem gezeigten Fenster?
	 */
	public boolean istMausAufKommentarfenster(int x, int y) {
		return isVisible() && getBounds().contains(x, y);
	}
}
