/*
 * Shows a countdown as a localized seconds label. start launches a repeating Swing timer that
 * fires every LOOP ms. Each tick recomputes the remaining whole seconds from the wall clock and
 * tells the listener only when that rounded number changes. The timer stops once the number falls
 * below one.
 */
package hsr.pma.memorization.model;

import hsr.pma.Language;
import hsr.pma.memorization.model.xml.Text;
import hsr.pma.memorization.view.MemorizationLayouter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class TimerText extends Text {
    private static final long serialVersionUID = 1L;
    private static final int LOOP = 50; // in [ms]

    private long started;
    private double timeout; // in [s]
    private Timer timer;
    private int restSeconds;
    private TimerTickListener listener;

    public TimerText(double timeout) {
        texts.put(Language.GERMAN, "Sekunden");
        texts.put(Language.FRENCH, "Secondes");
        texts.put(Language.ITALIAN, "Secondi");
        texts.put(Language.ENGLISH, "Seconds");
        this.timeout = timeout;
        // Rounded to the nearest second, so a timeout of 4.6 shows 5 at first.
        restSeconds = (int)Math.round(timeout);
        fontSize = MemorizationLayouter.getFontSize("TimerText");
    }

    public void start() {
        started = System.currentTimeMillis();
        timer = new Timer(LOOP, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                handleTick();
            }
        });
        timer.setRepeats(true);
        timer.start();
    }

    public void stop() {
        if (timer != null && timer.isRunning()) {
            timer.stop();
        }
    }

    private void handleTick() {
        long deltaMs = System.currentTimeMillis() - started;
        double resttime = timeout - (deltaMs / 1000.0);
        // Example: a timeout of 5 with 600 ms elapsed gives 4.4, which rounds to 4. That differs
        // from 5, so the listener gets a refresh with "4 Seconds".
        int newRestSeconds = (int)Math.round(resttime);
        if (newRestSeconds == restSeconds) {
            return;
        }
        restSeconds = newRestSeconds;

        // At zero the timer stops without a final refresh, so the last text the listener received
        // shows 1.
        if (restSeconds < 1) {
            stop();
            return;
        }

        if (listener != null) {
            listener.refreshTimerText(getTimerText());
        }
    }
    
    public String getTimerText() {
        return restSeconds + " " + getText();
    }

    public void setListener(TimerTickListener listener) {
        this.listener = listener;
    }

}
