/*
 * Localized button text with a font size. It is parsed from, and written to, a JDOM element that
 * has one child per language abbreviation.
 */
package hsr.pma.standalone.model;

import hsr.pma.Language;

import org.jdom.Element;

public class Button extends Text
{
	protected static final int DEFAULT_FONT_SIZE = 70;

	public Button()
	{
	}

	public Button(Element el)
	{
		this();

		// fontSize falls back to 70 when the attribute is absent; a non-numeric value throws
		// NumberFormatException.
		String x = el.getAttributeValue("fontSize");
		if (x != null) {
			fontSize = Integer.parseInt(x);
		}
		else {
			fontSize = DEFAULT_FONT_SIZE;
		}

		for (Language lang : Language.values()) {
			x = el.getChildText(lang.abbreviation);
			if (x != null) {
				texts.put(lang, x);
			}
			else {
				// Missing languages get the marker UNDEFINED, which toXml skips, so a
				// read-then-write cycle leaves them out again.
				texts.put(lang, "UNDEFINED");
			}
		}
	}

	public Element toXml(String elementName)
	{
		Element el = new Element(elementName);
		// A size of 70 is left out of the output and comes back as the default on reading.
		if (fontSize != DEFAULT_FONT_SIZE) {
			el.setAttribute("fontSize", "" + fontSize);
		}

		for (Language l : Language.values()) {
			String text = texts.get(l);
			if (text == null || text.equals("UNDEFINED")) {
				continue;
			}
			Element x = new Element(l.abbreviation);
			x.setText(text);
			el.addContent(x);
		}
		
		return el;
	}
}
