package obnora.model;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

/**
 * Ein Eintrag (commentN) einer ctxt-Datei: Methodensignatur, Parameternamen
 * und Kommentar einer Methode bzw. eines Konstruktors
 */
public class CtxtInhalt {
	private int nummer;
	/**
	 * Der Wert der target-Zeile, vereinheitlicht zum Vergleich
	 */
	private String target;
	private String[] parameternamen;
	private String kommentar = "";

	/**
	 * @param nummer
	 *            Die Nummer N des Eintrags commentN
	 * @param target
	 *            Der Wert der target-Zeile, so wie BlueJ ihn schreibt
	 */
	public CtxtInhalt(int nummer, String target) {
		this.nummer = nummer;
		this.target = vereinheitlichen(entschluesseln(target));
	}

	public boolean istMethodenNummer(int nummer) {
		return this.nummer == nummer;
	}

	/**
	 * Vergleicht ohne Pakete und Leerzeichen, denn BlueJ schreibt Typen mit
	 * Paket und den Konstruktor mit dem einfachen Klassennamen, die
	 * Methodensignatur kurze Typen, Konstruktoren mit Paket und Ellipsen als
	 * " ..."
	 * 
	 * @param methodenSignatur
	 *            Methodensignatur nach MethodenAufbereiter
	 */
	public boolean istMethodenSignatur(String methodenSignatur) {
		return target.equals(vereinheitlichen(methodenSignatur));
	}

	/**
	 * @param parameter
	 *            Der Wert der params-Zeile: durch Leerzeichen getrennte Namen
	 */
	public void parameternamenSetzen(String parameter) {
		parameter = entschluesseln(parameter);
		parameternamen = parameter.isEmpty() ? new String[0] : parameter.split(" ");
	}

	public String[] parameternamenGeben() {
		return parameternamen;
	}

	public void kommentarSetzen(String kommentar) {
		this.kommentar = entschluesseln(kommentar);
	}

	public String kommentarGeben() {
		return kommentar;
	}

	private String vereinheitlichen(String signatur) {
		return signatur.replaceAll("\\s*\\.\\.\\.", "[]").replaceAll("[\\w$]+\\.", "").replaceAll("\\s", "");
	}

	/**
	 * Loest die Escapes der ctxt-Datei (wie java.util.Properties sie
	 * schreibt, z.B. "\ " und "\n") auf
	 */
	private String entschluesseln(String wert) {
		Properties zeile = new Properties();
		try {
			zeile.load(new StringReader("wert=" + wert));
		} catch (IOException e) {
			return wert;
		}
		return zeile.getProperty("wert");
	}
}
