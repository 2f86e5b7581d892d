/*
 * Provides a shared OkHttp Dns implementation that delegates each lookup, plus two static helpers
 * used by other classes. One helper maps a query limit code of 1 or 2 to its name. The other opens
 * a JSON array and hands back an empty list for the caller to fill.
 */
package app.beacon2;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import jsonstream.JsonReader;
import okhttp3.Dns;

public final class SystemDnsResolver implements Dns {

  public static final SystemDnsResolver INSTANCE = new SystemDnsResolver();

  @Override public List lookup(String hostname) throws UnknownHostException {
    return okhttp3.c_2.a(hostname);
  }

  public static String queryLimitName(int queryLimit) {
    switch (queryLimit) {
      case 1:
        return "LIMIT_TO_FIRST";
      case 2:
        return "LIMIT_TO_LAST";
      default:
        // Any code other than 1 or 2 throws a NullPointerException.
        throw null;
    }
  }

  /** Begins reading an array and returns an empty list for the caller to fill. */
  public static ArrayList readStringList(JsonReader reader) throws IOException {
    // The caller must read the elements and call endArray itself.
    reader.beginArray();
    return new ArrayList();
  }
}
