/*
 * Localized text with a font size, keeping one string per Language and returning the one for the
 * currently selected language. Reading and writing use the same default-size rule, 130 for Title
 * elements and 100 otherwise, so a default size is left out of the XML and restored on reading.
 */
package hsr.pma.standalone.model;

import hsr.pma.Language;

import java.util.Hashtable;

import org.jdom.Element;

public class Text {

	private static final int DEFAULT_FONT_SIZE_TITLE = 130;
	private static final int DEFAULT_FONT_SIZE_TEXT = 100;
	
	protected Hashtable<Language, String> texts = new Hashtable<Language, String>();
	protected int fontSize = DEFAULT_FONT_SIZE_TEXT;
	protected Language lang = Language.GERMAN;

	public Text() {
	}
	
	public Text(Element el) {
		this();
		
		// A fontSize attribute takes precedence; otherwise the default depends on whether the
		// element is named Title.
		final String x = el.getAttributeValue(XML.FONTSIZE);
		if (x != null)
			fontSize = Integer.parseInt(x);
		else
			// set default font size
			if (el.getName().equals(XML.TITLE))
				fontSize = DEFAULT_FONT_SIZE_TITLE;
			else
				fontSize = DEFAULT_FONT_SIZE_TEXT;

		// Each language's text comes from a child element named by its abbreviation; languages
		// without such a child get no entry.
		for (Language lang : Language.values()) {
			String x2 = el.getChildText(lang.abbreviation);
			if (x2 != null)
				texts.put(lang, x2);
		}
	}
	
	public int getFontSize() {
		return fontSize;
	}
	
	public void setLanguage(Language lang) {
		this.lang = lang;
	}

	/**
	 * Falls back to an empty string when no text exists for the selected language, so callers
	 * never receive null.
	 */
	public String getText() {
		String x = texts.get(lang);
		if (x == null)
			x = "";
		return x;
	}
	
	/**
	 * A null text is ignored, since Hashtable does not accept null values.
	 */
	public void setText(String text, Language lang) {
		if (text == null)
			return;
		texts.put(lang, text);
	}
	
	public Element toXml(String elementName) {
		Element el = new Element(elementName);
		
		int defaultFontSize = DEFAULT_FONT_SIZE_TEXT;
		if (elementName.equals(XML.TITLE))
			defaultFontSize = DEFAULT_FONT_SIZE_TITLE;
		
		// For example, a Title of size 130 gets no attribute, while a Text of size 130 gets
		// fontSize="130".
		if (fontSize != defaultFontSize) {
			el.setAttribute(XML.FONTSIZE, fontSize+"");
		}
		
		for (Language l : Language.values()) {
			if (texts.get(l) == null)
				continue;
			Element ex = new Element(l.abbreviation);
			ex.setText(texts.get(l));
			el.addContent(ex);
		}
		
		return el;
	}
	
}
