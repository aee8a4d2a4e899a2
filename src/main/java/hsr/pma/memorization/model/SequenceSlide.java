/*
 * Shows a sequence to memorize for timeout seconds, then advances. In the TESTING state, start
 * opens a new result step with the difficulty and sequence text, and QuestionSlide answers are
 * later added to it. In other states no step is created. An optional countdown text runs alongside
 * the one-shot advance timer, and stop halts both.
 */
package hsr.pma.memorization.model;

import hsr.pma.Language;
import hsr.pma.app.ITestApplication;
import hsr.pma.memorization.controller.Controller;
import hsr.pma.memorization.model.xml.SimpleText;
import hsr.pma.memorization.model.xml.Text;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class SequenceSlide extends Slide {
	
	private Controller controller;
	private Text title;
	private Text text;
	private SimpleText sequence;
	private double timeout;
	private int difficulty;
	private boolean displayTimer;
	private TimerText timerText;
	private Timer timer;

	public SequenceSlide(Controller controller, Text title, Text text, SimpleText sequence,
			double timeout,
			int difficulty,
			boolean displayTimer) {
		this.controller = controller;
		this.title = title;
		this.text = text;
		this.sequence = sequence;
		this.timeout = timeout;
		this.difficulty = difficulty;
		this.displayTimer = displayTimer;
		// The countdown is built from the same timeout as the advance timer, so both cover the
		// same span.
		this.timerText = new TimerText(timeout);
	}
	
	@Override
	public void setLanguage(Language lang) {
		this.title.setLanguage(lang);
		this.text.setLanguage(lang);
		this.timerText.setLanguage(lang);
	}

	public Text getTitle() {
		return title;
	}
	
	public Text getText() {
		return text;
	}
	
	public SimpleText getSequence() {
		return sequence;
	}
	
	public TimerText getTimerText() {
		return timerText;
	}
	
	public boolean displayTimer() {
		return displayTimer;
	}
	
	@Override
	public void start() {
		if (controller.getState().equals(ITestApplication.State.TESTING)) {
			controller.getResultStepHandler().createNewResultStep(difficulty,
					sequence.getText());
		}

		timer = new Timer((int)(timeout * 1000), new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				controller.nextSlide();
			}
		});
		timer.setRepeats(false);
		
		// The countdown only starts when displayTimer is set, yet stop always calls
		// timerText.stop().
		if (displayTimer) {
			timerText.start();
		}

		timer.start();
	}
	
	@Override
	public void stop() {
		if (timer != null && timer.isRunning()) {
			timer.stop();
		}
		timerText.stop();
	}
}
