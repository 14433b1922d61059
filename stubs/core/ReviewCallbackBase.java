package core;

/**
 * Stand-in for Play review 2.0.1's internal callback stub (not public API) that the review service
 * answers through; review.ReviewInstallCallback extends it and uses no member of it.
 */
public class ReviewCallbackBase {
}
