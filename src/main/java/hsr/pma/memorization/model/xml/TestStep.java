/*
 * One question of a test sequence. It holds its Answer children in document order as SimpleText
 * values and writes them back in the same order.
 */
package hsr.pma.memorization.model.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class TestStep implements Serializable {
    
    private static final long serialVersionUID = 1L;
    private final List<SimpleText> answers = new ArrayList<SimpleText>();

    public TestStep(Element el) {
        // Children with other names are ignored, and a step with no Answer children has an empty
        // list.
        for (Object obj : el.getChildren(XML.ANSWER)) {
            answers.add(new SimpleText((Element)obj));
        }
    }

    public List<SimpleText> getAnswers() {
        return answers;
    }

    public Element toXml() {
        Element el = new Element(XML.TEST_STEP);
        for (SimpleText answer : answers) {
            el.addContent(answer.toXml(XML.ANSWER));
        }
        return el;
    }
}
