/*
 * Checks StepRandomizer on one instruction step followed by five sequences of difficulty 1, 2, 1,
 * 2, 1. Shuffling must keep each position's difficulty. Pooling must keep the instruction first
 * and pick the asked number of distinct sequences.
 */
package hsr.pma.memorization.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import hsr.pma.memorization.model.xml.InstructionStep;
import hsr.pma.memorization.model.xml.Step;
import hsr.pma.memorization.model.xml.TestSequence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.jdom.Element;
import org.junit.Test;

public class StepRandomizerTest {

	/**
	 * Builds a TestSequence from the XML element its constructor reads: the difficulty attribute,
	 * the memory sequence and the display duration.
	 */
	private static TestSequence seq(int difficulty, String memory) {
		Element el = new Element("TestSequence");
		el.setAttribute("difficulty", "" + difficulty);
		el.addContent(new Element("MemorySequence").setText(memory));
		el.addContent(new Element("DisplayDuration").setText("3"));
		return new TestSequence(el);
	}

	private final InstructionStep info = new InstructionStep();
	private final List<Step> steps = Arrays.<Step>asList(info, seq(1, "A"), seq(2, "B"), seq(1, "C"),
			seq(2, "D"), seq(1, "E"));

	@Test
	public void randomOperationKeepsEachPositionsDifficulty() {
		List<Step> result = new StepRandomizer().randomizeSteps(steps);

		assertEquals(steps.size(), result.size());
		assertSame(info, result.get(0));
		// Position 0 is the instruction step, so difficulties are compared from 1 on; the set
		// comparison then shows that no step was lost or duplicated.
		for (int i = 1; i < steps.size(); i++) {
			assertEquals(((TestSequence) steps.get(i)).getDifficulty(), ((TestSequence) result.get(i)).getDifficulty());
		}
		assertEquals(new HashSet<Step>(steps), new HashSet<Step>(result));
	}

	@Test
	public void randomizedPoolKeepsExerciseCountSequences() {
		// A copy is passed because Arrays.asList gives a fixed-size list held by the field; the
		// result is the instruction step plus two sequences, 3 in all.
		List<Step> result = new StepRandomizer().randomizeStepsPooled(new ArrayList<Step>(steps), 2);

		assertEquals(3, result.size());
		assertSame(info, result.get(0));
		assertNotSame(result.get(1), result.get(2));
		assertTrue(steps.containsAll(result));
	}
}
