/*
 * Parses one Test element into an ordered list of InstructionStep and TestSequence steps, ignoring
 * other children. toXml writes the steps back in that order under a Test element, so ignored
 * children are lost on a round trip.
 */
package hsr.pma.memorization.model.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class Test implements Serializable {
    private static final long serialVersionUID = 1L;
    private final List<Step> steps = new ArrayList<Step>();

    public Test(Element el) {
        for (Object obj : el.getChildren()) {
            Element child = (Element)obj;
            if (child.getName().equals(XML.INSTRUCTION_STEP)) {
                steps.add(new InstructionStep(child));
            }
            else if (child.getName().equals(XML.TEST_SEQUENCE)) {
                steps.add(new TestSequence(child));
            }
        }
    }

    public List<Step> getSteps() {
        return steps;
    }

    public Element toXml() {
        Element el = new Element(XML.TEST);
        for (Step step : steps) {
            el.addContent(step.toXml());
        }
        return el;
    }
    
}
