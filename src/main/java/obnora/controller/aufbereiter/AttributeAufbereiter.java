package obnora.controller.aufbereiter;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * Ein Objekt dieser Klasse simuliert ein Attribut. Es wird aus einem Objekt
 * erzeugt, deren Werte es behaelt
 */
public class AttributeAufbereiter extends Aufbereiter {
	/**
	 * Name des Attributs
	 */
	private String attributName;

	/**
	 * Typ des Attributs
	 */
	private String typ;

	/**
	 * Ist ein generischer Typ vorhanden?
	 */
	private boolean hatGenerischenTyp;

	/**
	 * Generischer Typ des Attributs
	 */
	private String generischerTyp;

	/**
	 * Das Field-Objekt
	 */
	private Field attribut;

	/**
	 * Konstruktor mit einem Parameter. Setzt Werte
	 * 
	 * @param attribut
	 *            Das Field-Objekt
	 */
	public AttributeAufbereiter(Field attribut) {
		// Wird bereits hier gebraucht
		this.attribut = attribut;

		// Generischen Typ aufbereiten
		generischerTypAufbereiten(attribut.getGenericType().toString());

		// Modifier setzen
		modifierWert = attribut.getModifiers();

		// Name des Attributs
		attributName = attribut.getName();

		// Typ aufbereiten
		typAufbereiten(attribut.getType().toString());
	}

	/**
	 * Gibt den Namen des Attributs zurueck
	 * 
	 * @return Namen des Attributs
	 */
	public String attributNamenGeben() {
		return attributName;
	}

	/**
	 * Gibt den (generischen) Typen des Attributs als einen String zurueck
	 * 
	 * @return Den Typen des Attributs, ggf. Zusammen mit dem generischen Typen
	 */
	public String typGeben() {
		// Type plus generic part, e.g. List and String give List<String>.
		String typReturn = typ;

		// Generischer Typ vorhanden?
		if (hatGenerischenTyp)
			typReturn += "<" + generischerTyp + ">";

		return typReturn;
	}

	/**
	 * Erfragt, ob es sich bei dem Attributstyp um einen primitiven Typen
	 * handelt oder nicht
	 * 
	 * @return Ein primitiver Typ (true) oder ein komplexer Typ (false)
	 */
	public boolean istPrimitiverTyp() {
		// Compares the simple name left by typAufbereiten. String is counted here alongside the
		// primitive types, while an array such as int[] is not.
		if (typ.equals("int") || typ.equals("boolean") || typ.equals("char")
				|| typ.equals("double") || typ.equals("float")
				|| typ.equals("String") || typ.equals("short")
				|| typ.equals("long") || typ.equals("byte")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Bereitet einen uebergebenen String, sofern gewuenscht ist, auf und setzt
	 * den ermittelten Typen auf den Wert
	 * 
	 * @param typ
	 *            Typ
	 */
	private void typAufbereiten(String typ) {
		// Erst die Class hier rausschmeissen
		typ = typ.replace("class ", "").replace("interface ", "");

		// Wenn das Zeichen [ enthalten ist, so ist es ein Array
		if (typ.contains("[")) {
			// An array type arrives in its internal form, e.g. [I, and comes back as int[].
			typ = arrayAufbereiten(typ);
		}

		// Wenn das Zeichen $ vorhanden, so ist eine innere Klasse
		// vorhanden
		if (typ.contains("$")) {
			// Keeps only the part after the first $, so pkg.Aussen$Innen becomes Innen.
			typ = zuschneiden(typ.split("\\$")[1]);
		} else {
			typ = zuschneiden(typ);
		}

		// Aufbereiteten Typen setzen
		this.typ = typ;
	}

	/**
	 * Prueft, ob ein generischer Typ vorhanden ist und setzt ggf. entsprchende
	 * Werte
	 * 
	 * @param generisch
	 *            Den generischen Typen
	 */
	private void generischerTypAufbereiten(String generisch) {
		// Reads this.attribut, so the constructor must set that field before calling this method.
		Type[] typParameter = attribut.getDeclaringClass().getTypeParameters();

		// Bedingung kommt daher, weil z.B. bei List<String>
		// der generische Typ String mit einem < gekoppelt
		// bei List<E> jedoch nicht

		String[] split = generisch.split("<");

		if (split.length > 1) {
			// Ein generischer Typ ist vorhanden
			hatGenerischenTyp = true;
			// Everything between the first '<' and the closing '>'. For example,
			// java.util.Map<java.lang.String, java.util.List<T>> gives String, List<T>.
			generischerTyp = zuschneiden(generisch);
			generischerTyp = generischerTyp.substring(generischerTyp.indexOf('<') + 1, generischerTyp.length() - 1);
		} else if (typParameter.length > 0
				&& Arrays.asList(typParameter).contains(attribut.getGenericType())) {
			hatGenerischenTyp = true;
			generischerTyp = generisch;
		}
	}
}
