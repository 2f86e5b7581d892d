/*
 * Callback through which packet parsers hand each built profile onward.
 */
package beacon;

import app.profile2.SecureProfile;

public interface ParseListener {

    void onParsed(SecureProfile sp);

}
