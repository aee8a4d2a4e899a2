/*
 * Immutable pair of an integer command code and an arbitrary object; toString prints both.
 */
package hsr.pma.app.view;

public class ObserverArg {
    public final int cmd;
    public final Object obj;

    public ObserverArg(int cmd, Object obj) {
        this.cmd = cmd;
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "ObserverArg " + cmd + " " + obj;
    }
}
