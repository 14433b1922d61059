/*
 * Abstract binder stub for RemoteService, created with a null descriptor.
 */
package app.ads5;

public abstract class ServiceStub extends BaseBinderStub implements RemoteService {
    public static final int TYPE_NONE = 0;

    protected ServiceStub() {
        super(null);
    }
}
