/*
 * Drives JoystickButton and JoystickHatSwitch with fake jxinput devices whose state the test sets
 * before each handleFrame call, so no real joystick is needed. The first test sends presses
 * through the Joystick singleton into the shared standalone controller and checks that they move
 * the memorization slides on. The other tests replace the singleton listener with a list and count
 * the events a device produces per frame.
 */
package hsr.pma.app.joystick;

import static hsr.pma.standalone.pd.StandaloneFixture.button;
import static hsr.pma.standalone.pd.StandaloneFixture.onEdt;
import static hsr.pma.standalone.pd.StandaloneFixture.waitFor;
import static hsr.pma.standalone.pd.StandaloneFixture.waitForButton;
import static hsr.pma.standalone.pd.StandaloneFixture.waitForSlide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import hsr.pma.app.view.graphics.ApplicationLayouter;
import hsr.pma.memorization.view.InfoSlidePanel;
import hsr.pma.memorization.view.SequenceSlidePanel;
import hsr.pma.standalone.model.ControlScreen;
import hsr.pma.standalone.pd.Controller;
import hsr.pma.standalone.pd.StandaloneFixture;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.junit.Test;

import de.hardcode.jxinput.Button;
import de.hardcode.jxinput.Directional;

public class JoystickTest {

	/** A device button that the test holds down and lets go. */
	static class HeldButton implements Button {
		boolean down;

		public boolean getState() {
			return down;
		}

		public int getType() {
			return 0;
		}
	}

	/** Presses and lets go of the button, one frame each. */
	private static void press(HeldButton b, JoystickButton jb) {
		b.down = true;
		jb.handleFrame();
		b.down = false;
		jb.handleFrame();
	}

	@Test
	public void pressesReachTheSlideOfTheLoadedApplication() throws Exception {
		final Controller controller = StandaloneFixture.controller();
		JPanel panel = StandaloneFixture.applicationPanel();
		HeldButton next = new HeldButton();
		HeldButton second = new HeldButton();
		HeldButton third = new HeldButton();
		// Each wrapper maps a device button to a Joystick button code and reports to the Joystick
		// singleton, through which the press reaches the shown slide.
		JoystickButton jnext = new JoystickButton(next, Joystick.BUTTON_NEXT, Joystick.getInstance());
		JoystickButton jsecond = new JoystickButton(second, Joystick.BUTTON2, Joystick.getInstance());
		JoystickButton jthird = new JoystickButton(third, Joystick.BUTTON3, Joystick.getInstance());

		onEdt(controller::startInstruction);
		waitForSlide(panel, InfoSlidePanel.class);
		press(next, jnext);
		waitForSlide(panel, SequenceSlidePanel.class);

		// Waiting for the enabled answer button makes sure the question is on screen before the
		// device press arrives.
		final Container question = waitForButton(panel, "7");
		press(second, jsecond); // K7M: "7" is the second answer
		// Choosing an answer disables the other answer buttons and colours the chosen one with the
		// title colour.
		waitFor("answer 7 chosen", () -> !button(question, "A").isEnabled());
		onEdt(() -> assertEquals(ApplicationLayouter.COLOR_TITLE, button(question, "7").getBackground()));

		waitForButton(panel, "M");
		press(third, jthird);
		// The button with empty text is the next button; pressing it after the last answer leads
		// to the control screen.
		waitForButton(panel, "");
		press(next, jnext);
		waitFor("control screen", () -> StandaloneFixture.lastScreen() instanceof ControlScreen);
	}

	@Test
	public void buttonFiresOncePerPressNotWhileHeld() {
		List<Integer> fired = new ArrayList<Integer>();
		HeldButton b = new HeldButton();
		JoystickButton jb = new JoystickButton(b, Joystick.BUTTON4, Joystick.getInstance());
		// The singleton is removed so the events reach only the list and do not act on the shared
		// application.
		jb.removeButtonListener(Joystick.getInstance());
		jb.addButtonListener(fired::add);

		// Three frames with the button held give one event; after one released frame, the next
		// press gives the second event, which carries the BUTTON4 code.
		b.down = true;
		jb.handleFrame();
		jb.handleFrame();
		jb.handleFrame();
		assertEquals(1, fired.size());
		b.down = false;
		jb.handleFrame();
		b.down = true;
		jb.handleFrame();
		assertEquals(2, fired.size());
		assertEquals(Joystick.BUTTON4, (int) fired.get(1));
	}

	@Test
	public void hatSwitchReportsItsAngleWhilePressed() {
		// A one-element array lets the anonymous device read a value the test changes later.
		final double[] value = { 0.0 };
		Directional hat = new Directional() {
			public double getValue() {
				return value[0];
			}

			public int getDirection() {
				// 27000 is in hundredths of a degree, so the listener is expected to receive 27000
				// / 100 = 270.
				return 27000;
			}

			public String getName() {
				return "Hat";
			}
		};
		List<Integer> angles = new ArrayList<Integer>();
		JoystickHatSwitch js = new JoystickHatSwitch(hat, Joystick.getInstance());
		js.removeHatSwitchListener(Joystick.getInstance());
		js.addHatSwitchListener(angles::add);

		// At value 0.0 the hat counts as not pressed and no 270 is reported; at 1.0 it is pressed
		// and 270 comes first.
		js.handleFrame();
		assertFalse(angles.contains(270));
		value[0] = 1.0;
		js.handleFrame();
		assertEquals(270, (int) angles.get(0));
	}
}
