/*
 * Renders one reflected class as a UML-style Swing box with three compartments: a header with an
 * optional interface or enum marker and the class name, the fields, and the constructors followed
 * by the methods. inhaltGeben lays out the box and calls the three private fill methods. Each fill
 * method reads its display switches from Einstellungen, wraps each member in an aufbereiter to get
 * its visibility, name, type and comment, and adds one icon label per member it keeps. Labels that
 * have comment text share one Kommentarfenster through a MausUeberAktion mouse listener.
 */
package obnora.controller;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import obnora.controller.aufbereiter.AttributeAufbereiter;
import obnora.controller.aufbereiter.MethodenAufbereiter;
import obnora.view.Anzeigefeld;
import obnora.view.Kommentarfenster;
import obnora.view.MausUeberAktion;

public class KlassenElemente {
	private Class<?> klasse;
	private Einstellungen einstellungen;
	/**
	 * The icon images are looked up through Anzeigefeld's class once per instance, and getResource
	 * gives null for any image not packaged under /res/images.
	 */
	private URL privateURL = Anzeigefeld.class.getResource("/res/images/private.gif"),
	publicURL = Anzeigefeld.class.getResource("/res/images/public.gif"), protectedURL = Anzeigefeld.class
	.getResource("/res/images/protected.gif"), noneURL = Anzeigefeld.class.getResource("/res/images/none.gif");
	/**
	 * Read only in the constructor, so a later font-size change affects only KlassenElemente
	 * objects created afterwards, while the other switches are read again on every build.
	 */
	private int schriftgroesse;
	private Sprachmanager sprachmanager;
	/**
	 * A single comment window shared by every commented label of this class, with each
	 * MausUeberAktion supplying its own text.
	 */
	private Kommentarfenster kommentarfenster;

	public KlassenElemente(Class<?> klasse, Einstellungen einstellungen, Sprachmanager sprachmanager) {
		this.klasse = klasse;
		this.einstellungen = einstellungen;
		this.sprachmanager = sprachmanager;
		this.schriftgroesse = einstellungen.schriftgroesseGeben();
		kommentarfenster = new Kommentarfenster(einstellungen, sprachmanager);
	}

	/**
	 * Builds a fresh component tree on each call. The 2-pixel outer border and the 2-pixel bottom
	 * rules under the header and field compartments together draw the class frame.
	 */
	public Component inhaltGeben() {
		Box inneresFeld = Box.createVerticalBox();
		inneresFeld.setBorder(BorderFactory.createLineBorder(Color.black, 2));
		inneresFeld.setOpaque(false);
		Box headerFeld = Box.createVerticalBox();
		headerFeld.setBorder(BorderFactory.createMatteBorder(0, 0, 2, 0, Color.black));
		headerFeld.add(Box.createHorizontalGlue());
		if (klasse.isInterface()) {
			JLabel typLabel = new JLabel("<< " + sprachmanager.stringGeben("obnora.klasse.schnittstelle") + " >>");
			// The marker text is two points below the base size and the name two points above it,
			// so a base of 12 gives 10 and 14.
			typLabel.setFont(new Font("Helvetica", Font.ITALIC, schriftgroesse - 2));
			headerFeld.add(typLabel);
			typLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
			headerFeld.add(Box.createHorizontalGlue());
		} else if (klasse.isEnum()) {
			JLabel typLabel = new JLabel("<< " + sprachmanager.stringGeben("obnora.klasse.aufzaehlung") + " >>");
			typLabel.setFont(new Font("Helvetica", Font.ITALIC, schriftgroesse - 2));
			headerFeld.add(typLabel);
			typLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
			headerFeld.add(Box.createHorizontalGlue());
		}
		JLabel klassenLabel = new JLabel(klassenname());
		// Interfaces also carry the ABSTRACT modifier under reflection, so they are excluded to
		// keep bold italic for abstract classes only.
		if (Modifier.isAbstract(klasse.getModifiers()) && !klasse.isInterface())
			klassenLabel.setFont(new Font("Helvetica", Font.BOLD | Font.ITALIC, schriftgroesse + 2));
		else
			klassenLabel.setFont(new Font("Helvetica", Font.BOLD, schriftgroesse + 2));
		klassenLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		headerFeld.add(klassenLabel);
		headerFeld.add(Box.createHorizontalGlue());
		inneresFeld.add(headerFeld);
		Box attributFeld = Box.createVerticalBox();
		attributFeld.setBorder(BorderFactory.createMatteBorder(0, 0, 2, 0, Color.black));
		attributFeld.setAlignmentX(Component.CENTER_ALIGNMENT);
		// A fill method returns false when it added no label, and the 10-pixel strut then keeps
		// the empty compartment from collapsing. A hidden section gets the same strut.
		if (einstellungen.attributeAnzeigen()) {
			if (!attributeHinzufuegen(attributFeld))
				attributFeld.add(Box.createVerticalStrut(10));
		} else
			attributFeld.add(Box.createVerticalStrut(10));
		attributFeld.add(Box.createHorizontalGlue());
		inneresFeld.add(attributFeld);
		Box methodenFeld = Box.createVerticalBox();

		methodenFeld.setAlignmentX(Component.CENTER_ALIGNMENT);
		// Constructors come first and methods follow in the same box with no rule between them,
		// and the constructor switch has no effect on the method list.
		if (einstellungen.konstruktorenAnzeigen()) {
			if (!konstruktorenHinzufuegen(methodenFeld))
				methodenFeld.add(Box.createVerticalStrut(10));
		} else
			methodenFeld.add(Box.createVerticalStrut(10));
		if (!methodenHinzufuegen(methodenFeld))
			methodenFeld.add(Box.createVerticalStrut(10));
		else
			methodenFeld.add(Box.createVerticalStrut(10));
		methodenFeld.add(Box.createHorizontalGlue());
		inneresFeld.add(methodenFeld);
		return inneresFeld;
	}

