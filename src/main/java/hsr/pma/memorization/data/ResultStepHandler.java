package hsr.pma.memorization.data;

import hsr.pma.memorization.controller.Controller;
import hsr.pma.util.Clock;
import hsr.pma.util.Time;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for creating, adding answers to and firing
 * result steps.
 * 
 */
public class ResultStepHandler {

	/**
	 * Every fired step is kept here; this class never clears the list.
	 */
	private List<MemorizationApplicationResultStep> steps = new ArrayList<MemorizationApplicationResultStep>();
	private MemorizationApplicationResultStep activeStep;
	private Controller controller;

	/**
	 * Constructor.
	 * 
	 * @param controller The controller
	 */
	public ResultStepHandler(Controller controller) {
		this.controller = controller;
	}
	
	/**
	 * Fires the active step when it has at least one answer,
	 * does nothing otherwise.
	 */
	public void abort() {
		if (activeStep == null) {
			return;
		}
		// A step without answers is not saved, and activeStep stays set until createNewResultStep
		// replaces it.
		if (activeStep.getResultAnswer().size() == 0) {
			return;
		}
		
		fireResultStep();
	}

	/**
	 * Create new result step and make it the active test step
	 */
	public void createNewResultStep(int difficulty, String sequence) {
		Time started = Clock.getInstance().getTime();
		MemorizationApplicationResultStep resultStep = new MemorizationApplicationResultStep(
				difficulty, sequence, started);
		// Any earlier active step is replaced without being fired or saved.
		activeStep = resultStep;
	}

	/**
	 * Add answer to active test step
	 */
	public void addAnswer(boolean isCorrect, Time startTime, long reactionTime,
			String correctAnswer, String givenAnswer) {
		// Needs an active step and non-empty strings; only the first character of each answer is
		// stored.
		activeStep.addResultAnswer(isCorrect, startTime, reactionTime,
				correctAnswer.charAt(0), givenAnswer.charAt(0));
	}

	/** 
	 * Formally finish active test step and propagate finished step to Controller for
	 * persistence
	 */
	public void fireResultStep() {
		steps.add(activeStep);
		controller.saveResultStep(activeStep);
		// Clearing after saving makes a later abort find no step, so a step is saved at most once.
		activeStep = null;
	}

}
