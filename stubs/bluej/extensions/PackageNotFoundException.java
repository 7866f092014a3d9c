/*
 * Stand-in for BlueJ: thrown when a class's package no longer exists.
 */
package bluej.extensions;

public class PackageNotFoundException extends Exception {
}
