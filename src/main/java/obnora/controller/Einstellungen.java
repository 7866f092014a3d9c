/*
 * Builds a preferences panel with one checkbox per switch and a font-size spinner, and stores
 * their values as strings in BlueJ's extension properties. The constructor lays out the widgets in
 * SCHALTER order and then calls loadValues to fill them from the properties. saveValues writes the
 * panel back under the same keys. The public getters read the properties directly, so panel edits
 * take effect only after saveValues. A switch that was never saved reads as on, and an unsaved
 * font size reads as 12.
 */
package obnora.controller;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import bluej.extensions.BlueJ;
import bluej.extensions.PreferenceGenerator;

/**
 * Die Einstellungen der Erweiterung. Sie erscheinen als Panel in BlueJs
 * Einstellungen und werden in BlueJs Erweiterungs-Eigenschaften gespeichert
 */
public class Einstellungen implements PreferenceGenerator {
	/**
	 * Namen der Schalter, zugleich Schluessel der Eigenschaften und (mit
	 * "obnora.einstellungen.") der Sprachdatei
	 */
	private static final String[] SCHALTER = { "attributeAnzeigen", "attributeSichtbarkeit", "attributeAlle",
			"attributeTyp", "konstantenAnzeigen", "konstruktorenAnzeigen", "methodenSichtbarkeit",
			"nichtPublicMethodenAnzeigen", "typenAnzeigen", "parameternamenAnzeigen" };

	/**
	 * Property key and language-file suffix for the font size, kept out of SCHALTER because it
	 * holds a number, not a boolean.
	 */
	private static final String SCHRIFTGROESSE = "schriftgroesse";

	private BlueJ bluej;
	private JPanel panel;
	/**
	 * Parallel to SCHALTER: index i holds the box for SCHALTER[i], and loadValues and saveValues
	 * rely on that pairing.
	 */
	private JCheckBox[] kontrollkaestchen = new JCheckBox[SCHALTER.length];
	/**
	 * Starts at 12, with a range of 6 to 72 in steps of 1; the start matches the default in
	 * schriftgroesseGeben.
	 */
	private JSpinner schriftgroesseFeld = new JSpinner(new SpinnerNumberModel(12, 6, 72, 1));

	public Einstellungen(BlueJ bluej, Sprachmanager sprachmanager) {
		this.bluej = bluej;
		// Zero rows means any number of rows in two columns: the ten boxes fill five rows, and the
		// label with the spinner takes the sixth.
		panel = new JPanel(new GridLayout(0, 2));
		for (int i = 0; i < SCHALTER.length; i++) {
			kontrollkaestchen[i] = new JCheckBox(sprachmanager.stringGeben("obnora.einstellungen." + SCHALTER[i]));
			panel.add(kontrollkaestchen[i]);
		}
		panel.add(new JLabel(sprachmanager.stringGeben("obnora.einstellungen." + SCHRIFTGROESSE)));
		panel.add(schriftgroesseFeld);
		// Runs after every box exists, so an earlier saved state shows as soon as the panel is
		// built.
		loadValues();
	}

	@Override
	public JPanel getPanel() {
		return panel;
	}

	@Override
	public void loadValues() {
		for (int i = 0; i < SCHALTER.length; i++)
			kontrollkaestchen[i].setSelected(schalterGeben(SCHALTER[i]));
		schriftgroesseFeld.setValue(schriftgroesseGeben());
	}

	@Override
	public void saveValues() {
		for (int i = 0; i < SCHALTER.length; i++)
			bluej.setExtensionPropertyString(SCHALTER[i], String.valueOf(kontrollkaestchen[i].isSelected()));
		// An Integer value such as 16 is stored as "16", which Integer.parseInt in
		// schriftgroesseGeben reads back.
		bluej.setExtensionPropertyString(SCHRIFTGROESSE, schriftgroesseFeld.getValue().toString());
	}

	public int schriftgroesseGeben() {
		return Integer.parseInt(bluej.getExtensionPropertyString(SCHRIFTGROESSE, "12"));
	}

	public boolean attributeAnzeigen() {
		return schalterGeben("attributeAnzeigen");
	}

	public boolean attributeSichtbarkeit() {
		return schalterGeben("attributeSichtbarkeit");
	}

	public boolean attributeAlle() {
		return schalterGeben("attributeAlle");
	}

	public boolean attributeTyp() {
		return schalterGeben("attributeTyp");
	}

	public boolean konstantenAnzeigen() {
		return schalterGeben("konstantenAnzeigen");
	}

	public boolean konstruktorenAnzeigen() {
		return schalterGeben("konstruktorenAnzeigen");
	}

	public boolean methodenSichtbarkeit() {
		return schalterGeben("methodenSichtbarkeit");
	}

	public boolean nichtPublicMethodenAnzeigen() {
		return schalterGeben("nichtPublicMethodenAnzeigen");
	}

	public boolean typenAnzeigen() {
		return schalterGeben("typenAnzeigen");
	}

	public boolean parameternamenAnzeigen() {
		return schalterGeben("parameternamenAnzeigen");
	}

	/**
	 * Liest einen gespeicherten Schalter; ungespeichert ist jeder an
	 */
	private boolean schalterGeben(String schalter) {
		// Boolean.parseBoolean ignores case for "true" and gives false for any other text.
		return Boolean.parseBoolean(bluej.getExtensionPropertyString(schalter, "true"));
	}
}
