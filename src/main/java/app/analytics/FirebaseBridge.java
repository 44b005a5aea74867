package app.analytics;

import app.analytics.actions.LogEventAction;
import app.analytics.actions.UserPropertyAction;
import app.core3.ServiceContainer;
import app.pipeline.TokenProvider;

public class FirebaseBridge implements TokenProvider {
  public FirebaseEventForwarder forwarder;

  public FirebaseBridge(FirebaseEventForwarder forwarder) {
    this.forwarder = forwarder;
    registerListeners();
  }

  @Override
  public boolean isValid(String input) {
    return false;
  }

  public final void registerListeners() {
    try {
      LogEventAction pipeline1 = new LogEventAction(this);
      ServiceContainer.instance().setPipeline(pipeline1);
      UserPropertyAction pipeline2 = new UserPropertyAction(this);
      ServiceContainer.instance().setPipeline(pipeline2);
    } catch (AnalyticsSetupException _SetupException) {
    }
  }

  @Override
  public String getToken() {
    return "1";
  }

  @Override
  public String getSecret() {
    return null;
  }
}
