/*
 * Paints an opaque, white slide panel that shows the interference image stretched over the panel's
 * full width and height, drawn after the superclass has painted.
 */
package hsr.pma.memorization.view;

import hsr.pma.memorization.model.InterferenceSlide;
import hsr.pma.memorization.view.icons.Icons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * {@link SlidePanel} implementation for {@link InterferenceSlide} instances:
 * shows the interference image scaled into the panel
 */
public class InterferenceSlidePanel extends SlidePanel {

  private static final long serialVersionUID = 1L;

  public InterferenceSlidePanel() {
    setOpaque(true);
    setBackground(Color.WHITE);
  }

  @Override
  public void paintComponent(Graphics g) {
    Graphics2D g2 = (Graphics2D)g;
    // With bilinear interpolation, the image is smoothed when drawImage scales it to the panel
    // size.
    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    super.paintComponent(g);
    // The image is stretched to the panel size without keeping its aspect ratio.
    g.drawImage(Icons.INTERFERENCE.getImage(), 0, 0, getWidth(), getHeight(), this);
  }
}
