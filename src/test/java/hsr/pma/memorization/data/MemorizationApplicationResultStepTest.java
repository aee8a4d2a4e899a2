/*
 * Checks the XML form of memorization results. A step with its answers must survive toXML and
 * fromXML, and an answer must also accept the older StartTime element. An answer with missing data
 * makes the whole step fail to load.
 */
package hsr.pma.memorization.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import hsr.pma.util.Time;

import org.jdom.Element;
import org.junit.Test;

public class MemorizationApplicationResultStepTest {

	@Test
	public void xmlRoundTripKeepsEveryAnswer() {
		MemorizationApplicationResultStep step = new MemorizationApplicationResultStep(2, "9PL2", new Time("10:00:00.000"));
		// The arguments, as read back below, are the correct flag, start time, reaction time,
		// correct character and given character.
		step.addResultAnswer(true, new Time("10:00:03.250"), 812, 'L', 'L');
		step.addResultAnswer(false, new Time("10:00:04.100"), 640, 'P', 'W');

		MemorizationApplicationResultStep back = MemorizationApplicationResultStep.fromXML(step.toXML());

		assertEquals(2, back.getDifficulty());
		assertEquals("9PL2", back.getMemorySequence());
		assertEquals("10:00:00.000", back.getStarted().toString());
		assertEquals(2, back.getResultAnswer().size());
		ResultAnswer wrong = back.getResultAnswer().get(1);
		assertEquals(false, wrong.isCorrect());
		assertEquals("10:00:04.100", wrong.getStarted().toString());
		assertEquals(640, wrong.getReactionTime());
		assertEquals('P', wrong.getCorrectAnswer());
		assertEquals('W', wrong.getGivenAnswer());
		assertEquals(true, back.getResultAnswer().get(0).isCorrect());
	}

	@Test
	public void answerReadsTheOlderStartTimeElement() {
		Element answer = new ResultAnswer(true, new Time(), 5, 'A', 'A').toXML();
		// The time attribute is replaced by the older form: a StartTime element whose text holds
		// the time and whose millis attribute holds the milliseconds, joined as 09:30:00.042.
		answer.removeAttribute("time");
		answer.addContent(new Element("StartTime").setText("09:30:00").setAttribute("millis", "042"));

		assertEquals("09:30:00.042", ResultAnswer.fromXML(answer).getStarted().toString());
	}

	@Test
	public void malformedAnswerThrows() {
		Element answer = new ResultAnswer(true, new Time(), 5, 'A', 'A').toXML();
		// Without ReactionTime the answer cannot be read, and the error reaches the caller of the
		// step's fromXML as a RuntimeException with a general message.
		answer.removeChild("ReactionTime");
		Element step = new MemorizationApplicationResultStep(1, "A", new Time()).toXML();
		step.addContent(answer);
		try {
			MemorizationApplicationResultStep.fromXML(step);
			fail("answer without reaction time read");
		} catch (RuntimeException e) {
			assertEquals("Fehler beim Einlesen der Resultate", e.getMessage());
		}
	}
}
