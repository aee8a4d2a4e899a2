/*
 * Runs the memorization application from test/standaloneRuntime/config.xml on its own panel,
 * without the standalone controller. It covers creation from XML, the XML file round trip,
 * stopping in the middle of a question, and resuming by failover. Each load builds a fresh
 * application and panel and collects the result steps it reports through its observer into saved,
 * which the tests then inspect. Swing calls go through the event thread via the fixture helpers.
 */
package hsr.pma.memorization.controller;

import static hsr.pma.standalone.pd.StandaloneFixture.click;
import static hsr.pma.standalone.pd.StandaloneFixture.onEdt;
import static hsr.pma.standalone.pd.StandaloneFixture.slide;
import static hsr.pma.standalone.pd.StandaloneFixture.waitForButton;
import static hsr.pma.standalone.pd.StandaloneFixture.waitForSlide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import hsr.pma.app.DefaultTestApplication;
import hsr.pma.app.IResultStep;
import hsr.pma.app.ITestApplication;
import hsr.pma.app.ITestApplication.State;
import hsr.pma.app.view.ObserverArg;
import hsr.pma.memorization.data.MemorizationApplicationResultStep;
import hsr.pma.memorization.view.EmptySlidePanel;
import hsr.pma.memorization.view.SequenceSlidePanel;
import hsr.pma.util.Time;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MemorizationApplicationTest {

	private static final File CONFIG = new File("test/standaloneRuntime/config.xml");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private JPanel panel;
	/**
	 * Filled by the observer from load; there is one list per test, since JUnit creates a new
	 * instance for each test method.
	 */
	private final List<IResultStep> saved = new ArrayList<IResultStep>();

	/**
	 * Replaces panel on every call, so later helpers such as shownSequence read the most recently
	 * loaded application.
	 */
	private ITestApplication load() throws Exception {
		final ITestApplication app = DefaultTestApplication.fromFile(CONFIG);
		panel = new JPanel();
		panel.setSize(800, 500);
		onEdt(() -> app.setPanel(panel));
		// Only result-step notifications are kept; other observer commands are ignored.
		app.addObserver((o, arg) -> {
			ObserverArg oa = (ObserverArg) arg;
			if (oa.cmd == ITestApplication.OBS_SAVE_RESULT_STEP) {
				saved.add((IResultStep) oa.obj);
			}
		});
		return app;
	}

	private static Element root() throws Exception {
		return new SAXBuilder().build(CONFIG).getRootElement();
	}

	private static String xml(ITestApplication app) {
		return new XMLOutputter().outputString(app.toXML());
	}

	/** The memory sequence that the shown sequence slide displays. */
	private String shownSequence() throws Exception {
		Container seq = waitForSlide(panel, SequenceSlidePanel.class);
		for (Component c : seq.getComponents()) {
			if (c instanceof JLabel && ((JLabel) c).getText().matches("[0-9A-Z]{3,4}")) {
				return ((JLabel) c).getText();
			}
		}
		return null;
	}

	@Test
	public void fromXMLsCreatesTheClassNamedAndRefusesBadElements() throws Exception {
		// The root element names the class to create, which must come out as
		// MemorizationApplication.
		ITestApplication app = DefaultTestApplication.fromXMLs(root());
		assertTrue(app instanceof MemorizationApplication);
		assertEquals("MEM", app.getAbbreviation());
		assertEquals(2, app.getTestCount());

		try {
			DefaultTestApplication.fromXMLs(new Element("Application"));
			fail("wrong root element taken");
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("wrong Element"));
		}
		Element noName = root();
		// Only the Name child is removed, so the error must come from that check and not from the
		// root element name.
		noName.removeChild("Name");
		try {
			DefaultTestApplication.fromXMLs(noName);
			fail("missing Name taken");
		} catch (RuntimeException e) {
			assertEquals("Element <Name> fehlt.", e.getMessage());
		}
	}

	@Test
	public void toFileThenFromFileKeepsTheConfiguration() throws Exception {
		ITestApplication app = DefaultTestApplication.fromFile(CONFIG);
		File file = tmp.newFile("copy.xml");
		app.toFile(file);
		ITestApplication back = DefaultTestApplication.fromFile(file);
		// Comparing the XML strings checks every setting at once; the sequence check below guards
		// against both sides being equally empty.
		assertEquals(xml(app), xml(back));
		assertTrue(xml(back).contains("<MemorySequence>9PL2</MemorySequence>"));
	}

	@Test
	public void stopTestDuringAQuestionKeepsThePartialStep() throws Exception {
		final ITestApplication app = load();
		onEdt(() -> app.startTest(0));
		// One answer is given to the first sequence, R4T, before the test is stopped in the middle
		// of the question.
		click(waitForButton(panel, "4"), "4");
		onEdt(app::stopTest);

		assertEquals(State.ENDED, app.getState());
		// Stopping saves the partial step with just that one answer and leaves an empty slide.
		assertEquals(1, saved.size());
		MemorizationApplicationResultStep step = (MemorizationApplicationResultStep) saved.get(0);
		assertEquals("R4T", step.getMemorySequence());
		assertEquals(1, step.getResultAnswer().size());
		assertTrue(slide(panel) instanceof EmptySlidePanel);
	}

	@Test
	public void failoverResumesAfterTheSavedSteps() throws Exception {
		final ITestApplication app = load();
		onEdt(() -> app.startTest(0));
		onEdt(app::stopTest);
		ArrayList<IResultStep> steps = new ArrayList<IResultStep>();
		// One saved step for R4T means failover resumes at the next sequence, 9PL2.
		steps.add(new MemorizationApplicationResultStep(1, "R4T", new Time()));
		app.setResultSteps(steps);
		onEdt(app::startFailover);
		assertEquals(State.TESTING, app.getState());
		assertEquals("9PL2", shownSequence());
		onEdt(app::stopTest);

		final ITestApplication fresh = load();
		// With no saved steps, failover starts from the first sequence, R4T.
		fresh.setResultSteps(new ArrayList<IResultStep>());
		onEdt(fresh::startFailover);
		assertEquals(State.TESTING, fresh.getState());
		assertEquals("R4T", shownSequence());
		onEdt(fresh::stopTest);

		final ITestApplication resumed = load();
		// The same saved step on a newly loaded application again resumes at 9PL2, so the resume
		// point comes from the steps and not from an earlier run.
		resumed.setResultSteps(steps);
		onEdt(resumed::startFailover);
		assertEquals(State.TESTING, resumed.getState());
		assertEquals("9PL2", shownSequence());
		onEdt(resumed::stopTest);
	}
}
