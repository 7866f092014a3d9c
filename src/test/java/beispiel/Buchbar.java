/*
 * A test interface whose one method the card shows in italics.
 */
package beispiel;

public interface Buchbar {
	void einzahlen(int betrag, String text);
}
