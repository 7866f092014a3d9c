package obnora.controller.aufbereiter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.URI;

/**
 * Ein Objekt dieser Klasse simuliert eine Methode bzw. einen Konstruktor. Es
 * wird aus einem Objekt erzeugt, deren Werte es behaelt
 * 
 */
public class MethodenAufbereiter extends Aufbereiter {
	/**
	 * Der Name der Methode
	 */
	private String methodenName;

	/**
	 * Die Methodensignatur
	 */
	private String methodenSignatur;

	/**
	 * Der Rueckgabetyp der Methode, avr. als String
	 */
	private String rueckgabeTyp;

	/**
	 * Ein String-Array, dass die Methodenparameter enthaelt
	 */
	private String[] parameter;

	/**
	 * Parameternamen, wenn vorhanden
	 */

	private String[] parameterNamen;

	/**
	 * Kommentar der Methode bzw. des Konstruktors
	 */
	private String kommentar;

	/**
	 * Ist der eingefügte Wert ein Konsturktor?
	 */
	private boolean istKonstruktor;

	/**
	 * Wird eine variable Anzahl an Parametern unterstuetzt?
	 */
	private boolean hatVariableAnzahlAnParametern;

	/**
	 * Instanz der Klasse CtxtDateiAufbereiter, welche die Kommentare und
	 * Parameternamen liefert
	 */
	private CtxtDateiAufbereiter namensInstanz;

	/**
	 * Konstruktor mit zwei Parameter. Setzt Werte der Methode
	 * 
	 * @param methode
	 *            Method-Objekt
	 * @param ctxtDatei
	 *            Ctxt-Datei fuer Kommentare und Parameternamen
	 */
	public MethodenAufbereiter(Method methode, URI ctxtDatei) {
		istKonstruktor = false;

		methodenName = methode.getName();

		// Objekt zur Erfragung der Kommentare und Parameternamen erzeugen
		namensInstanz = new CtxtDateiAufbereiter(ctxtDatei);

		modifierWert = methode.getModifiers();

		// Marks the last parameter, whose array form parameterGeben and signaturErzeugen rewrite
		// as an ellipsis.
		hatVariableAnzahlAnParametern = methode.isVarArgs();

		// Lese Rueckgabetyp aus
		rueckgabetypAufbereiten(methode.getGenericReturnType());

		// Lese Parameter aus
		parameterAufbereiten(methode.getGenericParameterTypes());

		// Only valid after parameterAufbereiten, which builds methodenSignatur, the key this
		// comment is looked up by.
		kommentar = namensInstanz.kommentarGeben(methodenSignatur);
	}

	/**
	 * Konstruktor mit zwei Parameter. Setzt Werte des Konstruktors
	 * 
	 * @param konstruktor
	 *            Constructor-Objekt
	 * @param ctxtDatei
	 *            Ctxt-Datei fuer Kommentare und Parameternamen
	 */
	public MethodenAufbereiter(Constructor<?> konstruktor, URI ctxtDatei) {
		istKonstruktor = true;

		// Constructor.getName gives the fully qualified class name, and that name goes into the
		// signature unchanged.
		methodenName = konstruktor.getName();

		// Objekt zur Erfragung der Kommentare und Parameternamen
		namensInstanz = new CtxtDateiAufbereiter(ctxtDatei);

		modifierWert = konstruktor.getModifiers();

		hatVariableAnzahlAnParametern = konstruktor.isVarArgs();

		// Lese Parameter aus
		parameterAufbereiten(konstruktor.getGenericParameterTypes());

		// For constructors rueckgabeTyp stays null; signaturErzeugen leaves out the return type
		// for them.
		kommentar = namensInstanz.kommentarGeben(methodenSignatur);
	}

	/**
	 * Gibt den Namen der Methode zurueck
	 * 
	 * @return Namen der Methode
	 */
	public String methodenNamenGeben() {
		return methodenName;
	}

	/**
	 * Gibt den Kommentar der Methode bzw. des Konstruktors zurueck
	 * 
	 * @return Kommentar der Methode
	 */
	public String kommentarGeben() {
		return kommentar;
	}

