package hsr.pma.standalone.pd;

import static org.junit.Assert.fail;

import hsr.pma.standalone.Locator;
import hsr.pma.standalone.io.ApplicationIO;
import hsr.pma.standalone.io.StandaloneIO;
import hsr.pma.standalone.model.Screen;
import hsr.pma.standalone.view.ImageProvider;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The program as StandaloneMain -dev and StandaloneFrame join it, without the
 * window: one Controller for the whole test run, with model and application
 * from test/standaloneRuntime/.
 */
public class StandaloneFixture {

	public static final String RUNTIME = "test/standaloneRuntime/";

	private static Controller controller;
	private static JPanel applicationPanel;
	private static final List<Screen> shown = new ArrayList<Screen>();

	/**
	 * Built once and shared by every test; synchronized so two callers can't each build one.
	 */
	public static synchronized Controller controller() throws Exception {
		if (controller == null) {
			// Base directories are set before loading, so model, application and images all come
			// from RUNTIME.
			ImageProvider.BASE_DIR = RUNTIME;
			ApplicationIO.BASE_DIR = RUNTIME;
			StandaloneIO.BASE_DIR = RUNTIME;
			Locator.initializeCommon();
			Controller c = new Controller();
			Locator.provide(c);
			c.loadModel();
			c.loadApplication();
			applicationPanel = new JPanel();
			applicationPanel.setSize(800, 500);
			c.setApplicationPanel(applicationPanel);
			// Records every screen shown; lastScreen reads the newest entry.
			c.addListener(new ControllerListener() {
				public void showScreen(Screen screen) {
					shown.add(screen);
				}
			});
			controller = c;
		}
		return controller;
	}

	/** The screen the controller showed last (read on the event thread). */
	public static Screen lastScreen() {
		return shown.isEmpty() ? null : shown.get(shown.size() - 1);
	}

	public static JPanel applicationPanel() {
		return applicationPanel;
	}

	/** The slide panel that the application shows in the given panel. */
	public static Component slide(JPanel panel) {
		Container main = (Container) panel.getComponent(0);
		return main.getComponent(0);
	}

	/** The button in c whose text is text ("" for the next button), or null. */
	public static AbstractButton button(Container c, String text) {
		// Looks only at direct children of c, not inside nested containers.
		for (Component cmp : c.getComponents()) {
			if (cmp instanceof AbstractButton && text.equals(((AbstractButton) cmp).getText())) {
				return (AbstractButton) cmp;
			}
		}
		return null;
	}

	public static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Waits up to 15 s until the condition, checked on the event thread, holds. */
	public static void waitFor(String what, final Callable<Boolean> condition) throws Exception {
		final boolean[] ok = new boolean[1];
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			onEdt(new Runnable() {
				public void run() {
					try {
						ok[0] = condition.call();
					} catch (Exception e) {
						ok[0] = false;
					}
				}
			});
			if (ok[0]) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out waiting for " + what);
	}

	/** Waits until the panel shows a slide panel of the given class. */
	public static Container waitForSlide(final JPanel panel, final Class<?> type) throws Exception {
		waitFor(type.getSimpleName(), new Callable<Boolean>() {
			public Boolean call() {
				return type == slide(panel).getClass();
			}
		});
		return (Container) slide(panel);
	}

	/** Waits until the shown slide panel has an enabled, visible button with the given text. */
	public static Container waitForButton(final JPanel panel, final String text) throws Exception {
		waitFor("button '" + text + "'", new Callable<Boolean>() {
			public Boolean call() {
				AbstractButton b = button((Container) slide(panel), text);
				return b != null && b.isEnabled() && b.isVisible();
			}
		});
		return (Container) slide(panel);
	}

	/** Clicks the button with the given text on the event thread. */
	public static void click(final Container c, final String text) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				button(c, text).doClick();
			}
		});
	}
}
