package review;

import core.TaskLogger;

/**
 * Stand-in for Play review 2.0.1's review service class (internal, not public API): the package a
 * review is asked for, the binding to the Play Store's review service and the shared logger.
 */
public final class ReviewService {
    public static final TaskLogger logger = new TaskLogger("ReviewService");

    public final String packageName;
    public final Connection connection;

    public ReviewService(String packageName, Connection connection) {
        this.packageName = packageName;
        this.connection = connection;
    }

    /** The service binding; binder is the connected service interface, null until bound. */
    public static final class Connection {
        public Object binder;
    }
}
