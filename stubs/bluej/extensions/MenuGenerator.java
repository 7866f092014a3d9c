/*
 * Stand-in for BlueJ: an extension's menu entries; BlueJ asks for the class menu item each time
 * it builds a class's menu.
 */
package bluej.extensions;

import javax.swing.JMenuItem;

public class MenuGenerator {
	public JMenuItem getClassMenuItem(BClass bc) {
		return null;
	}
}
