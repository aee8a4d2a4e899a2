package hsr.pma.app.view.feedback;

import java.awt.image.BufferedImage;

/**
 * Bietet feedback-Bilder in verschiedenen groessen.
 */
public interface IFeedback {

  /**
   * Bild fuer korrekte Intervals.
   */
  public BufferedImage getOkImage(int size);
  
  /**
   * Bild fuer inkorrekte Intervals.
   */
  public BufferedImage getFailImage(int size);

}
