/*
 * Stand-in for BlueJ: an extension's panel in BlueJ's preferences dialog.
 */
package bluej.extensions;

import javax.swing.JPanel;

public interface PreferenceGenerator {
	JPanel getPanel();

	void loadValues();

	void saveValues();
}
