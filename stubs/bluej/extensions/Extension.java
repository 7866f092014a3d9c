/*
 * Stand-in for BlueJ: the base class of an extension, with the members this extension writes.
 */
package bluej.extensions;

public abstract class Extension {
	public abstract boolean isCompatible();

	public abstract void startup(BlueJ bluej);

	public abstract String getVersion();

	public abstract String getName();
}
