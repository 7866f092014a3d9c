/*
 * Stand-in for BlueJ: thrown when a class's project is no longer open.
 */
package bluej.extensions;

public class ProjectNotOpenException extends Exception {
}
