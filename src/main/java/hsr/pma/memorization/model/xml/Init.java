/*
 * Holds the session settings parsed from the Init element: localized titles and texts, timing
 * values, display flags, pooled randomization and optional joystick button labels. The constructor
 * fills them from the XML, and toXml writes them back. On a round trip, flags that are false are
 * omitted, and labels are written only when all four are present.
 */
package hsr.pma.memorization.model.xml;

import hsr.pma.Language;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jdom.Element;

public class Init implements Serializable {

    private static final long serialVersionUID = 1L;
    private Text instructionCommandTitle;
    private Text commandTitle;
    private Text commandText;
    private Text questionTitle;
    private Text questionText;
    /**
     * These initial values are replaced: interference and feedback time always come from the XML,
     * and testDelay falls back to feedbackTime.
     */
    private double interferenceTime = 1.5d;
    private double feedbackTime = 0.5d;
    private double testDelay = 0.5d;
    private boolean displayTimer = false;
    private boolean displayNextButton = true;
    private boolean randomOperation = false;
    private boolean randomizedPool = false;
    /**
     * Replaced by the exerciseCount attribute whenever a RandomizedPool element is present.
     */
    private int randomizedPoolExerciseCount = 10;
    Random random = new Random(System.currentTimeMillis());
    private final List<SimpleText> joystickLabels = new ArrayList<SimpleText>(); 

    public Init(Element el) {
        instructionCommandTitle = new Text(el.getChild(XML.INSTRUCTION_COMMAND_TITLE));
        commandTitle = new Text(el.getChild(XML.COMMAND_TITLE));
        commandText = new Text(el.getChild(XML.COMMAND_TEXT));
        questionTitle = new Text(el.getChild(XML.QUESTION_TITLE));
        questionText = new Text(el.getChild(XML.QUESTION_TEXT));
        // InterferenceTime and FeedbackTime are required: a missing element passes null to
        // parseDouble, which throws.
        interferenceTime = Double.parseDouble(el.getChildText(XML.INTERFERENCE_TIME));
        feedbackTime = Double.parseDouble(el.getChildText(XML.FEEDBACK_TIME));
        // Boolean.parseBoolean yields false for a missing element or for any text other than true,
        // ignoring case.
        displayTimer = Boolean.parseBoolean(el.getChildText(XML.DISPLAY_TIMER));
        displayNextButton = Boolean.parseBoolean(el.getChildText(XML.DISPLAY_NEXT_BUTTON));
        if (el.getChild(XML.RANDOM_OPERATION) != null) {
            randomOperation = Boolean.parseBoolean(el.getChildText(XML.RANDOM_OPERATION));
        }

        Element ex = el.getChild(XML.TEST_DELAY);
        if (ex != null) {
            testDelay = Double.parseDouble(ex.getText());
        }
        else {
            // Without a TestDelay element the delay equals the feedback time, so FeedbackTime 0.8
            // gives a delay of 0.8.
            testDelay = feedbackTime;
        }

        if (el.getChild("RandomizedPool") != null)
        {
            Element erp = el.getChild("RandomizedPool");
            randomizedPool = Boolean.parseBoolean(erp.getText());
            // The exerciseCount attribute is required here; a missing or non-numeric value makes
            // parseInt throw NumberFormatException.
            randomizedPoolExerciseCount = Integer.parseInt(erp.getAttributeValue("exerciseCount"));
        }
        
        Element jl = el.getChild(XML.JOYSTICK_LABELS);
        // When JoystickLabels is present, all four button children must exist; the labels are
        // stored in button order 1 to 4.
        if (jl != null) {
            joystickLabels.add(new SimpleText(jl.getChild(XML.BUTTON_1)));
            joystickLabels.add(new SimpleText(jl.getChild(XML.BUTTON_2)));
            joystickLabels.add(new SimpleText(jl.getChild(XML.BUTTON_3)));
            joystickLabels.add(new SimpleText(jl.getChild(XML.BUTTON_4)));
        }
    }

