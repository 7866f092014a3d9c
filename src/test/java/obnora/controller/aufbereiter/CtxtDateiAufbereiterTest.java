package obnora.controller.aufbereiter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import beispiel.Konto;

public class CtxtDateiAufbereiterTest {

	@Test
	public void parameternamenUndKommentareAusDerCtxtDatei() throws Exception {
		CtxtDateiAufbereiter ctxt = new CtxtDateiAufbereiter(Konto.class.getResource("Konto.ctxt").toURI());

		// Typen mit Paket in der Datei, kurze in der Signatur; ein '=' im Kommentar
		assertArrayEquals(new String[] { "betrag", "text" }, ctxt.parameterNamenGeben("void einzahlen(int, String)"));
		assertEquals("\n Zahlt ein und merkt sich den Text.\n stand = stand + betrag\n",
				ctxt.kommentarGeben("void einzahlen(int, String)"));

		// Leere params-Zeile; der Konstruktor, nicht der Eintrag der Klasse
		assertArrayEquals(new String[0], ctxt.parameterNamenGeben(" beispiel.Konto()"));
		assertEquals("\n Legt ein leeres Konto an.\n", ctxt.kommentarGeben(" beispiel.Konto()"));

		// Von der Datei nicht genannt
		assertNull(ctxt.parameterNamenGeben(" beispiel.Konto(int)"));
		assertEquals("", ctxt.kommentarGeben("int grenzeGeben()"));
	}
}