	/**
	 * Drops only private constructors when non-public display is off, so protected and
	 * package-private ones stay listed. Gives true if at least one label was added.
	 */
	private boolean konstruktorenHinzufuegen(Box methodenFeld) {
		Constructor[] konstruktoren = null;
		boolean wurdeHinzugefuegt = false;
		konstruktoren = klasse.getDeclaredConstructors();
		boolean sichtbarkeit = einstellungen.methodenSichtbarkeit();
		boolean privateMethoden = einstellungen.nichtPublicMethodenAnzeigen();
		boolean typenanzeigen = einstellungen.typenAnzeigen();
		boolean parameternamen = einstellungen.parameternamenAnzeigen();
		String stringausgabe = "";
		ImageIcon icon = null;
		for (int i = 0; i < konstruktoren.length; i++) {
			MethodenAufbereiter aufbereiter = new MethodenAufbereiter(konstruktoren[i], ctxtDatei());
			stringausgabe = "";
			if (!(privateMethoden == false && aufbereiter.sichtbarkeitGeben() == Modifier.PRIVATE)) {
				// With visibility display off, every entry gets the none icon.
				if (sichtbarkeit) {
					if (aufbereiter.sichtbarkeitGeben() == Modifier.PUBLIC) {
						icon = new ImageIcon(publicURL);
					} else if (aufbereiter.sichtbarkeitGeben() == Modifier.PRIVATE) {
						icon = new ImageIcon(privateURL);
					} else if (aufbereiter.sichtbarkeitGeben() == Modifier.PROTECTED) {
						icon = new ImageIcon(protectedURL);
					} else if (aufbereiter.sichtbarkeitGeben() == Integer.MAX_VALUE) {
						icon = new ImageIcon(noneURL);
					}
				} else {
					icon = new ImageIcon(noneURL);
				}

				// Constructor names are cut at the last dot, so "a.b.Foo" shows as "Foo", whereas
				// method names are used as returned.
				stringausgabe += zuschneiden(aufbereiter.methodenNamenGeben());
				stringausgabe += "(" + aufbereiter.parameterGeben(typenanzeigen, parameternamen) + ")";
				JLabel eintragLabel = new JLabel(stringausgabe, icon, SwingConstants.CENTER);
				eintragLabel.setFont(new Font("Helvetica", Font.PLAIN, schriftgroesse));
				eintragLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
				methodenFeld.add(eintragLabel);
				if (!aufbereiter.kommentarGeben().equals(""))
					eintragLabel.addMouseListener(new MausUeberAktion(kommentarfenster, aufbereiter.kommentarGeben()));
				wurdeHinzugefuegt = true;
			}
		}
		return wurdeHinzugefuegt;
	}