    /**
     * Joystick labels are SimpleText values with a single text, so the language setting does not
     * affect them.
     */
    public void setLanguage(Language language) {
        instructionCommandTitle.setLanguage(language);
        commandTitle.setLanguage(language);
        commandText.setLanguage(language);
        questionTitle.setLanguage(language);
        questionText.setLanguage(language);
    }

    public Text getInstructionCommandTitle() {
        return instructionCommandTitle;
    }

    public Text getCommandTitle() {
        return commandTitle;
    }

    public Text getCommandText() {
        return commandText;
    }

    public Text getQuestionTitle() {
        return questionTitle;
    }

    public Text getQuestionText() {
        return questionText;
    }

    public double getInterferenceTime() {
        return interferenceTime;
    }

    public double getFeedbackTime() {
        return feedbackTime;
    }

    public double getTestDelay() {
        return testDelay;
    }
    
    public boolean isDisplayTimer() {
        return displayTimer;
    }
    
    public boolean isDisplayNextButton() {
        return displayNextButton;
    }

    public boolean isRandomOperation() {
        return randomOperation;
    }

    public List<SimpleText> getJoystickLabels() {
        return joystickLabels;
    }

    public boolean isRandomizedPool() {
        return randomizedPool;
    }

    public int getRandomizedPoolExerciseCount() {
        return randomizedPoolExerciseCount;
    }

    public Element toXml() {
        Element el = new Element(XML.INIT);
        el.addContent(instructionCommandTitle.toXml(XML.INSTRUCTION_COMMAND_TITLE));
        el.addContent(commandTitle.toXml(XML.COMMAND_TITLE));
        el.addContent(commandText.toXml(XML.COMMAND_TEXT));
        el.addContent(questionTitle.toXml(XML.QUESTION_TITLE));
        el.addContent(questionText.toXml(XML.QUESTION_TEXT));
        // Labels are written only as a complete set of four, matching how the constructor reads
        // them.
        if (joystickLabels.size() == 4) {
            appendJoystickLabels(el);
        }

        Element eit = new Element(XML.INTERFERENCE_TIME);
        eit.setText(interferenceTime + "");
        el.addContent(eit);
        Element eft = new Element(XML.FEEDBACK_TIME);
        eft.setText(feedbackTime + "");
        el.addContent(eft);

        Element edt = new Element(XML.DISPLAY_TIMER);
        edt.setText(displayTimer + "");
        el.addContent(edt);

        Element ednb = new Element(XML.DISPLAY_NEXT_BUTTON);
        ednb.setText(displayNextButton + "");
        el.addContent(ednb);

        // RandomOperation is written only when true; when the file is read back, its absence
        // leaves the flag false.
        if (randomOperation) {
            Element ero = new Element(XML.RANDOM_OPERATION);
            ero.setText(randomOperation + "");
            el.addContent(ero);
        }

        // TestDelay is always written, so a reloaded file keeps the delay even when it came from
        // the feedback time fallback.
        Element edelt = new Element(XML.TEST_DELAY);
        edelt.setText(testDelay + "");
        el.addContent(edelt);

        // Written with the literal text true, since this element is only written when the flag is
        // set.
        if (randomizedPool)
        {
            Element erp = new Element("RandomizedPool");
            erp.setAttribute("exerciseCount", randomizedPoolExerciseCount+"");
            erp.setText("true");
            el.addContent(erp);
        }

        return el;
    }
    
    private void appendJoystickLabels(Element el) {
        Element ejl = new Element(XML.JOYSTICK_LABELS);
        ejl.addContent(joystickLabels.get(0).toXml(XML.BUTTON_1));
        ejl.addContent(joystickLabels.get(1).toXml(XML.BUTTON_2));
        ejl.addContent(joystickLabels.get(2).toXml(XML.BUTTON_3));
        ejl.addContent(joystickLabels.get(3).toXml(XML.BUTTON_4));
        el.addContent(ejl);
    }
}
