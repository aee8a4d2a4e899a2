package hsr.pma.memorization.data;

import hsr.pma.util.Time;

import java.io.Serializable;

import org.jdom.Attribute;
import org.jdom.Element;

/**
 * This class holds the result data of a particular answer inside a memorization step.
 * 
 */
public class ResultAnswer implements Serializable {
	private static final long serialVersionUID = -7450783590367706891L;
	private static final String RUNTIMEEXCEPTION_RESULT = "Fehler beim Einlesen der Resultate";
	private static final String XMLATTRIBUTE_ISCORRECT = "isCorrect";
	private static final String XMLELEMENT_ANSWER = "Answer";
	private static final String XMLELEMENT_CORRECTANSWER = "CorrectAnswer";
	private static final String XMLELEMENT_GIVENANSWER = "GivenAnswer";
	private static final String XMLELEMENT_REACTIONTIME = "ReactionTime";
	private static final String XMLELEMENT_STARTTIME = "StartTime";
	private static final String XMLATTRIBUTE_STARTTIME  = "time";
	
	// DATA
	private boolean isCorrect;
	private Time startTime;
	private long reactionTime;
	private char correctAnswer;
	private char givenAnswer;
	
	/**
	 * Constructor.
	 * 
	 * @param isCorrect true when the answer is correct
	 * @param startTime the time the user started answering
	 * @param reactionTime reaction time in ms
	 * @param correctAnswer the correct answer to this exercise
	 * @param givenAnswer the answer the user gave
	 */
	public ResultAnswer(boolean isCorrect, Time startTime, long reactionTime, char correctAnswer, char givenAnswer) {
		this.isCorrect = isCorrect;
		this.startTime = startTime;
		this.reactionTime = reactionTime;
		this.correctAnswer = correctAnswer;
		this.givenAnswer = givenAnswer;
	}
	
	/**
	 * Returns this answer as a JDOM <code>Element</code>
	 * 
	 * @return this answer as a JDOM element
	 */
	public Element toXML() {
		
		Element answer = new Element(XMLELEMENT_ANSWER);

		// startTime must be non-null; toXML always writes the start time as the time attribute.
		answer.setAttribute(XMLATTRIBUTE_STARTTIME, startTime.toString());
		answer.setAttribute(new Attribute(XMLATTRIBUTE_ISCORRECT, Boolean.toString(isCorrect)));


		Element timeElement = new Element(XMLELEMENT_REACTIONTIME);
		timeElement.setText(Long.toString(reactionTime));
		answer.addContent(timeElement);
		
		Element correctElement = new Element(XMLELEMENT_CORRECTANSWER);
		// Exactly one character is written; fromXML reads back only the first character.
		correctElement.setText(Character.toString(correctAnswer));
		answer.addContent(correctElement);
		
		Element givenElement = new Element(XMLELEMENT_GIVENANSWER);
		givenElement.setText(Character.toString(givenAnswer));
		answer.addContent(givenElement);
		
		return answer;
	}
	
	/**
	 * Creates an <code>ResultAnswer</code> object from a JDOM <code>Element</code>
	 * 
	 * @param element the JDOM element containing the necessary data
	 * @return a <code>ResultAnswer</code> object
	 * @throws RuntimeException if there is an error on parsing the answers.
	 */
	public static ResultAnswer fromXML(Element element) throws RuntimeException
	{
		try {
			// A StartTime child is also accepted: its text and its millis attribute are joined
			// with a dot before parsing.
			Time startTime = null;
			Element etime = element.getChild(XMLELEMENT_STARTTIME);
			if (etime != null) {
				String time = etime.getText();
				String millis = etime.getAttributeValue("millis");
				String x = time + "." + millis;
				startTime = new Time(x);
			}
			
			// A non-empty time attribute overrides the StartTime child; with neither present,
			// startTime stays null.
			String x = element.getAttributeValue(XMLATTRIBUTE_STARTTIME);
			if ((x != null) && (x.length() > 0)) startTime = new Time(x);
			
			// A missing attribute or any value other than "true" (ignoring case) yields false.
			boolean isCorrect = Boolean.parseBoolean(element.getAttributeValue(XMLATTRIBUTE_ISCORRECT));

			// ReactionTime is required; a missing or non-numeric value ends in the
			// RuntimeException below.
			long reactionTime = Long.parseLong(element.getChildText(XMLELEMENT_REACTIONTIME));
			// Empty answer text throws StringIndexOutOfBoundsException, which is also turned into
			// the RuntimeException.
			char correctAnswer = element.getChildText(XMLELEMENT_CORRECTANSWER).charAt(0);
			char givenAnswer = element.getChildText(XMLELEMENT_GIVENANSWER).charAt(0);
			
			return new ResultAnswer(isCorrect, startTime, reactionTime, correctAnswer, givenAnswer);
		}
		catch(Exception ex) {
			// The original exception is discarded; only the fixed message reaches the caller.
			throw new RuntimeException(RUNTIMEEXCEPTION_RESULT);
		}
	}

	/**
	 * Returns the correct answer to this exercise
	 * 
	 * @return the correct answer
	 */
	public char getCorrectAnswer() {
		return correctAnswer;
	}

	/**
	 * Returns the answer the user gave
	 * 
	 * @return the answer the user gave
	 */
	public char getGivenAnswer() {
		return givenAnswer;
	}

	/**
	 * Returns true when the given answer was correct
	 * 
	 * @return true when the given answer was correct, false otherwise
	 */
	public boolean isCorrect() {
		return isCorrect;
	}

	/**
	 * Returns the reaction time needed to answer this exercise
	 * 
	 * @return the reaction time
	 */
	public long getReactionTime() {
		return reactionTime;
	}

	/**
	 * Returns the time the user started to answer the exercise
	 * 
	 * @return the time the user started to answer the exercise
	 */
	public Time getStarted() {
		return startTime;
	}
}
