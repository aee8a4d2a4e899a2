/*
 * Receives each slide the Controller shows, including an EmptySlide after a phase ends.
 */
package hsr.pma.memorization.controller;

import hsr.pma.memorization.model.Slide;

public interface ControllerListener {
	public void showSlide(Slide slide);
}
