/*
 * Drives a memorization session through two phases, instruction and test, each a list of slides
 * built by SlideFactory from the configuration. Start methods build the list, set the application
 * state, then start and broadcast the first slide. nextSlide advances through the list until its
 * last slide, then switches state and broadcasts an EmptySlide. State lives in the
 * MemorizationApplication, and setConfiguration must come before any start call. The slides,
 * active slide and result handler are transient, so startFailover rebuilds them rather than
 * restoring them.
 */
package hsr.pma.memorization.controller;

import hsr.pma.Language;
import hsr.pma.app.IResultStep;
import hsr.pma.app.ITestApplication.State;
import hsr.pma.memorization.data.ResultStepHandler;
import hsr.pma.memorization.model.EmptySlide;
import hsr.pma.memorization.model.SequenceSlide;
import hsr.pma.memorization.model.Slide;
import hsr.pma.memorization.model.SlideFactory;
import hsr.pma.memorization.model.xml.Configuration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Controller implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<ControllerListener> listeners = new ArrayList<ControllerListener>();
	private JoystickListener joystickListener;

	private MemorizationApplication application;
	private Configuration configuration;

	private transient List<Slide> instructionSlides;
	private transient List<Slide> testSlides;
	private transient Slide activeSlide;
	private transient ResultStepHandler resultStepHandler;
	/**
	 * Result steps saved before a restart; the list is empty unless setResultSteps supplied a
	 * non-null list, which is then held by reference.
	 */
	private List<IResultStep> failoverSteps = new ArrayList<IResultStep>();

	public Controller(MemorizationApplication application) {
		this.application = application;
	}
	
	public State getState() {
		return application.getState();
	}
	
	public void saveResultStep(IResultStep resultStep) {
		application.saveResultStep(resultStep);
	}
	
	public Language getLanguage() {
		return application.getLanguage();
	}
	
	public ResultStepHandler getResultStepHandler() {
		return resultStepHandler;
	}

	public void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}
	

	public void startInstruction() {
		SlideFactory factory = new SlideFactory(this);
		instructionSlides = factory.createInstructionSlides(configuration.getInstruction().getSteps());

		// The state is set to INSTRUCTING even when no slides exist, then immediately moved to
		// PAUSE.
		application.setState(State.INSTRUCTING);
		
		if (instructionSlides.size() == 0) {
			System.err.println("Warning: no instruction slides");
			application.setState(State.PAUSE);
			return;
		}

		//Autostart
		activeSlide = instructionSlides.get(0);
		activeSlide.start();
		fireShowSlide(activeSlide);
	}

	public void stopInstruction() {
		if (activeSlide != null) activeSlide.stop();

		application.setState(State.PAUSE);
		fireShowSlide(new EmptySlide());
	}

	public void startTest(int index) {
		configuration.setTestIndex(index);
		startTest();
	}
	public int getTestCount() {
		return configuration.getTestCount();
	}

	public void startTest() {
		SlideFactory factory = new SlideFactory(this);
		testSlides = factory.createTestSlides(configuration.getTest().getSteps());

		// Unlike instruction, an empty test list ends the run without entering TESTING or creating
		// a result handler.
		if (testSlides.size() == 0) {
			System.err.println("Warning: no test slides");
			application.setState(State.ENDED);
			return;
		}

		resultStepHandler = new ResultStepHandler(this);

		application.setState(State.TESTING);
		//Autostart
		activeSlide = testSlides.get(0);
		activeSlide.start();
		fireShowSlide(activeSlide);
	}
	
	public void stopTest() {
		if (activeSlide != null) activeSlide.stop();

		application.setState(State.ENDED);
		fireShowSlide(new EmptySlide());
	}

	public void setResultSteps(ArrayList<IResultStep> resultSteps) {
		if (resultSteps == null) return;
		failoverSteps = resultSteps;
	}

	public void startFailover() {
		if (failoverSteps.size() == 0) {
			//Autostart
			startTest();
			return;
		}
		
		// A fresh or deserialized controller has no test slides yet
		if (testSlides == null)
			testSlides = new SlideFactory(this).createTestSlides(configuration.getTest().getSteps());
		resultStepHandler = new ResultStepHandler(this);

		// Resume at the first sequence slide not yet covered by saved steps
		int searchIndex = failoverSteps.size();
		SequenceSlide target = null;
		
		int found = 0;
		// Each saved step counts as one finished sequence slide, so with two saved steps the loop
		// skips two SequenceSlides and targets the third; other slide kinds are passed over.
		for (Slide slide: testSlides) {
			if (! (slide instanceof SequenceSlide)) continue;
			
			if (found == searchIndex) {
				target = (SequenceSlide) slide;
				break;
			}
			found++;
		}
		
		// Reached when there are at least as many saved steps as sequence slides in the test.
		if (target == null) {
			System.err.println("Failover: not enough sequence slides");
			application.setState(State.ENDED);
			return;
		}
		
		application.setState(State.TESTING);
		activeSlide = target;
		activeSlide.start();
		fireShowSlide(activeSlide);
	}
	

	/* State browsing */
	public void nextSlide() {
		Slide nextSlide = null;
		
		switch (application.getState()) {
		case INSTRUCTING:
			// The active slide is located by indexOf, so it must be an element of the current
			// list; a failover target qualifies because it was taken from testSlides.
			int index = instructionSlides.indexOf(activeSlide);
			
			if (index == instructionSlides.size() -1) {
				application.setState(State.PAUSE);
				fireShowSlide(new EmptySlide());
				return;
			}

			nextSlide = instructionSlides.get(++index);
			break;
			
		case TESTING:
			index = testSlides.indexOf(activeSlide);
			
			if (index == testSlides.size() -1) {
				application.setState(State.ENDED);
				fireShowSlide(new EmptySlide());
				return;
			}

			nextSlide = testSlides.get(++index);
			break;
			
		default:
			System.err.println("[Memorization:nextSlide()] illegal state " + application.getState());
			return;
		}
		
		//Start new slide
		activeSlide = nextSlide;
		activeSlide.start();
		fireShowSlide(activeSlide);
	}
	

	public void addControllerListener(ControllerListener listener) {
		listeners.add(listener);
	}
	/**
	 * Listeners are notified in registration order.
	 */
	private void fireShowSlide(Slide slide) {
		for (ControllerListener listener: listeners)
			listener.showSlide(slide);
	}
	

	public void setJoystickListener(JoystickListener joystickListener) {
		this.joystickListener = joystickListener;
	}
	protected void fireJoystickButtonPressed(int button) {
		// A listener must be set through setJoystickListener before any button press arrives.
		joystickListener.joystickButtonPressed(button);
	}
	
	public Configuration getConfiguration() {
		return configuration;
	}
}
