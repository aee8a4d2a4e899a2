/*
 * Single-language text with a font size, used here for answers, memory sequences and joystick
 * labels.
 */
package hsr.pma.memorization.model.xml;

import hsr.pma.memorization.view.MemorizationLayouter;

import java.io.Serializable;

import org.jdom.Element;

public class SimpleText implements Serializable {
    private static final long serialVersionUID = 1L;
    private String text = "";
    private int fontSize = 100;

    public SimpleText(Element el) {
        text = el.getText();
        // The layouter's default for this element name applies unless a fontSize attribute
        // overrides it.
        fontSize = MemorizationLayouter.getFontSize(el.getName());
        String fontSizeText = el.getAttributeValue(XML.FONT_SIZE);
        if  (fontSizeText != null) {
            fontSize = Integer.parseInt(fontSizeText);
        }
    }

    public String getText() {
        return text;
    }
    
    public int getFontSize() {
        return fontSize;
    }

    public Element toXml(String elementName) {
        Element el = new Element(elementName);
        int defaultFontSize = MemorizationLayouter.getFontSize(el.getName());
        // Only a size that differs from the default for the written element name is stored, so
        // default sizes are not written out.
        if (fontSize != defaultFontSize) {
            el.setAttribute(XML.FONT_SIZE, fontSize + "");
        }
        el.setText(text);
        return el;
    }
}
