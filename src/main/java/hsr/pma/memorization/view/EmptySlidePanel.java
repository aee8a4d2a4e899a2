package hsr.pma.memorization.view;

import java.awt.Color;

/**
 * {@link SlidePanel} implementation for {@link EmptySlide} instances
 */
public class EmptySlidePanel extends SlidePanel {

  private static final long serialVersionUID = 1L;

  /**
   * Blank white panel with no components. MainPanel also shows it before the first slide arrives.
   */
  public EmptySlidePanel() {
    setOpaque(true);
    setBackground(Color.WHITE);
  }
}
