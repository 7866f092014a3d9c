/*
 * Stand-in for BlueJ, not part of the extension: does BlueJ's part for one run. It reads the
 * Main-Class of the extension's jar, creates the extension, asks isCompatible() and calls
 * startup(), loads the named classes from a BlueJ project folder and shows one small window with
 * a button per class (it opens that class's menu: the extension's class menu item) and one for
 * the extension's preference panel (OK calls saveValues()).
 *
 * java -jar klassenkarte-bluej.jar <extension jar> <project folder> <class name>...
 */
package bluej;

import java.awt.FlowLayout;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.Attributes;
import java.util.jar.JarFile;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import bluej.extensions.BClass;
import bluej.extensions.BlueJ;
import bluej.extensions.Extension;
import bluej.extensions.PreferenceGenerator;

public class Beispiel {
	public static void main(String[] args) throws Exception {
		File jar = new File(args[0]);
		String mainClass;
		try (JarFile jarFile = new JarFile(jar)) {
			mainClass = jarFile.getManifest().getMainAttributes().getValue(Attributes.Name.MAIN_CLASS);
		}
		ClassLoader extensionLoader = new URLClassLoader(new URL[] { jar.toURI().toURL() });
		Extension extension = (Extension) extensionLoader.loadClass(mainClass).newInstance();
		if (!extension.isCompatible()) {
			System.err.println(extension.getName() + " is not compatible");
			return;
		}
		BlueJ bluej = new BlueJ();
		extension.startup(bluej);

		ClassLoader projectLoader = new URLClassLoader(new URL[] { new File(args[1]).toURI().toURL() });
		JFrame frame = new JFrame("BlueJ (stand-in): " + extension.getName() + " " + extension.getVersion());
		frame.setLayout(new FlowLayout());
		for (int i = 2; i < args.length; i++) {
			BClass bClass = new BClass(projectLoader.loadClass(args[i]));
			JButton classButton = new JButton(args[i]);
			classButton.addActionListener(e -> {
				JMenuItem item = bluej.getMenuGenerator().getClassMenuItem(bClass);
				JPopupMenu classMenu = new JPopupMenu();
				if (item != null)
					classMenu.add(item);
				classMenu.show(classButton, 0, classButton.getHeight());
			});
			frame.add(classButton);
		}
		PreferenceGenerator preferences = bluej.getPreferenceGenerator();
		JButton preferencesButton = new JButton("Preferences");
		preferencesButton.addActionListener(e -> {
			preferences.loadValues();
			if (JOptionPane.showConfirmDialog(frame, preferences.getPanel(), "Preferences",
					JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION)
				preferences.saveValues();
		});
		frame.add(preferencesButton);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		SwingUtilities.invokeLater(() -> frame.setVisible(true));
	}
}