	/**
	 * Unlike the constructor filter, turning non-public display off keeps only public methods.
	 * Labels read name(parameters), with " : " and the return type added when types are shown.
	 */
	private boolean methodenHinzufuegen(Box methodenFeld) {
		Method[] methoden = null;
		boolean wurdeHinzugefuegt = false;
		// getDeclaredMethods lists only methods declared in this class, not inherited ones, and in
		// no particular order.
		methoden = klasse.getDeclaredMethods();
		boolean sichtbarkeit = einstellungen.methodenSichtbarkeit();
		boolean typenanzeigen = einstellungen.typenAnzeigen();
		boolean parameternamen = einstellungen.parameternamenAnzeigen();
		boolean nichtPublicMethodenAnzeigen = einstellungen.nichtPublicMethodenAnzeigen();
		String stringausgabe = "";
		ImageIcon icon = null;
		for (int i = 0; i < methoden.length; i++) {
			MethodenAufbereiter aufbereiter = new MethodenAufbereiter(methoden[i], ctxtDatei());
			stringausgabe = "";
			if (nichtPublicMethodenAnzeigen || aufbereiter.sichtbarkeitGeben() == Modifier.PUBLIC) {
				if (sichtbarkeit) {
					if (aufbereiter.sichtbarkeitGeben() == Modifier.PUBLIC) {
						icon = new ImageIcon(publicURL);
					} else if (aufbereiter.sichtbarkeitGeben() == Modifier.PRIVATE) {
						icon = new ImageIcon(privateURL);
					} else if (aufbereiter.sichtbarkeitGeben() == Modifier.PROTECTED) {
						icon = new ImageIcon(protectedURL);
					} else if (aufbereiter.sichtbarkeitGeben() == Integer.MAX_VALUE) {
						icon = new ImageIcon(noneURL);
					}
				} else {
					icon = new ImageIcon(noneURL);
				}
				stringausgabe += aufbereiter.methodenNamenGeben();
				stringausgabe += "(" + aufbereiter.parameterGeben(typenanzeigen, parameternamen) + ")";
				
				if ( typenanzeigen ) {
					stringausgabe += " : " + aufbereiter.rueckgabetypGeben(); 
				}
				
				Font schriftart;
				// Static members are underlined and abstract ones italic, and the static check
				// comes first.
				if (aufbereiter.istStatisch()) {
					schriftart = new Font("Helvetica", Font.PLAIN, schriftgroesse);
					// The map from getAttributes has a wildcard value type, so it is copied into a
					// HashMap that accepts put, and a new Font is built from that copy.
					Map<TextAttribute, ?> schriftattribute = schriftart.getAttributes();
					Map<TextAttribute, Object> attributeUnterstrichen = new HashMap<TextAttribute, Object>(schriftattribute);
					attributeUnterstrichen.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
					attributeUnterstrichen.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_LOW_ONE_PIXEL);
					schriftart = new Font(attributeUnterstrichen);
				} else if (aufbereiter.istAbstrakt()) {
					schriftart = new Font("Helvetica", Font.ITALIC, schriftgroesse);
				} else {
					schriftart = new Font("Helvetica", Font.PLAIN, schriftgroesse);
				}
				JLabel eintragLabel = new JLabel(stringausgabe, icon, SwingConstants.CENTER);
				eintragLabel.setFont(schriftart);
				eintragLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
				methodenFeld.add(eintragLabel);
				if (!aufbereiter.kommentarGeben().equals(""))
					eintragLabel.addMouseListener(new MausUeberAktion(kommentarfenster, aufbereiter.kommentarGeben()));
				wurdeHinzugefuegt = true;
			}
		}
		return wurdeHinzugefuegt;
	}

	/**
	 * When "all attributes" is off, only primitive-typed fields are listed and any other field
	 * sets nochMehrAttribute. Final fields appear only with constants on. The "..." row does not
	 * count toward the result, so the caller still adds its strut when that row stands alone.
	 */
	private boolean attributeHinzufuegen(Box attributFeld) {
		Field[] attribute = null;
		boolean wurdeHinzugefuegt = false;
		boolean nochMehrAttribute = false;
		boolean sichtbarkeit = einstellungen.attributeSichtbarkeit();
		boolean alleAnzeigen = einstellungen.attributeAlle();
		boolean typ = einstellungen.attributeTyp();
		boolean konstanten = einstellungen.konstantenAnzeigen();
		String stringausgabe = "";
		ImageIcon icon = null;
		attribute = klasse.getDeclaredFields();
		for (int i = 0; i < attribute.length; i++) {
			stringausgabe = "";
			AttributeAufbereiter aufbereiter = new AttributeAufbereiter(attribute[i]);
			// Only this branch sets nochMehrAttribute, so fields hidden by the constants filter
			// leave no marker.
			if (!alleAnzeigen && !aufbereiter.istPrimitiverTyp()) {
				nochMehrAttribute = true;
			} else {
				if (konstanten || !aufbereiter.istFinal()) {
					if (sichtbarkeit) {
						if (aufbereiter.sichtbarkeitGeben() == Modifier.PUBLIC) {
							icon = new ImageIcon(publicURL);
						} else if (aufbereiter.sichtbarkeitGeben() == Modifier.PRIVATE) {
							icon = new ImageIcon(privateURL);
						} else if (aufbereiter.sichtbarkeitGeben() == Modifier.PROTECTED) {
							icon = new ImageIcon(protectedURL);
						} else if (aufbereiter.sichtbarkeitGeben() == Integer.MAX_VALUE) {
							icon = new ImageIcon(noneURL);
						}
					} else {
						icon = new ImageIcon(noneURL);
					}
					stringausgabe += aufbereiter.attributNamenGeben();
					if (typ) {
						stringausgabe += " : " + aufbereiter.typGeben();
					}
					Font schriftart;
					if (aufbereiter.istStatisch()) {
						schriftart = new Font("Helvetica", Font.PLAIN, schriftgroesse);
						Map<TextAttribute, ?> schriftattribute = schriftart.getAttributes();
						Map<TextAttribute, Object> attributeUnterstrichen = new HashMap<TextAttribute, Object>(schriftattribute);
						attributeUnterstrichen.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
						attributeUnterstrichen.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_LOW_ONE_PIXEL);
						schriftart = new Font(attributeUnterstrichen);
					} else {
						schriftart = new Font("Helvetica", Font.PLAIN, schriftgroesse);
					}

					JLabel eintragLabel = new JLabel(stringausgabe, icon, SwingConstants.CENTER);
					eintragLabel.setFont(schriftart);
					eintragLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
					attributFeld.add(eintragLabel);
					wurdeHinzugefuegt = true;
				}
			}
		}

		// Added at most once, however many fields were hidden.
		if (nochMehrAttribute) {
			JLabel eintragLabel = new JLabel("...", new ImageIcon(noneURL), SwingConstants.CENTER);
			eintragLabel.setFont(new Font("Helvetica", Font.PLAIN, 12));
			eintragLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
			attributFeld.add(eintragLabel);
		}
		return wurdeHinzugefuegt;
	}
 
	/**
	 * Keeps the text after the last dot, so "java.util.List" gives "List" and "a.b.Foo$Bar" gives
	 * "Foo$Bar". A name without a dot stays whole, because lastIndexOf gives -1 and substring then
	 * starts at 0.
	 */
	private String zuschneiden(String objekttyp) {
		return objekttyp.substring(objekttyp.lastIndexOf('.') + 1);
	}

	/**
	 * Builds the absolute resource path of the .ctxt file next to the class file. For example,
	 * "a.b.Foo" maps to "/a/b/Foo.ctxt" and a nested "a.b.Foo$Bar" maps to "/a/b/Foo$Bar.ctxt".
	 * Gives null when the class has no such file, e.g. when it was compiled outside BlueJ.
	 */
	private URI ctxtDatei() {
		char trennzeichen = '/';
		String packetDateiname = klasse.getName().replace('.', trennzeichen);
		String dateipfad = trennzeichen + packetDateiname + ".ctxt";
		URI uri = null;
		// The leading slash makes getResource resolve from the classpath root instead of the
		// class's package.
		URL url = klasse.getResource(dateipfad);
		if (url == null)
			return null;
		try {
			uri = url.toURI();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		uri.normalize();
		return uri;
	}

	/**
	 * Appends the type variables in declaration order, separated by commas and without spaces, so
	 * a class declared with K and V shows as "Foo<K,V>".
	 */
	private String klassenname() {
		String returnString = zuschneiden(klasse.getName());
		Type[] typParameter = klasse.getTypeParameters();
		if (typParameter.length > 0) {
			returnString += "<" + typParameter[0];
			for (int i = 1; i < typParameter.length; i++)
				returnString += "," + typParameter[i];
			returnString += ">";
			return returnString;
		} else
			return returnString;
	}
}
