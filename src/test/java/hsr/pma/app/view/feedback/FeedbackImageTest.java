/*
 * Checks that FeedbackFactory's ok and fail images come back square at the asked size.
 */
package hsr.pma.app.view.feedback;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class FeedbackImageTest {

	private static void assertSquare(int size, BufferedImage img) {
		assertEquals(size, img.getWidth());
		assertEquals(size, img.getHeight());
	}

	@Test
	public void givesSquareImagesOfTheAskedSize() {
		IFeedback feedback = FeedbackFactory.getFeedback();
		assertSquare(20, feedback.getOkImage(20));
		assertSquare(100, feedback.getOkImage(100));
		assertSquare(64, feedback.getFailImage(64));
		// Size 0 is expected to give a 1 by 1 image, since a BufferedImage cannot be zero wide.
		assertSquare(1, feedback.getFailImage(0));
		assertEquals(0xFF1F8527, feedback.getOkImage(20).getRGB(10, 10));
	}
}
