/*
 * Wraps a frame listener's handleFrame call in a Runnable to run later.
 */
package hsr.pma.app.joystick;

class FrameFirer implements Runnable {
	private final FrameListener listener;

	public FrameFirer(FrameListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.handleFrame();
	}

}
