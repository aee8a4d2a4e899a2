package hsr.pma.app.view;

import java.util.Observable;

/**
 * Called by ComponentUpdater.run() with the observable and object it was built with.
 */
public interface IComponentUpdater {
    /**
     * Aktualisiere GUI Komponente
     *
     * @param observable
     * @param object
     */
    public void updateGUI(Observable observable, Object object);
}
