/*
 * Stand-in for BlueJ: a class of the open project, here holding the class loaded from the
 * project's folder.
 */
package bluej.extensions;

public class BClass {
	private final Class<?> javaClass;

	public BClass(Class<?> javaClass) {
		this.javaClass = javaClass;
	}

	public Class<?> getJavaClass() throws ProjectNotOpenException, PackageNotFoundException {
		return javaClass;
	}
}
