package beispiel;

import java.util.ArrayList;
import java.util.List;

/**
 * Ein Konto.
 */
public class Konto implements Buchbar {
	public static final int GRENZE = 1000;
	private int stand;
	protected String inhaber;
	private List<String> buchungen = new ArrayList<String>();

	/**
	 * Legt ein leeres Konto an.
	 */
	public Konto() {
	}

	private Konto(int stand) {
		this.stand = stand;
	}

	/**
	 * Zahlt ein und merkt sich den Text.
	 * stand = stand + betrag
	 */
	public void einzahlen(int betrag, String text) {
		stand += betrag;
		buchungen.add(text);
	}

	public static int grenzeGeben() {
		return GRENZE;
	}

	int[] staende(long... werte) {
		return new int[werte.length];
	}
}
