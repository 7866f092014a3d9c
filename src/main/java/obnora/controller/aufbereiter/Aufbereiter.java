package obnora.controller.aufbereiter;

import java.lang.reflect.Modifier;

/**
 * Abstrakte Klasse fuer die Aufbereit- und Bereitstelle-Klassen (Attribute,
 * Methoden)
 */
public abstract class Aufbereiter {

	/**
	 * Modifier des Attributs bzw. der Methode
	 */
	protected int modifierWert;

	/**
	 * Liefert den Wert der Sichtbarkeit einer Variablen
	 * 
	 * @return Sichtbarkeit
	 */
	public int sichtbarkeitGeben() {
		// Protected vor package, da per default () auch package
		if (Modifier.isProtected(modifierWert)) {
			return Modifier.PROTECTED;
		} else if (Modifier.isPrivate(modifierWert)) {
			return Modifier.PRIVATE;
		} else if (Modifier.isPublic(modifierWert)) {
			// Anything without one of these three flags falls through to Integer.MAX_VALUE, which
			// matches no Modifier constant and stands for package visibility.
			return Modifier.PUBLIC;
		}
		// Paket-Sichtbarkeit
		return Integer.MAX_VALUE;
	}

	/**
	 * Erfragt, ob die Variable/Methode statisch ist oder nicht
	 * 
	 * @return ist statisch?
	 */
	public boolean istStatisch() {
		return Modifier.isStatic(modifierWert);
	}

	/**
	 * Erfragt, ob die Variable einen konstanten oder sich aendernden Wert
	 * besitzt
	 * 
	 * @return ist konstant (final)?
	 */
	public boolean istFinal() {
		return Modifier.isFinal(modifierWert);
	}

	/**
	 * Bezieht sich im Falle einer Variablen auf einen Klassentyp und bei einer
	 * Methode auf eine abstrakte Methode
	 * 
	 * @return Ist abstrakt
	 */
	public boolean istAbstrakt() {
		return Modifier.isAbstract(modifierWert);
	}

	/**
	 * Hilfsmethode: Bereitet einen zu uebergebenen String auf, dass ein Array
	 * richtig dargestellt wird
	 * 
	 * @param arrayString
	 *            Array-String, der aufbereitet werden soll
	 * @return String der aufbereitete String
	 */
	protected String arrayAufbereiten(String arrayString) {
		// class raus, b/c Array
		arrayString = arrayString.replace("class ", "");

		int arrayDimension = 0, stelle = 0;
		String rueckgabeString;
		while (arrayString.charAt(stelle) == '[') {
			stelle++;
			arrayDimension++;
		}

		// Ist es ein Objekttyp?
		if (arrayString.contains("<") || arrayString.contains("[]")) {
			// Generic array types are written like java.util.List<java.lang.String>[] and already
			// carry their brackets, so they only need shortening.
			return zuschneiden(arrayString);
		} else {
			switch (arrayString.charAt(stelle)) {
			case 'B':
				rueckgabeString = "byte";
				break;
			case 'C':
				rueckgabeString = "char";
				break;
			case 'D':
				rueckgabeString = "double";
				break;
			case 'F':
				rueckgabeString = "float";
				break;
			case 'I':
				rueckgabeString = "int";
				break;
			case 'J':
				rueckgabeString = "long";
				break;
			case 'L':
				// Takes the class name between 'L' and ';': [Ljava.lang.String; gives
				// java.lang.String, which the callers shorten afterwards with zuschneiden.
				rueckgabeString = arrayString.substring(
						arrayString.indexOf('L') + 1,
						arrayString.indexOf(';'));
				break;
			case 'S':
				rueckgabeString = "short";
				break;
			case 'T':
				rueckgabeString = "Typ";
				break;
			case 'Z':
				rueckgabeString = "boolean";
				break;
			default:
				rueckgabeString = "unknown";
				break;
			}
			for (int i = 0; i < arrayDimension; i++) {
				rueckgabeString += "[]";
			}
			return rueckgabeString;
		}
	}

	/**
	 * Hilfsmethode: Schneidet einen Objekttyp zu, so dass nur der Klassename
	 * uebrig bleibt
	 * 
	 * @param objekttyp
	 *            der Objekttyp als String
	 * @return Der Name der Klasse ohne Paket, Bsp. von
	 *         'java.util.List<java.lang.Byte>' zu 'List<Byte>'
	 */
	protected String zuschneiden(String objekttyp) {
		// Every name before and inside the type arguments loses its package,
		// e.g. java.util.Map<java.lang.String, java.util.List<T>> becomes Map<String, List<T>>
		if (objekttyp.contains("<")) {
			return objekttyp.replaceAll("[\\w$]+\\.", "");
		} else {
			return objekttyp.substring(objekttyp
					.lastIndexOf('.') + 1);
		}
	}

}
