package hsr.pma.app.time;

import java.io.Serializable;

/**
 * Listener that gets fired when a timeout occurs.
 * 
 */
public interface TimeoutListener extends Serializable 
{

	/**
	 * Indicates that a timeout has occurred.
	 */
	void timeoutReached();
}
