/*
 * A step that pairs a localized title with a localized text, read from and written to an
 * InstructionStep element.
 */
package hsr.pma.memorization.model.xml;

import org.jdom.Element;

public class InstructionStep implements Step {
    private static final long serialVersionUID = 1L;
    private Text title = new Text();
    private Text text = new Text();
    
    /**
     * Both texts stay at their defaults: every language is UNDEFINED and the font size is 100.
     */
    public InstructionStep() {
    }

    public InstructionStep(Element el) {
        title = new Text(el.getChild(XML.TITLE));
        text = new Text(el.getChild(XML.TEXT));
    }

    public Text getTitle() {
        return title;
    }

    public Text getText() {
        return text;
    }

    @Override
    public Element toXml() {
        Element el = new Element(XML.INSTRUCTION_STEP);
        el.addContent(title.toXml(XML.TITLE));
        el.addContent(text.toXml(XML.TEXT));
        return el;
    }
    
}
