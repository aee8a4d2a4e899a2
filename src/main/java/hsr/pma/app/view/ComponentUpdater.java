package hsr.pma.app.view;

import java.util.Observable;

/**
 *
 * Klasse um beliebige Komponenten aktualisieren zu können. Dieser Thread muss
 * immer in der EventQueue ausgeführt werden, da alle GUI Klassen nicht
 * Threadsicher sind.
 */
public class ComponentUpdater implements Runnable {
    private final IComponentUpdater updater;
    private final Observable observable;
    private final Object object;

    public ComponentUpdater(Observable observable, Object object,
        IComponentUpdater updater) {
        this.object = object;
        this.observable = observable;
        this.updater = updater;
    }

    /**
     * Only forwards the stored values to updateGUI, which runs on the thread that calls run(); so
     * post this to the event queue.
     */
    public void run() {
        updater.updateGUI(observable, object);
    }
}
