/*
 * Callback through which the controller asks a view to display a screen.
 */
package hsr.pma.standalone.pd;

import hsr.pma.standalone.model.Screen;

public interface ControllerListener {

	void showScreen(Screen screen);

}
