package hsr.pma.memorization.model;

/**
 * This interface informs the "Presenter" about user interactions that need to be
 * handled in the UI.
 * 
 */
public interface QuestionSlideListener {

	/**
	 * A callback from the QuestionSlide when the next button has to be shown.
	 */
	void showNextButton();
	
	/**
	 * A callback from the QuestionSlide when the feedback to the question shall be shown.
	 */
	void showFeedback(String givenAnswer, String correctAnswer, boolean isCorrect);
}
