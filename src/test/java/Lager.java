import java.util.List;
import java.util.Map;

/**
 * Eine Klasse im Standardpaket, ohne ctxt-Datei.
 */
public class Lager<S, T> implements Ablage {
	private T letzter;
	private Map<String, List<T>> faecher;
	private Ablage nachbar;

	public Map<String, Integer> zaehlen(List<List<T>> reihen, Ablage ziel) {
		return null;
	}
}
