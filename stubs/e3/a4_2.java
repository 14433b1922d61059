package e3;

/**
 * Stand-in for a Google Mobile Ads internal (obfuscated e3.a4_2): a request to open an ad's landing
 * page; {@code u} is its URL.
 */
public class a4_2 {
    public String u;
}
