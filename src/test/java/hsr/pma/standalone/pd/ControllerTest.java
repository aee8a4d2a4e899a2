/*
 * Exercises the standalone Controller from the shared fixture: loading the runtime files, the
 * order of screens, full instruction and test runs through the memorization slides, and the end
 * screen followed by System.exit. The controller and its panel are one instance for the whole JVM,
 * so tests that change screen visibility restore it in finally blocks. Screen changes are read
 * from the fixture's list of shown screens. Clicks and checks run on the event thread.
 */
package hsr.pma.standalone.pd;

import static hsr.pma.standalone.pd.StandaloneFixture.click;
import static hsr.pma.standalone.pd.StandaloneFixture.lastScreen;
import static hsr.pma.standalone.pd.StandaloneFixture.onEdt;
import static hsr.pma.standalone.pd.StandaloneFixture.waitFor;
import static hsr.pma.standalone.pd.StandaloneFixture.waitForButton;
import static hsr.pma.standalone.pd.StandaloneFixture.waitForSlide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import hsr.pma.standalone.Locator;
import hsr.pma.standalone.model.ApplicationScreen;
import hsr.pma.standalone.model.ControlScreen;
import hsr.pma.standalone.model.EndScreen;
import hsr.pma.standalone.model.LicenseScreen;
import hsr.pma.standalone.model.ResultScreen;
import hsr.pma.standalone.model.StartScreen;
import hsr.pma.memorization.view.InfoSlidePanel;
import hsr.pma.memorization.view.InterferenceSlidePanel;
import hsr.pma.memorization.view.SequenceSlidePanel;

import java.lang.reflect.InvocationTargetException;
import java.security.Permission;
import java.util.concurrent.Callable;

import javax.swing.JPanel;

import org.junit.Before;
import org.junit.Test;

public class ControllerTest {

	private Controller controller;
	private JPanel panel;

	@Before
	public void setUp() throws Exception {
		controller = StandaloneFixture.controller();
		panel = StandaloneFixture.applicationPanel();
	}

	/**
	 * Condition for waitFor that holds once the last shown screen is of the given class.
	 */
	private Callable<Boolean> showing(final Class<?> screen) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return screen.isInstance(lastScreen());
			}
		};
	}

	@Test
	public void startLoadsModelAndApplicationFromRuntime() throws Exception {
		assertEquals("Merkfähigkeit", controller.getTitle());
		assertEquals(800, controller.getModel().getWindow().getSize().width);
		assertEquals(2, controller.getModel().getControlScreen().getTestButton().getCount());
		String logo = controller.getModel().getLogo().getImage();
		// The logo file named in the model must be found and decoded by the image provider.
		assertEquals(32, Locator.getImageProvider().getImage(logo).getWidth());

		onEdt(controller::startInstruction);
		assertTrue(lastScreen() instanceof ApplicationScreen);
		waitForSlide(panel, InfoSlidePanel.class);
	}

	@Test
	public void screensComeInOrderAndInvisibleOnesAreSkipped() throws Exception {
		onEdt(controller::showStart);
		assertTrue(lastScreen() instanceof StartScreen);
		onEdt(controller::showLicense);
		assertTrue(lastScreen() instanceof LicenseScreen);
		onEdt(controller::showControl);
		assertTrue(lastScreen() instanceof ControlScreen);

		// With start and license hidden, showStart goes on to the next visible screen, the control
		// screen.
		controller.getModel().getStartScreen().setVisible(false);
		controller.getModel().getLicenseScreen().setVisible(false);
		try {
			onEdt(controller::showStart);
			assertTrue(lastScreen() instanceof ControlScreen);
		} finally {
			controller.getModel().getStartScreen().setVisible(true);
			controller.getModel().getLicenseScreen().setVisible(true);
		}
	}

	@Test
	public void instructionRunEndsOnControlScreen() throws Exception {
		onEdt(controller::startInstruction);
		// The info slide's next button has empty text.
		click(waitForSlide(panel, InfoSlidePanel.class), "");
		waitForSlide(panel, SequenceSlidePanel.class);
		waitForSlide(panel, InterferenceSlidePanel.class);
		click(waitForButton(panel, "A"), "A"); // wrong: feedback, then the next example
		click(waitForButton(panel, "M"), "M");
		click(waitForButton(panel, ""), "");
		waitFor("control screen", showing(ControlScreen.class));
	}

	@Test
	public void testRunAnswersReachResultScreen() throws Exception {
		onEdt(() -> controller.startTest(0));
		assertTrue(lastScreen() instanceof ApplicationScreen);
		click(waitForButton(panel, "4"), "4"); // R4T: right
		click(waitForButton(panel, "5"), "5"); // wrong
		click(waitForButton(panel, ""), "");
		click(waitForButton(panel, "L"), "L"); // 9PL2: right
		click(waitForButton(panel, ""), "");
		waitFor("result screen", showing(ResultScreen.class));

		ResultScreen result = controller.getModel().getResultScreen();
		// There are three answers in all, two of them right, and 2 / 3 rounds to 67 %.
		assertEquals("2 von 3 Antworten waren richtig.", result.getResult());
		assertEquals(67, result.getResultPercent());
	}

	/** Catches System.exit: records the status instead of ending the test run. */
	static class ExitTrap extends SecurityManager {
		/**
		 * Volatile because exit may be called from a thread other than the one reading status.
		 */
		volatile Integer status;

		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			this.status = status;
			throw new SecurityException("exit " + status);
		}
	}

	@Test
	public void endShowsTheEndScreenForItsTimeoutThenExits() throws Exception {
		final ExitTrap trap = new ExitTrap();
		System.setSecurityManager(trap);
		try {
			long start = System.currentTimeMillis();
			onEdt(controller::showEnd);
			assertTrue(lastScreen() instanceof EndScreen);
			assertNull(trap.status);
			// The end screen stays for its timeout before the exit with status 0, checked as at
			// least 3000 ms after showEnd.
			waitFor("exit", () -> trap.status != null);
			assertTrue(System.currentTimeMillis() - start >= 3000);
			assertEquals(0, (int) trap.status);

			trap.status = null;
			// With the end screen hidden, showEnd exits at once on the event thread, and the
			// trap's SecurityException reaches invokeAndWait as an InvocationTargetException.
			controller.getModel().getEndScreen().setVisible(false);
			try {
				onEdt(controller::showEnd);
				fail("no exit without end screen");
			} catch (InvocationTargetException e) {
				assertEquals(0, (int) trap.status);
			}
		} finally {
			// Restored even on failure, since the controller is shared with later tests.
			controller.getModel().getEndScreen().setVisible(true);
			System.setSecurityManager(null);
		}
	}
}
