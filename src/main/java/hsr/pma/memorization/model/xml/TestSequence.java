/*
 * A memory exercise: a sequence to memorize, how long it is shown, a difficulty level and the test
 * steps whose answers follow it. StepRandomizer groups sequences by this difficulty when it
 * shuffles them.
 */
package hsr.pma.memorization.model.xml;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class TestSequence implements Step {
    
    private static final long serialVersionUID = 1L;
    private int difficulty = 1;
    private SimpleText sequence;
    private double duration = 6d;
    private List<TestStep> steps = new ArrayList<TestStep>();

    public TestSequence(Element el) {
        // The difficulty attribute and the DisplayDuration element are required. Missing values
        // make the parse calls throw, so the field initializers never survive construction.
        difficulty = Integer.parseInt(el.getAttributeValue(XML.DIFFICULTY));
        sequence = new SimpleText(el.getChild(XML.MEMORY_SEQUENCE));
        duration = Double.parseDouble(el.getChildText(XML.DISPLAY_DURATION));
        for (Object obj : el.getChildren(XML.TEST_STEP)) {
            steps.add(new TestStep((Element)obj));
        }
    }

    public int getDifficulty() {
        return difficulty;
    }
    
    public SimpleText getSequence() {
        return sequence;
    }

    public double getDuration() {
        return duration;
    }

    public List<TestStep> getSteps() {
        return steps;
    }

    @Override
    public Element toXml() {
        Element el = new Element(XML.TEST_SEQUENCE);
        el.setAttribute(XML.DIFFICULTY, difficulty + "");
        el.addContent(sequence.toXml(XML.MEMORY_SEQUENCE));
        Element ed = new Element(XML.DISPLAY_DURATION);
        // Written through double concatenation, so a duration of 6 becomes 6.0.
        ed.setText(duration + "");
        el.addContent(ed);
        for (TestStep ts : steps) {
            el.addContent(ts.toXml());
        }
        return el;
    }
    
}
