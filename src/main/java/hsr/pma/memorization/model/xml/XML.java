/*
 * Names of the XML elements and attributes of a memorization configuration. Every constructor that
 * parses an element and every toXml that writes it use these names, so reading and writing share
 * one spelling. Changing a value changes the file format, and older files no longer match for that
 * part. The per-language children of a Text are not listed here; they use each Language's
 * abbreviation.
 */
package hsr.pma.memorization.model.xml;

public class XML {

    public static final String CONFIGURATION = "Configuration";
    public static final String INIT = "Init";
    public static final String INSTRUCTION_COMMAND_TITLE = "InstructionCommandTitle";
    public static final String COMMAND_TITLE = "CommandTitle";
    public static final String COMMAND_TEXT = "CommandText";
    public static final String QUESTION_TITLE = "QuestionTitle";
    public static final String QUESTION_TEXT = "QuestionText";
    public static final String JOYSTICK_LABELS = "JoystickLabels";
    public static final String BUTTON_1 = "Button1";
    public static final String BUTTON_2 = "Button2";
    public static final String BUTTON_3 = "Button3";
    public static final String BUTTON_4 = "Button4";
    public static final String LANGUAGE = "Language";
    public static final String INTERFERENCE_TIME = "InterferenceTime";
    public static final String FEEDBACK_TIME = "FeedbackTime";
    public static final String DISPLAY_TIMER = "DisplayTimer";
    public static final String DISPLAY_NEXT_BUTTON = "DisplayNextButton";
    public static final String RANDOM_OPERATION = "RandomOperation";
    public static final String INSTRUCTION = "Instruction";
    public static final String INSTRUCTION_STEP = "InstructionStep";
    public static final String TITLE = "Title";
    public static final String TEXT = "Text";
    /**
     * FONT_SIZE and DIFFICULTY name attributes, read with getAttributeValue and written with
     * setAttribute, unlike the capitalized element names.
     */
    public static final String FONT_SIZE = "fontSize";
    public static final String TEST_SEQUENCE = "TestSequence";
    public static final String MEMORY_SEQUENCE = "MemorySequence";
    public static final String DISPLAY_DURATION = "DisplayDuration";
    public static final String TEST_STEP = "TestStep";
    public static final String ANSWER = "Answer";
    public static final String TEST = "Test";
    /**
     * Must hold an integer on every TestSequence, since its constructor parses it without a
     * fallback.
     */
    public static final String DIFFICULTY = "difficulty";
    public static final String TEST_DELAY = "TestDelay";
}
