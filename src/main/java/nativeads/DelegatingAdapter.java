package nativeads;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards every adapter call to the wrapped adapter. Subclasses override only the count, view
 * type and bind behavior.
 */
public class DelegatingAdapter extends RecyclerView.e_2<RecyclerView.a0_2> {
    public final RecyclerView.e_2<RecyclerView.a0_2> wrapped;
    public DelegatingAdapter(RecyclerView.e_2<RecyclerView.a0_2> wrapped) {
        this.wrapped = wrapped;
        // Relays the wrapped adapter's change events to this adapter's own observers, so the list
        // refreshes when the content changes.
        this.wrapped.m(new RecyclerView.g_2() {
            @Override
            public final void b(int position) {
                // The position passes through unshifted, so with ads inserted it refers to the
                // wrapped adapter's numbering.
                DelegatingAdapter.this.a.c(position);
            }

            @Override
            public final void a() {
                DelegatingAdapter.this.d();
            }
        });
    }

    @Override
    public int a() {
        return wrapped.a();
    }

    /**
     * Stable ids come from the wrapped adapter, which sees only content positions.
     */
    @Override
    public final long b(int position) {
        return wrapped.b(position);
    }

    @Override
    public int c(int position) {
        return wrapped.c(position);
    }

    @Override
    public final void e(RecyclerView recyclerView) {
        wrapped.e(recyclerView);
    }

    @Override
    public void f(RecyclerView.a0_2 holder, int position) {
        wrapped.f(holder, position);
    }

    @Override
    public RecyclerView.a0_2 g(RecyclerView parent, int viewType) {
        return wrapped.g(parent, viewType);
    }

    @Override
    public final void h(RecyclerView recyclerView) {
        wrapped.h(recyclerView);
    }

    @Override
    public final boolean i(RecyclerView.a0_2 holder) {
        return wrapped.i(holder);
    }

    @Override
    public final void j(RecyclerView.a0_2 holder) {
        wrapped.j(holder);
    }

    @Override
    public final void k(RecyclerView.a0_2 holder) {
        wrapped.k(holder);
    }

    @Override
    public final void l(RecyclerView.a0_2 holder) {
        wrapped.l(holder);
    }

    @Override
    public final void m(RecyclerView.g_2 observer) {
        wrapped.m(observer);
    }

    @Override
    public final void n(RecyclerView.u_2 observer) {
        wrapped.n(observer);
    }
}
