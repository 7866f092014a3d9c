package obnora.controller;

import javax.swing.JMenuItem;

import bluej.extensions.BClass;
import bluej.extensions.BlueJ;
import bluej.extensions.Extension;
import bluej.extensions.MenuGenerator;
import bluej.extensions.PackageNotFoundException;
import bluej.extensions.ProjectNotOpenException;
import obnora.view.Anzeigefeld;

/**
 * Start der Erweiterung: BlueJ findet diese Klasse als Main-Class des Jars
 * und ruft startup auf
 */
public class Erweiterung extends Extension {

	@Override
	public boolean isCompatible() {
		return true;
	}

	/**
	 * Registriert die Einstellungen als Panel in BlueJs Einstellungen und
	 * einen Eintrag im Klassenmenue, der die Klassenkarte oeffnet
	 * 
	 * @param bluej
	 *            Die BlueJ-Instanz
	 */
	@Override
	public void startup(BlueJ bluej) {
		final Sprachmanager sprachmanager = Sprachmanager.instanzGeben(bluej);
		final Einstellungen einstellungen = new Einstellungen(bluej, sprachmanager);
		bluej.setPreferenceGenerator(einstellungen);
		bluej.setMenuGenerator(new MenuGenerator() {
			@Override
			public JMenuItem getClassMenuItem(final BClass klasse) {
				JMenuItem eintrag = new JMenuItem(sprachmanager.stringGeben("obnora.menue.klassenkarte"));
				eintrag.addActionListener(e -> {
					try {
						new Anzeigefeld(klasse.getJavaClass(), einstellungen, sprachmanager).setVisible(true);
					} catch (ProjectNotOpenException | PackageNotFoundException ex) {
						System.err.println(ex);
					}
				});
				return eintrag;
			}
		});
	}

	@Override
	public String getVersion() {
		return "1.0";
	}

	@Override
	public String getName() {
		return "Klassenkarte";
	}
}