	/**
	 * Gibt die Parameter der Methode bzw. des Konstruktors als einen einzelnen
	 * String zurueck
	 * 
	 * @param typenAnzeigen
	 *            Sollen die Typen angezeigt werden?
	 * @param parameterNamenAnzeigen
	 *            Sollen die Namen angezeigt werden?
	 * @return Parameter der Methode bzw. des Konstruktors
	 */
	public String parameterGeben(boolean typenAnzeigen,
			boolean parameterNamenAnzeigen) {
		String returnString = "";

		for (int i = 0; i < parameter.length; i++) {

			// Wenn Typen oder Parameternamen angezeigt werden sollen
			// und mit dem vorherigen Parameter verkettet werden muss
			// dann ", " in returnString schreiben
			if ((typenAnzeigen || parameterNamenAnzeigen
					&& parameterNamen != null)
					&& i > 0) {
				// && binds tighter than ||, so a separator is added when types are shown, or when
				// names are shown and known. Example: int a, String b.
				returnString += ", ";
			}

			// Typen anzeigen?
			if (typenAnzeigen) {
				String parameterText = parameter[i];

				// Falls eine variable Anzahl an Parametern eingesetzt werden
				// kann, ersetze beim letzten Parameter das eckige
				// Klammernpaar durch eine Ellipse
				if (hatVariableAnzahlAnParametern && i == parameter.length - 1) {
					// Only the last parameter of a varargs method is changed: String[] becomes
					// String...
					parameterText = parameterText.replace("[]", "...");
				}
				returnString += parameterText;
			}

			// Parameternamen anzeigen?
			if (parameterNamenAnzeigen && parameterNamen != null) {
				// Typ und Parameter mit Leerzeichen trennen
				if (typenAnzeigen) {
					returnString += " ";

				}
				// Assumes the ctxt entry holds at least as many names as there are parameters.
				returnString += parameterNamen[i];
			}
		}
		return returnString;
	}

	/**
	 * Gibt den Rueckgabetyp als String zurueck
	 * 
	 * @return Der Rueckgabetyp als String
	 */
	public String rueckgabetypGeben() {
		return rueckgabeTyp;
	}

	/**
	 * Bereitet die Parameter auf und speichert sie in einer Liste
	 * 
	 * @param parameterTypen
	 *            Die Parametertypen als Type-Array
	 */
	private void parameterAufbereiten(Type[] parameterTypen) {
		// Besides the types, this also builds methodenSignatur and fetches the names, so
		// namensInstanz and, for methods, rueckgabeTyp must already be set.
		parameter = new String[parameterTypen.length];
		String aufbereiterString;

		// Type unpacken
		for (int i = 0; i < parameterTypen.length; i++) {
			aufbereiterString = parameterTypen[i].getTypeName();
			// Array?
			if (aufbereiterString.contains("["))
				aufbereiterString = arrayAufbereiten(aufbereiterString);

			parameter[i] = zuschneiden(aufbereiterString);
		}

		// Erzeuge Methodensignatur
		signaturErzeugen();

		// Hole Parameternamen
		parameterNamen = namensInstanz.parameterNamenGeben(methodenSignatur);
	}

	/**
	 * Bereitet einen uebergebenen String, sofern gewuenscht ist, auf und setzt
	 * den ermittelten Rueckgabetypen auf den Wert
	 * 
	 * @param typ
	 *            Rueckgabetyp
	 */
	private void rueckgabetypAufbereiten(Type typ) {
		// Must run before parameterAufbereiten, since signaturErzeugen reads rueckgabeTyp.
		String rueckgabetyp = typ.getTypeName();

		// Aufbereiten?
		// Wenn das Zeichen [ enthalten ist, so ist es ein Array
		if (rueckgabetyp.contains("["))
			rueckgabetyp = arrayAufbereiten(rueckgabetyp);

		// Wenn das Zeichen $ vorhanden, so ist eine innere Klasse
		// vorhanden
		if (rueckgabetyp.contains("$")) {
			// Inner classes keep only the part after the first $.
			rueckgabetyp = zuschneiden(rueckgabetyp.split("\\$")[1]);
		} else {
			rueckgabetyp = zuschneiden(rueckgabetyp);
		}

		// Aufbereiteten Rueckgabetypen setzen
		rueckgabeTyp = rueckgabetyp;
	}

	/**
	 * Setzt die Methodensignatur
	 */
	private void signaturErzeugen() {
		// The signature is the lookup key for parameter names and comment, so its exact spelling
		// matters. Example: void setze(int, String).
		String signatur = "";
		// Rueckgabewert nur, wenn kein Konstruktor vorliegt
		if (!istKonstruktor) {
			if (rueckgabeTyp != null) {
				signatur += rueckgabeTyp;
			} else {
				signatur += "void";
			}
		}
		// For a constructor the signature starts with this space, e.g. " pkg.Klasse(int)".
		signatur += " " + methodenName;

		// parameter
		signatur += "(";

		for (int i = 0; i < parameter.length; i++) {
			if (i > 0) {
				signatur += ", ";
			}
			signatur += parameter[i];

			// Ellipse als Parametertyp
			if (hatVariableAnzahlAnParametern && i == parameter.length - 1) {
				// Here the ellipsis gets a leading space, so int[] becomes int ... rather than
				// parameterGeben's int...
				signatur = signatur.replaceAll("\\[\\]$", " ...");
			}
		}
		signatur += ")";
		methodenSignatur = signatur;
	}
}
