/*
 * Asks the user a question and records the answer in the active result step held by the
 * controller's ResultStepHandler, measuring reaction time from start. After each answer, a
 * one-shot Swing timer of timeout seconds fires. The slide then either advances, or, for a last
 * question with a next button, tells the listener to show that button. start must run before an
 * answer so startTime is set, and stop aborts the handler's step, which is saved only if it
 * already holds answers.
 */
package hsr.pma.memorization.model;

import hsr.pma.Language;
import hsr.pma.memorization.controller.Controller;
import hsr.pma.memorization.model.xml.SimpleText;
import hsr.pma.memorization.model.xml.Text;
import hsr.pma.util.Clock;
import hsr.pma.util.Time;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.Timer;

public class QuestionSlide extends Slide {
	
	protected Controller controller;
	private Text title;
	private Text text;
	private List<SimpleText> buttons;
	private List<SimpleText> joystickLabels;
	protected String sequence;
	protected boolean lastQuestion = false;
	protected boolean displayNextButton = false;
	private Time startTime = null;
	protected Timer timer;
	protected double timeout;
	protected QuestionSlideListener listener;

	public QuestionSlide(Controller controller, Text title, Text text, List<SimpleText> answers, List<SimpleText> joystickLabels, String sequence, boolean lastQuestion, boolean displayNextButton, double timeout) {
		this.controller = controller;
		this.title = title;
		this.text = text;
		this.buttons = answers;
		this.joystickLabels = joystickLabels;
		this.sequence = sequence;
		this.lastQuestion = lastQuestion;
		this.displayNextButton = displayNextButton;
		this.timeout = timeout;
	}
	
	@Override
	public void setLanguage(Language lang) {
		title.setLanguage(lang);
		text.setLanguage(lang);
	}
	
	@Override
	public void start() {
		startTime = Clock.getInstance().getTime();
	}
	
	@Override
	public void stop() {
		
		// abort result step when operation is cancelled
		controller.getResultStepHandler().abort();
	}

	public void handleAnswerButtonPressed(String givenAnswer) {
		// save result
		Time now = Clock.getInstance().getTime();
		// Reaction time is the difference of the two getMillis values, taken from start() to this
		// press.
		long reactionTime = now.getMillis() - startTime.getMillis();
		controller.getResultStepHandler().addAnswer(isCorrect(givenAnswer), startTime, reactionTime,getCorrectAnswer(),givenAnswer);
		
		// The last question finishes the active step and passes it to the controller for saving.
		if (lastQuestion) {
			controller.getResultStepHandler().fireResultStep();
		}
		
		// The delay gives the answer time on screen before the slide moves on or shows the next
		// button.
		timer = new Timer((int)(timeout * 1000), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				handleTimeoutTimer();
			}
		});
		timer.setRepeats(false);
		timer.start();
	}

	/**
	 * Function is called when timer runs out -> start next slide
	 * can be overridden when the next slide shall not be started automatically.
	 */
	protected void handleTimeoutTimer() {
		// Only a last question with displayNextButton waits for a press; every other case advances
		// by itself.
		if (lastQuestion && displayNextButton) {
			// show buttons
			fireShowNextButton();
		}
		else {
			// start next slide
			controller.nextSlide();
		}
	}
	
	public void handleNextButtonPressed() {
		controller.nextSlide();
	}

	public Text getTitle() {
		return title;
	}
	
	public Text getText() {
		return text;
	}
	
	public List<SimpleText> getButtons() {
		return buttons;
	}
	
	public List<SimpleText> getJoystickLabels() {
		return joystickLabels;
	}

	protected boolean isCorrect(String givenAnswer) {
		// A substring test: for sequence "A7K", both "7" and "A7" count as correct.
		return sequence.contains(givenAnswer);
	}
	
	/**
	 * Returns the first button whose text occurs in the sequence; if none does, it logs the case
	 * and returns an empty string.
	 */
	protected String getCorrectAnswer() {
		// get the button that is also in sequence (there should be only one)
		for (SimpleText but : buttons) {
			if (sequence.contains(but.getText())) {
				return but.getText();
			}
		}
		System.err.println("there is no correct answer");
		return "";
	}
	
	protected void fireShowNextButton() {
		// With no listener set, no next button is shown and the slide stays put.
		if (listener != null) {
			listener.showNextButton();
		}
	}
	
	/**
	 * Sets the listener used for this slide
	 */
	public void setQuestionSlideListener(QuestionSlideListener listener) {
		this.listener = listener;
	}
}
