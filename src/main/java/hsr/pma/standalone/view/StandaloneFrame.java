package hsr.pma.standalone.view;

import hsr.pma.standalone.Locator;
import hsr.pma.standalone.model.ApplicationScreen;
import hsr.pma.standalone.model.ControlScreen;
import hsr.pma.standalone.model.EndScreen;
import hsr.pma.standalone.model.LicenseScreen;
import hsr.pma.standalone.model.ResultScreen;
import hsr.pma.standalone.model.Screen;
import hsr.pma.standalone.model.StartScreen;
import hsr.pma.standalone.pd.Controller;
import hsr.pma.standalone.pd.ControllerListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Main window. Each screen the controller reports is swapped in as the single panel of the content
 * pane.
 */
public class StandaloneFrame extends JFrame implements ControllerListener {

	private static final long serialVersionUID = 1L;

	private static boolean DEBUG = false;

	/** The minimum screen size. */
	private final static Dimension MINIMUM_WINDOW_SIZE = new Dimension(320, 200);

	/** The controller. */
	public final Controller controller;

	/** The content panel (where other panels can be added). */
	public final JPanel content;

	private final ApplicationPanel applicationPanel;

	/**
	 * Constructor.
	 * 
	 */
	public StandaloneFrame(Controller controller) {
		// The controller.
		this.controller = controller;

		// The Swing look and feel
		try {
			// Set before any component is created, so that all of them use the system look and
			// feel.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			// Ignore. Doesn't harm to have the Java look and feel.
		}

		// The model.
		try {
			// Model and application load before anything reads controller.getModel(). Either
			// failure shows the message and exits with -1, so the code below can rely on both
			// being loaded.
			controller.loadModel();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, e.getMessage(), "Error",
				JOptionPane.ERROR_MESSAGE);
			System.exit(-1);
		}

		// The application.
		try {
			controller.loadApplication();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, e.getMessage(), "Error",
				JOptionPane.ERROR_MESSAGE);
			System.exit(-1);
		}

		// The frame title.
		setTitle(controller.getTitle());

		// The minimum window size.
		setMinimumSize(MINIMUM_WINDOW_SIZE);

		// Is the window resizable?
		setResizable(controller.getModel().getWindow().isResizable());

		// Place the principal components in the locator.
		Locator.provide(this);

		// The logo image.
		String logoname = controller.getModel().getLogo().getImage();
		// Runs after Locator.provide(this); the image provider is obtained from Locator.
		Image logo = Locator.getImageProvider().getImage(logoname);
		setIconImage(logo);

		// The content panel (where the various screen panels can be faded-in).
		content = (JPanel) getContentPane();
		content.setLayout(new BorderLayout());
		// pack() sizes the frame to this preferred size taken from the model.
		content.setPreferredSize(controller.getModel().getWindow().getSize());

		// The application panel (where the application panel can be faded-in).
		applicationPanel = new ApplicationPanel(
			controller.getModel().getContentScreen());

		// Tell the controller how to call into the application panel, etc.
		controller.setApplicationPanel(applicationPanel.getContentPanel());

		// Exit the application when the user closes the window.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				// Closing the window ends the whole JVM.
				System.exit(0);
			}
		});

		// Show the GUI.
		pack();

		// Center the frame on the screen.
		center();

		// Follow the model.
		controller.addListener(this);
		// The listener is registered before showStart, so the start screen can arrive through
		// showScreen.
		controller.showStart();

		// And show it.
		setVisible(true);
	}

	/**
	 * Positioniert das Fenster so, dass es mittig auf dem Bildschirm liegt.
	 */
	private void center() {
		// Bildschirm-Dimensionen.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Frame-Position anpassen.
		setLocation((screenSize.width - getSize().width) / 2,
			(screenSize.height - getSize().height) / 2);
	}

	/*
	 * (non-Javadoc)
	 * @see hsr.pma.standalone.pd.ControllerListener#showScreen(hsr.pma.standalone.model.Screen)
	 */
	public void showScreen(Screen screen) {
		// A screen type that matches no branch leaves this null, and content.add then throws.
		JPanel panel = null;

		// Needed to grab events from the application panel.
		// (only visible on the application panel)
		getGlassPane().setVisible(false);

		// Debugging?
		if (DEBUG) {
			// With DEBUG on, the model's result screen is shown whatever screen was requested.
			panel = getDebugPanel();

		} else if (screen instanceof StartScreen) {
			panel = new StartPanel((StartScreen) screen);

		} else if (screen instanceof LicenseScreen) {
			panel = new LicensePanel((LicenseScreen) screen);

		} else if (screen instanceof ControlScreen) {
			panel = new ControlPanel((ControlScreen) screen);

		} else if (screen instanceof ApplicationScreen) {
			// The one application panel is reused; every other screen gets a fresh panel.
			panel = applicationPanel;
			getGlassPane().setVisible(true);

		} else if (screen instanceof ResultScreen) {
			panel = new ResultPanel((ResultScreen) screen);
			((ResultPanel) panel).runAnimation();

		} else if (screen instanceof EndScreen) {
			panel = new EndPanel((EndScreen) screen);
		}

		// Only one screen panel at a time. validate lays out the new panel, and its setBounds then
		// runs mylayout.
		content.removeAll();
		content.add(panel, BorderLayout.CENTER);
		content.validate();
	}

	private JPanel getDebugPanel() {
		Screen screen = controller.getModel().getResultScreen();

		// The cast requires the model's result screen to be a ResultScreen.
		JPanel panel = new ResultPanel((ResultScreen) screen);
		((ResultPanel) panel).runAnimation();

		return panel;
	}
}
