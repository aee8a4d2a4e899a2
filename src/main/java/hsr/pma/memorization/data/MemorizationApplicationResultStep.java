package hsr.pma.memorization.data;

import hsr.pma.app.ResultStep;
import hsr.pma.util.Time;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

/**
 * This class holds the result data of a memorization step.
 * 
 */
public class MemorizationApplicationResultStep extends ResultStep {

	private static final long serialVersionUID = -3361033925335795643L;
	/**
	 * Must equal the fully qualified name of this class; getClassName returns it unchanged.
	 */
	public static final String CLASS_NAME = "hsr.pma.memorization.data.MemorizationApplicationResultStep";
	private static final String RUNTIMEEXCEPTION_RESULT = "Fehler beim Einlesen der Resultate";

	/**
	 * Difficulty is read from this attribute or from the Difficulty child, but toXML writes only
	 * the child element.
	 */
	private static final String XMLATTRIBUTE_DIFFICULTY = "difficulty";
	private static final String XMLELEMENT_DIFFICULTY = "Difficulty";
	private static final String XMLELEMENT_ANSWER = "Answer";
	private static final String XMLELEMENT_MEMORYSEQUENCE = "MemorySequence";
	/**
	 * The step's start time is written to and read from this attribute on the root element.
	 */
	private static final String XMLATTRIBUTE_STARTTIME  = "time";
	
	// DATA
	public final int difficulty;
	public final String memorySequence;
	private ArrayList<ResultAnswer> resultAnswer;

	/**
	 * Constructor.
	 * 
	 * @param difficulty the difficulty
	 * @param memorySequence the memory sequence
	 * @param started the time this step has been started
	 */
	public MemorizationApplicationResultStep(int difficulty, String memorySequence, Time started) {
		this.difficulty = difficulty;
		this.memorySequence = memorySequence;
		this.started = started;
		// Every step starts with an empty answer list; answers are appended in the order they
		// arrive.
		resultAnswer = new ArrayList<ResultAnswer>();
	}
	
	/**
	 * Adds the answers represented by a list of JDOM <code>Element</code>s to the internal answer list.
	 * 
	 * @param answers a list of JDOM <code>Element</code>s
	 * 
	 * @throws RuntimeException if there is an error on parsing the answers.
	 */
	private void addListAnswers(List<Element> answers) throws RuntimeException {
		// Document order is kept, and a failing answer aborts the whole loop with ResultAnswer's
		// RuntimeException.
		for(Element answer: answers) {
			ResultAnswer newAnswer = ResultAnswer.fromXML(answer); 
			resultAnswer.add(newAnswer);
		}
	}
	
	/**
	 * Adds a <code>ResultAnswer</code> object to the internal list
	 * 
	 * @param isCorrect true when the answer is correct
	 * @param startTime The time the user started answering
	 * @param reactionTime reaction time in ms
	 * @param correctAnswer the correct answer to this exercise
	 * @param givenAnswer the answer the user gave
	 */
	public void addResultAnswer(boolean isCorrect, Time startTime, long reactionTime, char correctAnswer, char givenAnswer) {
		ResultAnswer newAnswer = new ResultAnswer(isCorrect, startTime, reactionTime, correctAnswer, givenAnswer);
		resultAnswer.add(newAnswer);
	}

	/**
	 * Inherited method from <code>ResultStep</code>
	 */
	@Override
	public String getClassName() {
		return CLASS_NAME;
	}

	/**
	 * Inherited method from <code>ResultStep</code>
	 */
	@Override
	public Element toXML() {
		
		Element el = new Element("ResultStep");

		// started must be non-null; its toString output is what fromXML later passes to new
		// Time(String).
		el.setAttribute(MemorizationApplicationResultStep.XMLATTRIBUTE_STARTTIME, this.started.toString());

		Element edifficulty = new Element(MemorizationApplicationResultStep.XMLELEMENT_DIFFICULTY);
		edifficulty.setText(Integer.toString(difficulty));
		el.addContent(edifficulty);
		
		Element memorySequenceElement = new Element(MemorizationApplicationResultStep.XMLELEMENT_MEMORYSEQUENCE);
		memorySequenceElement.setText(memorySequence);
		// The length attribute is written for readers of the XML only; fromXML never reads it
		// back.
		memorySequenceElement.setAttribute("length", memorySequence.length()+"");
		el.addContent(memorySequenceElement);
		
		for (ResultAnswer resultAnswerElement : resultAnswer) {
			el.addContent(resultAnswerElement.toXML());
		}
		return el; // Return the root element
	}

	/**
	 * Creates a <code>MemorizationApplicationResultStep</code> from a JDOM <code>Element</code>
	 * 
	 * @param element the JDOM element containing the necessary data
	 * @return the result step
	 * @throws RuntimeException if there is an error on parsing the element.
	 */
	public static MemorizationApplicationResultStep fromXML(Element element) {
		try {
			// A missing or empty time attribute leaves a freshly constructed Time instead of
			// failing.
			Time started = new Time(); 
			String x = element.getAttributeValue(XMLATTRIBUTE_STARTTIME);
			if ((x != null) && (x.length() > 0)) started = new Time(x);
			int difficulty = 0;
			// The child element overrides the attribute, e.g. attribute "3" and child "5" give 5;
			// with neither present, difficulty stays 0.
			x = element.getAttributeValue(XMLATTRIBUTE_DIFFICULTY);
			if ((x != null) && (x.length() > 0)) difficulty = Integer.parseInt(x);
			x = element.getChildText(XMLELEMENT_DIFFICULTY);
			if ((x != null) && (x.length() > 0)) difficulty = Integer.parseInt(x);
			
			// This is null when the MemorySequence child is missing.
			String memorySequence = element.getChildText(XMLELEMENT_MEMORYSEQUENCE);
			
			MemorizationApplicationResultStep step = new MemorizationApplicationResultStep(difficulty,memorySequence,started);
			step.addListAnswers(element.getChildren(XMLELEMENT_ANSWER));
			return step;
		}
		catch(Exception ex)  {
			ex.printStackTrace();
			throw new RuntimeException(RUNTIMEEXCEPTION_RESULT);
		}
	}
	
	/**
	 * Returns the difficulty of this test step
	 * 
	 * @return the test step difficulty
	 */
	public int getDifficulty() {
		return difficulty;
	}

	/**
	 * Returns the memory sequence
	 * 
	 * @return the memory sequence
	 */
	public String getMemorySequence() {
		return memorySequence;
	}

	/**
	 * Returns the list with all answers 
	 * 
	 * @return the list with all answers
	 */
	public ArrayList<ResultAnswer> getResultAnswer() {
		// Returns the internal list itself, so callers see answers added later and their changes
		// affect this step.
		return resultAnswer;
	}
}
