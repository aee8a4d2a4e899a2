/*
 * Supplies ok and fail feedback images at a requested size, each loaded from a gif beside this
 * class into its own FeedbackImage, which caches scaled copies.
 */
package hsr.pma.app.view.feedback;

import java.awt.image.BufferedImage;

public class Feedback implements IFeedback {

  private FeedbackImage ok   = new FeedbackImage(Feedback.class.getResource("ok.gif"));
  private FeedbackImage fail = new FeedbackImage(Feedback.class.getResource("fail.gif"));
	
  /**
   * {@inheritDoc}
   */
  public BufferedImage getOkImage(int size) {
    return ok.getImage(size);
  }
  
  /**
   * {@inheritDoc}
   */
  public BufferedImage getFailImage(int size) {
    return fail.getImage(size);
  }

}
