/*
 * Creates a shared client factory in a static registry and asks it for the client keyed "common".
 * Every registry access holds the FirelogRegistry class lock. Because that lock is reentrant, the
 * nested synchronized blocks in the constructor and its helpers do not deadlock. The factory is
 * created on first use and reused after that.
 */
package firelog;

import firelog.config.FirelogSettings;
import firelog.core.ClientFactory;
import firelog.core.ClientKey;
import firelog.core.FirelogClient;
import firelog.core.FirelogRegistry;

public final class FirelogBootstrap {

  public FirelogBootstrap(FirelogSettings settings) {
    synchronized (FirelogRegistry.class) {
      // Initialize the Firelog factory and instantiate the FirelogClient
      // registered as "common".
      initFirelogFactory();
      getFirelogClient();
    }
  }

  private void initFirelogFactory() {
    synchronized (FirelogRegistry.class) {
      // The null check makes later bootstraps reuse the existing factory rather than replace it.
      if (FirelogRegistry.factory == null) {
        FirelogRegistry.factory = new ClientFactory();
      }
    }
  }

  private FirelogClient getFirelogClient() {
    Boolean enableFirelog = Boolean.TRUE;
    final Integer firelogEventType = 1;
    if (enableFirelog == null || firelogEventType == null) {
      StringBuilder builder = new StringBuilder();
      if (enableFirelog == null) {
        builder.append(" enableFirelog");
      }
      if (firelogEventType == null) {
        builder.append(" firelogEventType");
      }

      throw new IllegalStateException("" + "Missing required properties:"
              + builder);
    }
    // The key combines the name "common", the enabled flag true and event type 1.
    ClientKey clientKey = new ClientKey(
            "common",
            enableFirelog.booleanValue(),
            firelogEventType.intValue());
    FirelogClient client;
    synchronized (FirelogRegistry.class) {
      // The cast requires the factory to return a FirelogClient for this key.
      client = (FirelogClient) FirelogRegistry.factory.create(clientKey);
    }
    return client;
  }
}
