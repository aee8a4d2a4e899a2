/*
 * Localized text with one string per Language and a font size. getText returns the string for the
 * language chosen through setLanguage, German by default. Languages missing in the XML hold the
 * UNDEFINED marker, which toXml skips so absent translations stay absent.
 */
package hsr.pma.memorization.model.xml;

import hsr.pma.Language;
import hsr.pma.memorization.view.MemorizationLayouter;

import java.io.Serializable;
import java.util.Hashtable;

import org.jdom.Element;

public class Text implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A translation whose text is literally UNDEFINED is therefore also left out of toXml.
     */
    private static final String UNDEFINED = "UNDEFINED";
    protected Hashtable<Language, String> texts = new Hashtable<Language, String>();
    protected int fontSize = 100;
    private Language lang = Language.GERMAN;

    public Text() {
        for (Language lang : Language.values()) {
            texts.put(lang, UNDEFINED);
        }
    }

    public Text(Element el) {
        // The font size starts from the layouter's default for this element name, and a fontSize
        // attribute overrides it.
        fontSize = MemorizationLayouter.getFontSize(el.getName());
        String value = el.getAttributeValue(XML.FONT_SIZE);
        if (value != null) {
            fontSize = Integer.parseInt(value);
        }

        for (Language lang : Language.values()) {
            value = el.getChildText(lang.abbreviation);
            if (value != null) {
                texts.put(lang, value);
            }
            else {
                texts.put(lang, UNDEFINED);
            }
        }
    }

    public int getFontSize() {
        return fontSize;
    }

    public String getText() {
        return texts.get(lang);
    }

    public void setLanguage(Language lang) {
        this.lang = lang;
    }

    public Element toXml(String elementName) {
        Element el = new Element(elementName);
        int defaultFontSize = MemorizationLayouter.getFontSize(el.getName());
        // Writing the attribute only when it differs from the default for elementName keeps files
        // free of redundant sizes.
        if (fontSize != defaultFontSize) {
            el.setAttribute(XML.FONT_SIZE, fontSize + "");
        }
        // Languages are written in this fixed order, whatever order they were read in.
        appendTextElement(el, Language.GERMAN);
        appendTextElement(el, Language.FRENCH);
        appendTextElement(el, Language.ITALIAN);
        appendTextElement(el, Language.ENGLISH);
        return el;
    }

    private void appendTextElement(Element el, Language language) {
        if (texts.get(language).equals(UNDEFINED)) {
            return;
        }
        Element child = new Element(language.abbreviation);
        child.setText(texts.get(language));
        el.addContent(child);
    }
}
