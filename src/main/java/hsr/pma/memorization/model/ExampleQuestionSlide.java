package hsr.pma.memorization.model;

import hsr.pma.memorization.controller.Controller;
import hsr.pma.memorization.model.xml.SimpleText;
import hsr.pma.memorization.model.xml.Text;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.Timer;

/**
 * A slide that displays an example question to the user.
 * In contrast to the normal QuestionSlide no result is recorded
 * when an example question is answered.
 */

public class ExampleQuestionSlide extends QuestionSlide {

	/**
	 * Same configuration as QuestionSlide; here the timeout comes from the caller and serves as
	 * the delay before advancing.
	 */
	public ExampleQuestionSlide(Controller controller, Text title, Text text,
			List<SimpleText> answers, List<SimpleText> joystickLabels,
			String sequence, boolean lastQuestion, boolean displayNextButton, double timeout) {
		super(controller, title, text, answers, joystickLabels, sequence, lastQuestion, displayNextButton, timeout);
		
	}

	/**
	 * This function is called when the user selects one answer
	 * QuestionSlideListener is called for feedback. That's the difference compared to QuestionSlide
	 */
	@Override
	public void handleAnswerButtonPressed(String givenAnswer) {
		// show feedback
		listener.showFeedback(givenAnswer, getCorrectAnswer(), isCorrect(givenAnswer));
	
		// Does not call the superclass, so nothing is recorded or fired. listener must be set
		// before an answer arrives because it is not null-checked here. Timeout seconds become
		// milliseconds, e.g. 1.5 gives 1500.
		timer = new Timer((int)(timeout * 1000), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				handleTimeoutTimer();
			}
		});
		timer.setRepeats(false);
		timer.start();
	}
}
