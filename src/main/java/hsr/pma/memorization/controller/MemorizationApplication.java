/*
 * Adapts the memorization test to the DefaultTestApplication framework. Each lifecycle, failover
 * and button call is forwarded to the single Controller created in the constructor, which calls
 * back here for state, language and result saving. Configuration travels as JDOM XML: it is parsed
 * into a Configuration on the way in and serialized by toXml on the way out. setPanel installs a
 * MainPanel bound to the controller.
 */
package hsr.pma.memorization.controller;

import hsr.pma.app.DefaultTestApplication;
import hsr.pma.app.IResultStep;
import hsr.pma.memorization.data.MemorizationApplicationResultStep;
import hsr.pma.memorization.model.xml.Configuration;
import hsr.pma.memorization.view.MainPanel;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JPanel;

import org.jdom.Element;

public class MemorizationApplication extends DefaultTestApplication {
	private static final long serialVersionUID = 1L;
	
	public static final String APPLICATION_NAME = "Memorization";
	
	public static final String CLASS_NAME = "hsr.pma.memorization.controller.MemorizationApplication";
	public static final String CLASS_NAME_RESULTSTEP = "hsr.pma.memorization.data.MemorizationApplicationResultStep";
	
	/**
	 * Reads the common attributes first, then the Configuration child; any failure while parsing
	 * that child is printed and rethrown unchecked, so no half-configured instance is returned.
	 */
	public static MemorizationApplication fromXML(Element el) {
		MemorizationApplication app = new MemorizationApplication();
		app.setAttributesFromXML(el);
		
		try {
			app.setConfiguration(el.getChild("Configuration"));
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
		return app;
	}
	
	
	private Controller controller;

	
	public MemorizationApplication() {
		controller = new Controller(this);
	}

	
	@Override
	public void abort() {
		// nothing to do
	}
	
	@Override
	public String getApplicationName() {
		return APPLICATION_NAME;
	}

	@Override
	public String getClassName() {
		return MemorizationApplication.class.getName();
	}
	
	@Override
	public String getClassNameResultStep() {
		return MemorizationApplicationResultStep.class.getName();
	}

	@Override
	public Element getConfiguration() {
		// Requires setConfiguration to have been called, since the controller starts without a
		// configuration.
		return controller.getConfiguration().toXml();
	}

	@Override
	public void handleButtonPressed(int button) {
		controller.fireJoystickButtonPressed(button);
	}

	@Override
	public void init() {
		// nothing to do
	}

	@Override
	public void setConfiguration(Element el) {
		controller.setConfiguration(new Configuration(el));
	}

	@Override
	public void setPanel(JPanel panel) {
		panel.setLayout(new BorderLayout());
		panel.add(new MainPanel(controller), BorderLayout.CENTER);
		// validate lays out the newly added child before repaint draws it.
		panel.validate();
		panel.repaint();
	}

	@Override
	public void setResultSteps(ArrayList<IResultStep> steps) {
		controller.setResultSteps(steps);
	}
	@Override
	public void startFailover() {
		controller.startFailover();
	}
	@Override
	public void startInstruction() {
		controller.startInstruction();
	}

	@Override
	public void startTest() {
		controller.startTest();
	}
	@Override
	public void startTest(int index) {
		controller.startTest(index);
	}
	@Override
	public int getTestCount() {
		return controller.getTestCount();
	}

	@Override
	public void stopInstruction() {
		controller.stopInstruction();
	}

	@Override
	public void stopTest() {
		controller.stopTest();
	}

	@Override
	public Element toXML() {
		Element el = new Element("TestApplication");
		super.writeAttributesToXML(el);
		// The configuration element is appended after the attributes; fromXML reads it back from a
		// child named Configuration.
		el.addContent(controller.getConfiguration().toXml());
		return el;
	}
}
