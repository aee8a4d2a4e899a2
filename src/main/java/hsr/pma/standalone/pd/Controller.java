/*
 * Coordinates the standalone run by loading a Standalone model and a test application and deciding
 * which Screen the registered ControllerListeners show. Both come from resources inside the jar or
 * from standalone.xml and config.xml. Screens chain start, license, control, each skipped when not
 * visible. The application's observer notifications switch to the control screen on pause and to
 * the result screen when a run ends. loadModel must run before loadApplication, which reads the
 * model's language, and setApplicationPanel before the first start call.
 */
package hsr.pma.standalone.pd;

import hsr.pma.app.IResultStep;
import hsr.pma.app.ITestApplication;
import hsr.pma.app.joystick.Joystick;
import hsr.pma.app.view.ObserverArg;
import hsr.pma.standalone.io.ApplicationIO;
import hsr.pma.standalone.io.StandaloneIO;
import hsr.pma.standalone.model.Screen;
import hsr.pma.standalone.model.Standalone;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

public class Controller implements Observer {
	private static final boolean DEBUG = false;

	private Standalone model;
	private ITestApplication application;
	private List<ControllerListener> listeners = new ArrayList<ControllerListener>();

	private JPanel applicationPanel;
	private boolean panelAssigned = false;
	
	private boolean withinJar = false;
	
	/**
	 * The code counts as running from a jar when its own class file resolves to a URL with the jar
	 * scheme; this picks the loading source for model and application.
	 */
	public Controller() {
		String url = Controller.class.getResource("Controller.class").toString();
        if (url.startsWith("jar")) {
            withinJar = true;
        }
	}
		
	public void loadModel() throws Exception {
		if (withinJar) {
			model = new StandaloneIO().readFromJar();
		} else {
			model = new StandaloneIO().readFromFile("standalone.xml");	
		}
	}
	
	public void loadApplication() throws Exception {
		if (withinJar) {
			application = new ApplicationIO().readFromJar();
		} else {
			application = new ApplicationIO().readFromFile("config.xml");	
		}
		
		// The controller registers as observer before init, so state and result notifications
		// reach update; the joystick then forwards its button events to the application.
		application.setStandalone(true);
		application.setLanguage(model.getLanguage());
		application.addObserver(this);
		application.init();
		Joystick.getInstance().addButtonListener(application);
		Joystick.getInstance().setEnabled(true);
	}
	
	public void setApplicationPanel(JPanel panel) {
		this.applicationPanel = panel;
	}

	/**
	 * The content screen is shown first, and the panel is handed to the application only on the
	 * first start, so later instruction or test runs reuse it.
	 */
	public void startInstruction() {
		fireListener(model.getContentScreen());
		if (! panelAssigned) {
			application.setPanel(applicationPanel);
			panelAssigned = true;
		}
		application.startInstruction();	
	}
	
	public void startTest() {
		// Clearing first means the result screen holds only steps saved during this run.
		model.getResultScreen().clear();
		fireListener(model.getContentScreen());
		if (! panelAssigned) {
			application.setPanel(applicationPanel);
			panelAssigned = true;
		}
		application.startTest();
	}
	
	public void startTest(int index) {
		model.getResultScreen().clear();
		fireListener(model.getContentScreen());
		if (! panelAssigned) {
			application.setPanel(applicationPanel);
			panelAssigned = true;
		}
		application.startTest(index);
	}
	
	public Standalone getModel() {
		return model;
	}

	public String getTitle() {
		return model.getStartScreen().getTitle().getText();
	}
	
	/**
	 * Invisible screens fall through to the license screen and then to the control screen, so
	 * exactly one screen is fired.
	 */
	public void showStart() {
		if (! model.getStartScreen().isVisible()) {
			showLicense(); 
			return;
		}
		fireListener(model.getStartScreen());
	}

	public void showLicense() {
		if (! model.getLicenseScreen().isVisible()) {
			showControl();
			return;	
		}
		fireListener(model.getLicenseScreen());
	}

	public void showControl() {
		fireListener(model.getControlScreen());
	}
	
	public void showResult() {
		if (! model.getResultScreen().isVisible()) {
			showControl();
			return;	
		}
		// Evaluation runs before listeners see the screen, so they display the evaluated steps.
		model.getResultScreen().evaluate();
		fireListener(model.getResultScreen());
	}
	
	public void showEnd() {
		// The application is disposed first; with an invisible end screen the JVM exits and no
		// listener is notified.
		application.dispose();

		if (! model.getEndScreen().isVisible()) {
			System.exit(0);
		}
		
		fireListener(model.getEndScreen());
		model.getEndScreen().shutdown();
	}
	
	/*
	 * Listener Functions
	 */
	public void addListener(ControllerListener listener) {
		listeners.add(listener);
	}
	
	private void fireListener(Screen screen) {
		for (ControllerListener cl : listeners) {
			cl.showScreen(screen);
		}
	}

	/* (non-Javadoc)
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	@Override
	public void update(Observable observable, Object arg) {
        if (! (arg instanceof ObserverArg)) {
            return;
        }
        ObserverArg oa = (ObserverArg)arg;

        // PAUSE returns to the control screen and ENDED opens the result screen; other states keep
        // the current screen.
        if (oa.cmd == ITestApplication.OBS_STATE_SET) {
            switch (application.getState()) {
            	case PAUSE:  showControl(); break;
            	case ENDED:  showResult(); break;
            	default: break;
            }
        } else if (oa.cmd == ITestApplication.OBS_SAVE_RESULT_STEP) {
        		model.getResultScreen().addStep((IResultStep)oa.obj);
        } 
	}
}
