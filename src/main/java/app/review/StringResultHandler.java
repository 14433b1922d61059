package app.review;

import m2.q_2;

public final class StringResultHandler implements q_2.b_2 {

	@Override
    public final void b(Object result) {
        // The result is only cast; nothing else is done with it.
        String message = (String) result;
    }

}
