package consent;

/** Consent Provider item model to hold provider name & privacy url */
public final class ConsentProvider {
  /**
   * Shown as the spinner label; url is opened when the entry is selected.
   */
  public String name;
  public String url;

  /**
   * Create new ConsentProvider
   *
   * @param name provider name
   * @param url provider privacy policy url
   */
  public ConsentProvider(String name, String url) {
    this.name = name;
    this.url = url;
  }

  public ConsentProvider() {}
}
