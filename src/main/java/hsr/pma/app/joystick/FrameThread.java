package hsr.pma.app.joystick;

import de.hardcode.jxinput.JXInputManager;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Thread, which executes FrameListeners periodically with {@link Joystick#FRAMERATE}.
 * 
 */
public class FrameThread extends Thread{

  private AtomicBoolean	shutdown = new AtomicBoolean();
  
  private final int framerate = 100; //100Hz
  private long start;
  private final long ticks;
  boolean			debug		= false;
  private CopyOnWriteArrayList<FrameListener> listeners = new CopyOnWriteArrayList<FrameListener>();
  
  public FrameThread(){
	  // One frame lasts 10,000,000 ns, i.e. 10 ms, which gives the 100 Hz of Joystick.FRAMERATE.
	  ticks = 10000000L; // nanoseconds per frame
	  setName("PMA FrameThread");
  }
  
  @Override
  public void run(){
    while(!isShutdown()){
      if(Joystick.getInstance().isEnabled()){
    	  
    	  start = System.nanoTime();
    	  
      	  // Polls the devices before the listeners read them in this frame.
      	  JXInputManager.updateFeatures();
      	  try{
      		  // A failing listener is only logged, and the loop keeps running.
      		  fireFrame();
      	  }catch(Exception e){
      		  e.printStackTrace();
      	  }
      	  
      	  // Remaining frame time in ms. For example, 3 ms spent leaves (10,000,000 - 3,000,000) /
      	  // 1,000,000 = 7 ms. A frame that overran starts the next one at once.
      	  long timeToSleep = ((start + ticks) - System.nanoTime()) / 1000000;
      	  if(timeToSleep <= 0)
      		  continue;
      	  	
      	try{
      		Thread.sleep(timeToSleep);
      	}catch(InterruptedException e){}
      }else{
    	  // wait until the joystick is enabled again (wakes up on interrupt)
    	  synchronized (this) {
			try {
				// Joystick.setEnabled interrupts this thread to end the wait. The loop then checks
				// the enabled flag again.
				wait();
			} catch (InterruptedException e) {}
		}
      }
    }
  }

  /**
   * Requests the thread to stop.
   */
  public void shutdown(){
    shutdown.set(true); // joystick stopping
  }
  
  private boolean isShutdown(){
    return shutdown.get();
  }

  /**
   * Method to add the given listener to the Listener list.
   * @param listener
   */
  public void addFrameListener(FrameListener listener){
	  listeners.add(listener);
  }
  
  /**
   * Method to remove the given Listener from the Listener list.
   * @param listener
   */
  public void removeFrameListener(FrameListener listener){
	  listeners.remove(listener);
  }
  
  private void fireFrame(){
	  for(FrameListener listener : listeners)
		  listener.handleFrame();
  }
  
}
