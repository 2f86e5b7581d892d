/*
 * Wraps a single token string in a value object whose equality, hash and text form depend only on
 * that string, so two instances with the same token, including both null, compare equal and hash
 * alike.
 */
package app.settings;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class AuthToken {

  public String token;

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof AuthToken)) {
      return false;
    }
    AuthToken otherToken = (AuthToken) obj;
    return Objects.equals(this.token, otherToken.token);
  }

  @Override
  public int hashCode() {
    // Hashes a one-element array, which gives the same result as Objects.hash(token) and yields 31
    // for a null token.
    return Arrays.hashCode(new Object[] {token});
  }

  @Override
  public String toString() {
    Objects.requireNonNull(this, "null reference");
    List<String> fields = new ArrayList<>();
    String token = this.token;
    Objects.requireNonNull("token", "null reference");
    String value = String.valueOf(token);
    // The capacity 5 + 1 + length covers "token", "=" and the value, and a null token prints as
    // the text null.
    fields.add(new StringBuilder(5 + 1 + value.length())
        .append("token")
        .append("=")
        .append(value)
        .toString());
    StringBuilder builder = new StringBuilder(100)
        .append(getClass().getSimpleName())
        .append('{');
    int size = fields.size();
    for (int i = 0; i < size; i++) {
      builder.append(fields.get(i));
      if (i < size - 1) {
        builder.append(", ");
      }
    }
    return builder
        .append('}')
        .toString();
  }

  public AuthToken(String token) {
    this.token = token;
  }
}
