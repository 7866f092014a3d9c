package obnora.controller.aufbereiter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;

import obnora.model.CtxtInhalt;

/**
 * Erzeugt ein Objekt, dass Methodennamen und Kommentare besitzt, damit andere
 * Klassen hierauf zugreifen können
 * 
 */
public class CtxtDateiAufbereiter {
	/**
	 * Ist eine Liste von Objektinformationen
	 */
	private ArrayList<CtxtInhalt> namensliste;

	/**
	 * Konstruktor mit einem URI-Parameter. Dieses wird anschließend geparst.
	 * Das Ergebnis sind veränderte Einträge in einer Objektliste
	 * 
	 * @param ctxtDatei
	 *            Die verwendete ctxt-Datei, null wenn es keine gibt
	 */
	public CtxtDateiAufbereiter(URI ctxtDatei) {
		// The list must exist before ctxtLeser fills it; without a file it stays empty.
		namensliste = new ArrayList<CtxtInhalt>();
		if (ctxtDatei != null)
			ctxtLeser(ctxtDatei);
	}

	/**
	 * Besitzt eine Methodensignatur und gibt die Parameternamen der
	 * entsprechenden Methode zurück
	 * 
	 * @param methodenSignatur
	 *            Methodensignatur nach Java
	 * @return Parameternamen
	 */
	public String[] parameterNamenGeben(String methodenSignatur) {
		for (CtxtInhalt name : namensliste)
			if (name.istMethodenSignatur(methodenSignatur))
				return name.parameternamenGeben();

		// Null means no entry matches the signature; MethodenAufbereiter.parameterGeben checks for
		// it and then shows no names.
		return null;
	}

	/**
	 * Besitzt eine Methodensignatur und gibt den Kommentar der entsprechenden
	 * Methode zurück
	 * 
	 * @param methodenSignatur
	 *            Methodensignatur nach Java
	 * @return Kommentar
	 */
	public String kommentarGeben(String methodenSignatur) {
		for (CtxtInhalt name : namensliste)
			if (name.istMethodenSignatur(methodenSignatur))
				return name.kommentarGeben();

		// An unknown signature gives an empty comment rather than null.
		return "";
	}

	/**
	 * Liest textuelle Datei aus und fuellt die Objektliste mit den vorhandenen
	 * Informationen (Methodensignatur, Parameternamen und Kommentar)
	 * 
	 * @param ctxtDatei
	 *            Zu lesende Datei
	 */
	private void ctxtLeser(URI ctxtDatei) {
		// Datei lesen
		BufferedReader tmpReader = null;
		String input = "";

		try {
			tmpReader = new BufferedReader(new FileReader(new File(ctxtDatei)));

			while ((input = tmpReader.readLine()) != null) {
				if (input.contains(".target=")) {
					// First pass: one entry per target line, keyed by the number that later params
					// and text lines refer to.
					namensliste.add(new CtxtInhalt(nummerGeben(input), input
							.split("=")[1]));

				}

			}
			tmpReader.close();

			// Second pass over the same file, so params and text lines find their entry whether
			// they stand before or after the target line.
			tmpReader = new BufferedReader(new FileReader(new File(ctxtDatei)));

			while ((input = tmpReader.readLine()) != null) {
				if (input.contains(".params=")) {
					parameterSetzen(input);
				} else if (input.contains(".text=")) {
					kommentarSetzen(input);
				}
			}

			tmpReader.close();
		} catch (FileNotFoundException e) {
			// A missing or unreadable file is only printed. The list then stays empty or partial,
			// and lookups yield null or an empty comment.
			System.out.println(e);
		} catch (IOException e) {
			System.out.println(e);
		} finally {
			// Also after an error while reading
			try {
				if (tmpReader != null)
					tmpReader.close();
			} catch (IOException e) {
				System.out.println(e);
			}
		}
	}

	/**
	 * Setzt Parameternamen anhand der übergebenen Zeile
	 * 
	 * @param zeile
	 *            Die entsprechende verarbeitende Zeile
	 */
	private void parameterSetzen(String zeile) {
		String parameternamen = zeile.split("=", 2)[1];
		// nummer jeweilige Methode
		int methodenNummer = nummerGeben(zeile);

		for (CtxtInhalt name : namensliste) {
			if (name.istMethodenNummer(methodenNummer)) {
				name.parameternamenSetzen(parameternamen);
			}
		}
	}

	/**
	 * Setzt Kommentare anhand der übergebenen Zeile
	 * 
	 * @param zeile
	 *            Die entsprechende verarbeitende Zeile
	 */
	private void kommentarSetzen(String zeile) {
		String kommentar = zeile.split("=", 2)[1];
		// nummer jeweilige Methode
		int methodenNummer = nummerGeben(zeile);

		for (CtxtInhalt name : namensliste) {
			if (name.istMethodenNummer(methodenNummer)) {
				name.kommentarSetzen(kommentar);
			}
		}
	}

	/**
	 * Liest die Methodennummer aus einer Zeile und reicht diese zurück
	 * 
	 * @param zeile
	 *            Die entsprechende verarbeitende Zeile
	 * @return Die Methodennummer als int
	 */
	private int nummerGeben(String zeile) {
		// For example, a key comment3.text gives comment3 before the first dot, then 3. A key
		// without the word comment or without a number makes the index or parseInt fail.
		String schluessel = zeile.split("\\.")[0];
		String nummer = schluessel.split("comment")[1];
		return Integer.parseInt(nummer);
	}

}
