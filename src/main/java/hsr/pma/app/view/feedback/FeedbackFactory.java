package hsr.pma.app.view.feedback;

public class FeedbackFactory {

  private static IFeedback feedback_;
  
  public static IFeedback getFeedback() {
    
    // Created lazily on first call. After provide(null) the next call creates a new Feedback.
    if (feedback_ == null) {
      feedback_ = new Feedback();
    }
    return feedback_;
  }

  /** Setzt die Instanz, die von getFeedback() geliefert wird. */
  public static void provide(IFeedback feedback) {
    feedback_ = feedback;
  }

}
