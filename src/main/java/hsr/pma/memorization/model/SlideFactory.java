package hsr.pma.memorization.model;

import hsr.pma.memorization.controller.Controller;
import hsr.pma.memorization.model.xml.Init;
import hsr.pma.memorization.model.xml.InstructionStep;
import hsr.pma.memorization.model.xml.SimpleText;
import hsr.pma.memorization.model.xml.Step;
import hsr.pma.memorization.model.xml.TestSequence;
import hsr.pma.memorization.model.xml.TestStep;
import hsr.pma.memorization.model.xml.Text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The slide factory generates the slides for a given step.
 * A different step type need its own creation method to make sure all attributes are existing.
 * 
 * Example slide order of the instruction slides:
 * infoSlide -> sequenceInstruction -> interference -> exampleQuestionSlides
 */
public class SlideFactory {
	
	private Controller controller;
	private Init init;
	
	public SlideFactory(Controller controller) {
		this.controller = controller;
		// Init is read once here, so later changes to the configuration are not seen by this
		// factory.
		this.init = controller.getConfiguration().getInit();
	}
	
	/**
	 * Each TestSequence becomes an instruction sequence slide, an interference slide and example
	 * questions that give feedback but record no results.
	 */
	public List<Slide> createInstructionSlides(List<Step> steps) {
		List<Slide> result = new ArrayList<Slide>();
		
		for(Step step : steps) {
			if (step instanceof InstructionStep) {
				result.add(createInfoSlide((InstructionStep)step));
			}
			else if (step instanceof TestSequence) {
				TestSequence ts = (TestSequence)step;
				result.add(createSequenceSlideInstruction(ts));
				result.add(createInterferenceSlide());
				result.addAll(createExampleQuestionSlides(ts));
				
			}
		}
		// set the language
		for (Slide slide : result) {
			// Language is applied only after all slides are built, and to every slide alike.
			slide.setLanguage(controller.getLanguage());
		}
		return result;
	}
	
	public List<Slide> createTestSlides(List<Step> steps) {		
		// randomize if needed
		if (init.isRandomOperation()) {
			steps = new StepRandomizer().randomizeSteps(steps);
		}
		else if (init.isRandomizedPool()) {
			// Pooled randomization uses the configured exercise count.
			steps = new StepRandomizer().randomizeStepsPooled(steps, init.getRandomizedPoolExerciseCount());
		}
		
		// create
		List<Slide> result = new ArrayList<Slide>();
		for(Step step : steps) {
			if (step instanceof InstructionStep) {
				result.add(createInfoSlide((InstructionStep)step));
			}
			else if (step instanceof TestSequence) {
				TestSequence ts = (TestSequence)step;
				// The test version differs only in its title and in creating recording
				// QuestionSlides below.
				result.add(createSequenceSlideTest(ts));
				result.add(createInterferenceSlide());
				result.addAll(createQuestionSlides(ts));
				
			}
		}
		// set the language
		for (Slide slide : result) {
			slide.setLanguage(controller.getLanguage());
		}

		return result;		
	}
	
	private InfoSlide createInfoSlide(InstructionStep step) {
		return new InfoSlide(controller, step.getTitle(), step.getText());
		
	}
	
	private InterferenceSlide createInterferenceSlide() {
		return new InterferenceSlide(controller, init.getInterferenceTime());
	}
	
	private SequenceSlide createSequenceSlideInstruction(TestSequence testSequence) {
		Text title = init.getInstructionCommandTitle();
		Text text = init.getCommandText();
		SimpleText sequence = testSequence.getSequence();
		double duration = testSequence.getDuration();
		int difficulty = testSequence.getDifficulty();
		boolean displayTimer = init.isDisplayTimer();

		return new SequenceSlide(controller, title, text, sequence, duration, difficulty, displayTimer);
	}
	
	private SequenceSlide createSequenceSlideTest(TestSequence testSequence) {
		Text title = init.getCommandTitle();
		Text text = init.getCommandText();
		SimpleText sequence = testSequence.getSequence();
		double duration = testSequence.getDuration();
		int difficulty = testSequence.getDifficulty();
		boolean displayTimer = init.isDisplayTimer();
		
		return new SequenceSlide(controller, title, text, sequence, duration, difficulty, displayTimer);
	}

	private List<Slide> createQuestionSlides(TestSequence testSequence) {
		List<Slide> slides = new ArrayList<Slide>();
		
		// One slide per TestStep, all sharing the sequence text and the current init settings.
		for (Iterator<TestStep> iter = testSequence.getSteps().iterator(); iter.hasNext();) {
			TestStep teststep = iter.next();
			
			// Only the final step's slide is last and fires the result step; a sequence without
			// steps gets no question slide to fire it.
			boolean lastQuestion = !iter.hasNext();
			boolean displayNextButton = init.isDisplayNextButton();
			// Test questions advance after the test delay, while example questions use the
			// feedback time.
			double timeout = init.getTestDelay();
			
			// the next line creates the questionslide
			QuestionSlide qs = new QuestionSlide(controller,init.getQuestionTitle(),init.getQuestionText(),teststep.getAnswers(),init.getJoystickLabels(),
					testSequence.getSequence().getText(),lastQuestion, displayNextButton, timeout);
			
			slides.add(qs);
		}
		
		return slides;
		
	}


	private List<Slide> createExampleQuestionSlides(TestSequence testSequence) {
		List<Slide> slides = new ArrayList<Slide>();
		
		for (Iterator<TestStep> iter = testSequence.getSteps().iterator(); iter.hasNext();) {
			TestStep teststep = iter.next();
			
			boolean lastQuestion = !iter.hasNext();
			boolean displayNextButton = init.isDisplayNextButton();
			// Feedback time is how long the example feedback stays visible before moving on.
			double timeout = init.getFeedbackTime();
			
			// the next line creates the questionslide
			QuestionSlide qs = new ExampleQuestionSlide(controller,init.getQuestionTitle(),init.getQuestionText(),teststep.getAnswers(),init.getJoystickLabels(),
					testSequence.getSequence().getText(),lastQuestion, displayNextButton, timeout);
			
			slides.add(qs);
		}
		
		return slides;
		
	}

}
