// Stand-in for Volley's com.android.volley.Response (minified m2.q_2): its Listener as b_2, delivering b(result).
package m2;

public final class q_2 {
    private q_2() {}

    public interface b_2 {
        void b(Object result);
    }
}
