/*
 * Checks how ResultScreen counts right answers from the result steps of different test
 * applications, which are told apart by class name. Each test adds steps, calls evaluate and reads
 * the text and the percentage. The German text is set to {1}/{0}, so it shows correct answers over
 * all answers.
 */
package hsr.pma.standalone.model;

import static org.junit.Assert.assertEquals;

import hsr.pma.Language;
import hsr.pma.app.ResultStep;
import hsr.pma.memorization.data.MemorizationApplicationResultStep;
import hsr.pma.util.Time;

import org.jdom.Element;
import org.junit.Before;
import org.junit.Test;

public class ResultScreenTest {

	/** A result step of another test application, given as its XML. */
	static class OtherStep extends ResultStep {
		private static final long serialVersionUID = 1L;
		private final String className;
		private final Element xml;

		OtherStep(String className, Element xml) {
			this.className = className;
			this.xml = xml;
		}

		public Element toXML() {
			return (Element) xml.clone();
		}

		public String getClassName() {
			return className;
		}
	}

	private ResultScreen screen;

	@Before
	public void setUp() {
		screen = new Standalone().getResultScreen();
		screen.getText().setText("{1}/{0}", Language.GERMAN);
	}

	private String evaluated() {
		screen.evaluate();
		return screen.getResult() + " " + screen.getResultPercent() + "%";
	}

	@Test
	public void memorizationCountsEveryAnswer() {
		MemorizationApplicationResultStep one = new MemorizationApplicationResultStep(1, "AB", new Time());
		one.addResultAnswer(true, new Time(), 10, 'A', 'A');
		one.addResultAnswer(false, new Time(), 10, 'B', 'C');
		MemorizationApplicationResultStep two = new MemorizationApplicationResultStep(1, "D", new Time());
		two.addResultAnswer(true, new Time(), 10, 'D', 'D');
		screen.addStep(one);
		screen.addStep(two);
		// Every answer counts: 2 of 3 are correct, and 2 / 3 = 66.7 %, shown rounded as 67.
		assertEquals("2/3 67%", evaluated());
	}

	@Test
	public void isCorrectStepsCountOneAnswerEach() {
		String name = "hsr.pma.testapp.questionary.pd.QuestionaryResultStep";
		screen.addStep(new OtherStep(name, new Element("ResultStep").setAttribute("isCorrect", "true")));
		screen.addStep(new OtherStep(name, new Element("ResultStep").setAttribute("isCorrect", "false")));
		assertEquals("1/2 50%", evaluated());
	}

	@Test
	public void selectiveAttentionCountsHitsAndCorrectRejections() {
		Element xml = new Element("Result");
		// Hit and CorrectRejection count as right and Miss and FalseAlarm as wrong, giving 2 of 4.
		for (String type : new String[] { "Hit", "Miss", "CorrectRejection", "FalseAlarm" }) {
			xml.addContent(new Element("Step").addContent(new Element("Type").setText(type)));
		}
		screen.addStep(new OtherStep("hsr.pma.testapp.selectiveAttention.pd.Result", xml));
		assertEquals("2/4 50%", evaluated());
	}

	@Test
	public void unknownStepsCountNothing() {
		// An unknown class name adds no answers, and 0 of 0 gives 0 % rather than a division
		// error.
		screen.addStep(new OtherStep("some.other.Step", new Element("ResultStep").setAttribute("isCorrect", "true")));
		assertEquals("0/0 0%", evaluated());
	}
}
