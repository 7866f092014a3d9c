/*
 * Stand-in for BlueJ: not BlueJ itself, only the members of its extension API that this extension
 * and the example call, with the signatures of BlueJ 3.x. BlueJ's own properties are read from the
 * Java system properties (-Dbluej.language=german), the extension's properties are kept in memory
 * for the run.
 */
package bluej.extensions;

import java.util.Properties;

public class BlueJ {
	private final Properties erweiterungsEigenschaften = new Properties();
	private MenuGenerator menuGenerator;
	private PreferenceGenerator preferenceGenerator;

	public String getBlueJPropertyString(String property, String def) {
		return System.getProperty(property, def);
	}

	public String getExtensionPropertyString(String property, String def) {
		return erweiterungsEigenschaften.getProperty(property, def);
	}

	public void setExtensionPropertyString(String property, String value) {
		erweiterungsEigenschaften.setProperty(property, value);
	}

	public void setMenuGenerator(MenuGenerator menuGen) {
		menuGenerator = menuGen;
	}

	public MenuGenerator getMenuGenerator() {
		return menuGenerator;
	}

	public void setPreferenceGenerator(PreferenceGenerator prefGen) {
		preferenceGenerator = prefGen;
	}

	public PreferenceGenerator getPreferenceGenerator() {
		return preferenceGenerator;
	}
}
