/**
 * Eine Schnittstelle im Standardpaket.
 */
public interface Ablage {
}
