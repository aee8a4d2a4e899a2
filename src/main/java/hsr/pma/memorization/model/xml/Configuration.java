/*
 * Root of a memorization setup read from a JDOM element: one Init, one Instruction and any number
 * of Test elements in document order. testIndex selects which test getTest returns, and toXml
 * writes the parts back in that same order.
 */
package hsr.pma.memorization.model.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class Configuration implements Serializable {
    private static final long serialVersionUID = 1L;
    private Init init;
    private Instruction instruction;
    private List<Test> tests = new ArrayList<Test>();
    private int testIndex = 0;

    public Configuration(Element el) {
        init = new Init(el.getChild(XML.INIT));
        instruction = new Instruction(el.getChild(XML.INSTRUCTION));
        for (Object obj : el.getChildren(XML.TEST)) {
            tests.add(new Test((Element)obj));
        }
    }

    public Init getInit() {
        return init;
    }

    public Instruction getInstruction() {
        return instruction;
    }

    public int getTestCount() {
        return tests.size();
    }

    public void setTestIndex(int testIndex) {
        this.testIndex = testIndex;
    }

    /**
     * Throws when there are no tests, or when testIndex is out of range, since setTestIndex does
     * not check it.
     */
    public Test getTest() {
        return tests.get(testIndex);
    }

    public Element toXml() {
        Element el = new Element(XML.CONFIGURATION);
        el.addContent(init.toXml());
        el.addContent(instruction.toXml());
        for (Test test : tests) {
            el.addContent(test.toXml());
        }
        return el;
    }
    
}
