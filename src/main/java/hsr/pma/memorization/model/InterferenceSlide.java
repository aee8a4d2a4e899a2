/*
 * Slide with no text that waits a fixed time and then advances: start arms a one-shot Swing timer,
 * and stop cancels it if it has not yet fired.
 */
package hsr.pma.memorization.model;

import hsr.pma.Language;
import hsr.pma.memorization.controller.Controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class InterferenceSlide extends Slide {
	
	public double timeout;
	private Timer timer;
	private final Controller controller;

	public InterferenceSlide(Controller controller, double timeout){
		this.controller=controller;
		this.timeout=timeout;
	}
	
	@Override
	public void start() {
		// timeout is in seconds, so 1.5 gives a 1500 ms delay; the int cast drops fractions of a
		// millisecond.
		timer = new Timer((int)(timeout*1000), new ActionListener(){
			public void actionPerformed(ActionEvent event){
				controller.nextSlide();
			}
		});
		timer.setRepeats(false);
		timer.start();
	}
	
	@Override
	public void stop(){
		if(timer != null && timer.isRunning()){
			timer.stop();
		}
	}
	
	@Override
	public void setLanguage(Language lang) {
		// Uses no text, therefore nothing to set
	}

}
