package hsr.pma.app.time;

/**
 * Container class for the timeouts. Holds the actual values for the timeouts.<br>
 * <br>
 * Use <code>TimeoutContainer.instance</code> to retrieve an instance of this class. 
 */
public class TimeoutContainer 
{
    /**
     * Constructor
     */
    private TimeoutContainer() 
    {
    }
    
    /**
     * A single shared instance, created eagerly. The constructor is private.
     */
    public static final TimeoutContainer instance = new TimeoutContainer();
    
    /*
     *   Timeouts in milliseconds, -1 if not set.
     */
    private long timeoutInstruction = -1;

    private long timeoutTest = -1;
    
    /*
     * Getter
     */    
    public long getTimeoutInstruction()
    {
        return timeoutInstruction;
    }
    
    public long getTimeoutTest()
    {
        return timeoutTest;
    }
    
    /*
     * Setter
     */
    public void setTimeoutInstruction(long millis)
    {
        timeoutInstruction = millis;
    }
    
    public void setTimeoutTest(long millis)
    {
        timeoutTest = millis;
    }
}
